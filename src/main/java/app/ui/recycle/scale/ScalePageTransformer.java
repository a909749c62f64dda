/*
 * Scales a page about its centre, shrinking it by 0.2 per unit of distance from position zero.
 */
package app.ui.recycle.scale;

import android.view.View;

public final class ScalePageTransformer implements BaseAdapter.AdLoader {
    @Override
    public void transformPage(BaseAdapter bg, View page, float position) {
        if (page != null) {
            page.setPivotX(page.getWidth() / 2f);
            page.setPivotY(page.getHeight() / 2f);
            // For example, position -0.5 gives 1 - 0.5 * 0.2 = 0.9.
            float f = 1 - Math.abs(position) * 0.2f;
            page.setScaleX(f);
            page.setScaleY(f);
        }
    }
}
