/*
 * Declares touch hooks for RecyclerView items: swipe, selection change, view reset at an adapter
 * position, and child drawing at x and y offsets.
 */
package app.binding.listener;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemTouchCallback {
    void onSwiped(RecyclerView.ViewHolder viewHolder, int direction);

    void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState);

    void clearView(RecyclerView.ViewHolder viewHolder, int adapterPosition);

    void onChildDraw(Canvas currentC, RecyclerView.ViewHolder current, float dX, float dY, boolean mIsCanSwiped);
}
