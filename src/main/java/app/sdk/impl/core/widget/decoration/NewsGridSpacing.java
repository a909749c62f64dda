package app.sdk.impl.core.widget.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Even gaps between the cards of a two-column grid: half a gap on each inner side, a full gap between rows. */
public class NewsGridSpacing extends RecyclerView.ItemDecoration {
    private final int gap;

    public NewsGridSpacing(Context context) {
        this.gap = Math.round(2f * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        boolean left = position % 2 == 0;
        outRect.left = left ? 0 : gap / 2;
        outRect.right = left ? gap / 2 : 0;
        outRect.bottom = gap;
    }
}
