/*
 * Defines one cached ad: its lifecycle (init, pause, destroy), showing it in an Activity, binding
 * views for clicks, and read-only creative data. Nested callback interfaces report show, click,
 * video, render, dismiss and download events. AdCacheManager queues these items per adapter and
 * uses getCreateTime to expire them.
 */
package ad.cache;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import app.profile.model.FeedItem;

import java.util.List;
import java.util.Map;

public interface AdItem {
    void init(Context context);

    void setInteractionListener(AdItemInteractionListener listener);

    void showAdInFragment(Activity activity, AdItemActivityListener activityListener);

    void showAd(Activity activity, AdItemActivityListener activityListener);

    void setExpressListener(AdItemExpressListener listener);

    void setDismissListener(AdItemDismissListener listener);

    void registerViewForInteraction(ViewGroup container, List<View> clickViews,
                                    List<View> creativeViews, AdItemClickListener listener);

    String getTitle();

    String getDescription();

    String getImageUrl();

    Bitmap getImage();

    View getAdView();

    String getButtonText();

    String getSource();

    Map<String, Object> getExtras();

    String getDeveloperName();

    void setVideoListener(AdItemVideoListener listener);

    void pause();

    long getDuration();

    /**
     * Millisecond timestamp that AdCacheManager.removeExpired subtracts from
     * System.currentTimeMillis() to decide expiry.
     */
    long getCreateTime();

    AdItemProgressListener getProgressListener();

    /**
     * In AdItemBase this returns whatever setLoader last stored, and null before that.
     */
    FeedItem getLoader();

    void destroy();

    /**
     * All four callbacks have empty defaults, so a listener overrides only the events it needs.
     */
    interface AdItemActivityListener {
        default void onAdShow() {}

        default void onAdClick(int type, String id) {}

        default void onAdClose() {}

        default void onError(int code, String message) {}
    }

    interface AdItemVideoListener {
        void onVideoStart();

        void onVideoComplete();

        void onVideoPause();

        void onVideoResume();

        void onVideoProgress(long currentPosition, long duration);

        void onVideoError();

        void onVideoSizeChanged(int width, int height);

        void onVideoReplay();
    }

    interface AdItemInteractionListener {
        void onAdShow(AdItem item);

        void onAdClick(AdItem item);

        void onAdDuration(long playedDuration, long totalDuration);

        void onAdCreativeClick(AdItem item);

        void onAdSkip(AdItem item);

        void onAdClose(AdItem item);

        void onAdProgress(int progress, int duration);

    }

    interface AdItemClickListener {
        void onAdViewShow(View view, AdItem item);

        void onAdViewClick(View view, AdItem item);

        void onAdClick(AdItem item);
    }

    /**
     * Adds render results to the click callbacks; a successful render reports its width and
     * height.
     */
    interface AdItemExpressListener extends AdItemClickListener {
        void onRenderSuccess(AdItem item, float width, float height);

        void onRenderStart();

        void onRenderFail(AdItem item, String message, int code);
    }

    interface AdItemDismissListener {
        void onDismiss();

        void onCancel();
    }

    interface AdItemTitleProvider {
        String getTitle();
    }

    interface AdItemProgressListener {
        void onProgressUpdate(long progress);

        void onDownloadProgress(long startByte, int downloadByte, int totalByte);

        String getStatus();

        void onInstallProgress(int installByte, int totalByte);

        void onDownloadStart(long totalByte);

        void onDownloadPause();

        void onDownloadFinish();

        void onDownloadFailed(long downloadedBytes);
    }
}
