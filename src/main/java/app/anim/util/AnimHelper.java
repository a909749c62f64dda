/*
 * Returns one of two animation resources for category 80, chosen by del, else -1.
 */
package app.anim.util;

import android.mhlife.bigver.R;

public class AnimHelper {

    public static int getAnimResource(int categoryId, boolean del) {
        if (categoryId == 80) {
            return del ?R.anim.k8w : R.anim.u1j;
        }
        return -1;
    }
}
