/*
 * Contract for a host that supplies an Activity and a parent ViewGroup, receives events and
 * results, and can be closed.
 */
package app.state.view;

import android.app.Activity;
import android.view.ViewGroup;

public interface ViewHost {
    Activity getActivity();
    ViewGroup getParent();
    boolean handleEvent(Object event);
    void deliverResult(Object result);
    void close();
}
