/*
 * Extends the ad view holder contract with binding a RowItem's data, storing and returning the
 * bound view, inflating a layout with or without a parent ViewGroup, and reporting a view size for
 * a Context; the holder getters are redeclared unchanged.
 */
package app.ads.sdk.core.view;

import android.content.Context;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.device.params.RowItem;

import java.util.List;

public interface AdViewBinder extends AdViewHolder {
    void bindAd(RowItem bundle);

    void setView(View view);

    View getView();

    /**
     * Takes a parent ViewGroup, unlike inflateView, which builds the view from the context and
     * data alone.
     */
    View inflateInto(Context contextConfig, ViewGroup parent, RowItem adBundle);

    View inflateView(Context contextConfig, RowItem adBundle);

    Size getViewSize(Context context);

    @Override
    int getLayoutId();

    @Override
    View getRootView();

    @Override
    List<View> getContainerView();

    @Override
    TextView getTitleView();

    @Override
    TextView getHeaderView();

    @Override
    TextView getButtonView();

    @Override
    View getDownloadView();

    @Override
    ImageView getIconView();

    @Override
    ViewGroup getBannerContainer();

    @Override
    ViewGroup getImageContainer();

    @Override
    View getMediaView();

    @Override
    View getCloseView();

    @Override
    List<View> getExposureViews();

}
