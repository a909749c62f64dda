/*
 * Converts density-independent pixels to physical pixels for the running application.
 */
package app.support;

import ads.fragment.AdFragmentFactory;

public final class DisplayDensity {


    public static final   DisplayDensity INSTANCE = new DisplayDensity();

    public static int dpToPx(float dp) {
        float density = AdFragmentFactory.INSTANCE.getApplication().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel, e.g. 10dp at
        // density 2.625 gives 26.75, so 26.
        return (int) (dp * density + 0.5f);
    }


}
