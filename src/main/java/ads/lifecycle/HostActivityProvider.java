/*
 * Gives the Android Activity that is passed to AdHost show calls.
 */
package ads.lifecycle;

import android.app.Activity;

public interface HostActivityProvider {
   Activity getActivity();
}
