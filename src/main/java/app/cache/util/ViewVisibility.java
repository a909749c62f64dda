/*
 * Classifies how a view is shown: 0 when it is shown and at least the given percentage of its area
 * is on screen, 1 when it is not shown, and 2 when it is shown but too little is visible;
 * isVisible reduces this to a boolean.
 */
package app.cache.util;

import android.graphics.Rect;
import android.view.View;

public class ViewVisibility {

    // 方法：获取显示状态
    // 参数：展示的view，可见面积百分比
    // 返回值：展示的状态
    public static int getVisibilityState(View view, int visiblePercent) throws Throwable {
        if (!isShown(view)) {
            return 1;
        }
        if (!isVisibleEnough(view, visiblePercent)) {
            return 2;
        }
        return 0;
    }

    // 方法：判定view是否展示
    // 参数：展示的view
    // 返回值：是否展示
    public static boolean isShown(View view) {
        // View.isShown also requires every ancestor to be visible and the view to be attached.
        return view != null && view.isShown();
    }

    // 方法：判定view的可见面积是否达到要求
    // 参数：展示的view，可见面积百分比
    // 返回值：判断状态
    public static boolean isVisibleEnough(View view, int visiblePercent) {
        if (view != null && view.getVisibility() == View.VISIBLE && view.getParent() != null) {
            Rect rect = new Rect();
            if (!view.getGlobalVisibleRect(rect)) {
                return false;
            }
            // Areas are computed as long to avoid int overflow; for example, a 100x50 visible part
            // of a 100x100 view at 50% gives 500000 >= 500000, which counts as visible.
            long visibleArea = (long) rect.height() * rect.width();
            long totalArea;
            totalArea = (long) view.getHeight() * view.getWidth();
            // check visibility
            return (totalArea > 0 && visibleArea * 100 >= totalArea * (long) visiblePercent);
        }
        return false;
    }

    // 方法：判定view是否在可视化界面
    // 参数：展示的view，可见面积百分比
    // 返回值：是否展示
    public static boolean isVisible(View view, int visiblePercent) {
        try {
            return getVisibilityState(view, visiblePercent) == 0;
        } catch (Throwable e) {
            // Any exception counts as not visible.
            return false;
        }
    }

}
