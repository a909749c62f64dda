/*
 * Gives access to an ad layout's id, root view and its parts: title, header, button, download,
 * icon, media and close views, banner and image containers, plus lists of container and exposure
 * views.
 */
package app.ads.sdk.core.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public interface AdViewHolder {

    int getLayoutId();

    /**
     * 获取广告的根视图。
     */
    View getRootView();

    List<View> getContainerView();

    TextView getTitleView();

    TextView getHeaderView();

    TextView getButtonView();

    View getDownloadView();

    ImageView getIconView();

    ViewGroup getBannerContainer();

    ViewGroup getImageContainer();

    View getMediaView();

    View getCloseView();

    List<View> getExposureViews();
}
