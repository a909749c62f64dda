/*
 * Reserves a gap of width pixels after each child of a RecyclerView and paints it as a filled
 * rectangle, shortened by the start and end insets. The setters only store values that
 * getItemOffsets and onDraw read on each pass. A change therefore shows only after the list lays
 * out or redraws again.
 */
package app.feed.core.news.ui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** A thin line between the items of a list (below each item, or right of it in a row), with its colour and insets. */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final Paint paint = new Paint();
    /**
     * Thickness in pixels, 1 until setWidth is called. It sets both the reserved gap and the size
     * of the drawn line.
     */
    private int width = 1;
    private int startPadding;
    private int endPadding;

    public DividerDecoration(int orientation) {
        this.orientation = orientation;
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setStartPadding(int padding) {
        startPadding = padding;
    }

    public void setEndPadding(int padding) {
        endPadding = padding;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Any orientation other than VERTICAL is treated as horizontal, both here and in onDraw.
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, width);
        } else {
            outRect.set(0, 0, width, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The line spans the parent's inner width less the insets. For a parent 1080 px
                // wide with no padding, startPadding 32 and endPadding 16, it runs from x=32 to
                // x=1064 and from the child's bottom down width pixels.
                canvas.drawRect(parent.getPaddingLeft() + startPadding, child.getBottom(),
                        parent.getWidth() - parent.getPaddingRight() - endPadding, child.getBottom() + width, paint);
            } else {
                // A horizontal list gets a vertical bar right of each child, trimmed at the top by
                // startPadding and at the bottom by endPadding.
                canvas.drawRect(child.getRight(), child.getTop() + startPadding, child.getRight() + width,
                        child.getBottom() - endPadding, paint);
            }
        }
    }
}
