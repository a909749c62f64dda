package news.detail;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Consumes every touch event so that nothing inside receives it.
 */
public class TouchBlockLayout extends FrameLayout {
    public TouchBlockLayout(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return true;
    }
}
