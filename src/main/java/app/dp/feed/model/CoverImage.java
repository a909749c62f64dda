/*
 * Mutable holder that hands one cover image's height, width, URL and URI to the SDK image
 * interface; the setters fill the public fields and the overridden getters return them unchanged.
 */
package app.dp.feed.model;

import com.bytedance.sdk.dp.IDPNativeData;

public class CoverImage implements IDPNativeData.Image {

    /**
     * Fields are public and hold 0 or null until a setter runs.
     */
    public int height;
    public String url;
    public int width;
    public String uri;

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public String getUri() {
        return uri;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public int getWidth() {
        return width;
    }
}
