/*
 * Wraps a TTImage as an AdImage, returning its URL, or AdImage's own getUrl result when the image
 * is null.
 */
package ad.express.draw;

import com.bytedance.sdk.openadsdk.TTImage;

import app.ads.core.sdk.provider.cache.AdImage;

public class ImageAdapter extends AdImage {
    public TTImage image;

    public ImageAdapter(TTImage image) {
        this.image = image;
    }

    @Override
    public String getUrl() {
        TTImage image = this.image;
        return image != null ? image.getImageUrl() : super.getUrl();
    }
}
