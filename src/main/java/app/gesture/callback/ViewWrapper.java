/*
 * Holds one view and forwards each operation to static helpers on AdTemplateView. Callers keep
 * this handle instead of passing the view to every call.
 */
package app.gesture.callback;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import app.sdk.core.ads.common.template.view.AdTemplateView;

public class ViewWrapper {

    public View view;

    public ViewWrapper(View view) {
        this.view = view;
    }

    /**
     * create builds a new view through AdTemplateView, while wrap adopts an existing one. Neither
     * does more than construct the wrapper.
     */
    public static ViewWrapper create(Context context, int index, int duration) {
        return new ViewWrapper(AdTemplateView.createView(context, index, duration));
    }

    public static ViewWrapper wrap(View view) {
        return new ViewWrapper(view);
    }

    public void bindData(String posterUrl, String cta, String title, String subtitle, boolean showSkip, boolean showProgress, boolean showMute) {
        AdTemplateView.bindData(view, posterUrl, cta, title, subtitle, showSkip, showProgress, showMute);
    }

    /**
     * This toggles visibility through AdTemplateView, not the view's enabled state.
     */
    public void setEnabled(boolean visible) {
        AdTemplateView.setVisible(view, visible);
    }

    public void detach() {
        AdTemplateView.detachView(view);
    }

    /**
     * May return null, because the public field can be reassigned and the constructor does not
     * check its argument.
     */
    @Nullable
    public View getView() {
        return view;
    }
}
