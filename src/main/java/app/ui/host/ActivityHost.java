/*
 * Exposes a hosting Activity, its parent ViewGroup, closing and result delivery.
 */
package app.ui.host;

import android.app.Activity;
import android.view.ViewGroup;

public interface ActivityHost {
    void close();
    Activity getActivity();
    boolean isHandled(Object v);
    void onResult(Object o);
    ViewGroup getParent();
}
