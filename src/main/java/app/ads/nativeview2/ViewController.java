/*
 * Declares a component that creates, registers and shows a native view for a PopupItem, keeping
 * the current view through getView and setView, and reporting a Boolean result from showConsumer.
 */
package app.ads.nativeview2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.download.model.ResultCallback;
import app.settings.model.PopupItem;

public interface ViewController {
    View getView();
    void setView(View view);

    void registerView(Context context, ViewGroup parent, PopupItem it);

    View createView(Context context, ViewGroup parent, PopupItem it);
    void showConsumer(ViewGroup parent, ResultCallback<Boolean> consumer);
}
