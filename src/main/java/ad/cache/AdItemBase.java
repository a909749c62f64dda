/*
 * Gives most AdItem methods an empty body or a null or 0 result, so subclasses override only what
 * their ad supports. getSource and getExtras get no default here, so every concrete subclass must
 * implement them. The loader is the only state kept: setLoader stores it and getLoader returns it.
 */
package ad.cache;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import app.profile.model.FeedItem;

import java.util.List;

public abstract class AdItemBase implements AdItem {
    /**
     * Public, and also assignable through setLoader.
     */
    public FeedItem loader;

    public void setLoader(FeedItem loader) {
        this.loader = loader;
    }

    @Override
    public FeedItem getLoader() {
        return this.loader;
    }

    @Override
    public void showAdInFragment(Activity mAct, AdItemActivityListener listener) {
    }

    @Override
    public void setExpressListener(AdItemExpressListener listener) {

    }

    @Override
    public void setDismissListener(AdItemDismissListener listener) {

    }

    @Override
    public void showAd(Activity mAct, AdItemActivityListener listener) {

    }

    @Override
    public void setVideoListener(AdItemVideoListener listener) {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void init(Context context) {

    }

    @Override
    public void pause() {

    }

    @Override
    public View getAdView() {

        return null;
    }

    @Override
    public void setInteractionListener(AdItemInteractionListener listener) {

    }

    @Override
    public String getButtonText() {

        return null;
    }

    @Override
    public String getDescription() {

        return null;
    }

    @Override
    public long getDuration() {

        return 0;
    }

    @Override
    public AdItemProgressListener getProgressListener() {

        return null;
    }

    @Override
    public Bitmap getImage() {

        return null;
    }

    @Override
    public String getImageUrl() {

        return null;
    }

    @Override
    public String getTitle() {

        return null;
    }

    /**
     * An item that keeps this 0 counts as created at the epoch in AdCacheManager.removeExpired. It
     * is then pruned on the next cache read unless the TTL spans that whole time.
     */
    @Override
    public long getCreateTime() {
        return 0;
    }

    @Override
    public String getDeveloperName() {

        return null;
    }

    @Override
    public void registerViewForInteraction(ViewGroup adParent, List<View> clickViews, List<View> creativeViews, AdItemClickListener listener) {

    }
}
