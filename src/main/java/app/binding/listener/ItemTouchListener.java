package app.binding.listener;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemTouchListener {
    /**
     * Called when an item has been moved.
     *
     * @param fromViewHolder The ViewHolder which is being dragged by the user.
     * @param toViewHolder The ViewHolder over which the currently active item is being
     * dragged.
     * @param from The position of the item before the move.
     * @param to The position of the item after the move.
     */
    void onItemMoved(RecyclerView.ViewHolder fromViewHolder , int from
            ,RecyclerView.ViewHolder toViewHolder , int to);

    /**
     * Called when an item has been swiped.
     *
     * @param viewHolder The swiped ViewHolder.
     */
    void onItemSwiped(RecyclerView.ViewHolder viewHolder, int position);

    void onItemSelected(RecyclerView.ViewHolder viewHolder , int position);
}
