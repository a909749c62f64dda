package app.binding.listener;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Provides the number of spans for items of a {@link GridLayoutManager}.
 */
public interface SpanSizeLookup {
    /**
     * Returns the number of span occupied by the item at <code>position</code>.
     *
     * @param gridLayoutManager The gridLayoutManager used by the RecyclerView
     * @param childAdapterPosition The adapter position of the item in interest
     * @param spanCount The total number of spans in the grid
     * @return The number of spans occupied by the item at the provided position
     *
     */
    int getSpanSize(@NonNull GridLayoutManager gridLayoutManager
            , int childAdapterPosition, int spanCount);
}
