/*
 * Contract for an ad view: it exposes its Android View, title and message setters, a visibility
 * check and a listener.
 */
package app.sdk.ads.core.ResultSink.view;

import android.view.View;

public interface AdView {
    void setListener(AdViewListener l);

    View getView();

    void setTitle(String msg);
    void setMessage(String msg);

    boolean isVisible();

    interface AdViewListener {

    }
}
