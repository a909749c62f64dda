package app.support;

import ads.fragment.AdFragmentFactory;

public final class DisplayDensity {


    public static final   DisplayDensity INSTANCE = new DisplayDensity();

    public int dpToPx(float dp) {
        float density = AdFragmentFactory.getApplication().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }


}
