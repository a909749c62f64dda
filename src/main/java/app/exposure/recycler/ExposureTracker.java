package app.exposure.recycler;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.cache.util.DebugLog;
import app.text.decrypt.StringDecrypt;

/**
 * Tracks item exposure (visibility) changes in a RecyclerView.
 * <p>
 * Supports LinearLayoutManager, GridLayoutManager, and StaggeredGridLayoutManager.
 * Notifies visibility changes based on scroll direction and scroll state changes.
 *
 */
public class ExposureTracker {

    public RecyclerView recyclerView;
    public OnExposureListener exposureListener;
    public int firstPosition;
    public int lastPosition;
    public int scrollDy;
    public int scrollDx;

    /**
     * Attaches the tracker to a RecyclerView and sets up exposure tracking.
     *
     * @param recyclerView the RecyclerView to track
     * @param listener     the listener to notify of visibility changes
     */
    public void attachToRecyclerView(RecyclerView recyclerView, OnExposureListener listener) {
        this.exposureListener = listener;
        this.recyclerView = recyclerView;
        if (recyclerView == null || recyclerView.getVisibility() != View.VISIBLE) {
            return;
        }
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollDy = dy;
                scrollDx = dx;
                checkExposure(dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_IDLE:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        checkExposure(scrollDx, scrollDy);
                        break;
                }
            }
        });
    }

    /**
     * Checks for visibility changes.
     * <p>
     * Calculates the first and last visible positions using the RecyclerView's LayoutManager
     * and dispatches visibility events to the listener.
     *
     * @param dx horizontal scroll offset
     * @param dy vertical scroll offset
     */
    public void checkExposure(int dx, int dy) {
        if (recyclerView != null
                && recyclerView.getVisibility() == View.VISIBLE
                && recyclerView.isShown()
                && recyclerView.getGlobalVisibleRect(new Rect())) {
            try {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                int[] result = new int[2];
                int spanCount = 1;
                int orientation = -1;

                // Determine visible range based on LayoutManager type
                if (layoutManager instanceof GridLayoutManager) {
                    GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                    result = getGridVisibleRange(gridLayoutManager);
                    spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
                    orientation = gridLayoutManager.getOrientation();
                } else if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    result = getLinearVisibleRange(linearLayoutManager);
                    orientation = linearLayoutManager.getOrientation();
                } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                    StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                    spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
                    orientation = staggeredGridLayoutManager.getOrientation();
                    result = getStaggeredVisibleRange(staggeredGridLayoutManager);
                }

                if (result.length < 2) {
                    return;
                }

                // Dispatch visibility events using the offset along the layout orientation
                if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                    for (int i = result[0]; i <= result[1]; i++) {
                        dispatchExposureChange(result[0], i, result[1], spanCount, dy);
                    }
                } else {
                    for (int i = result[0]; i <= result[1]; i++) {
                        dispatchExposureChange(result[0], i, result[1], spanCount, dx);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                DebugLog.log(StringDecrypt.decrypt(new byte[]{},
                        213), StringDecrypt.decrypt(new byte[]{}, 94)
                        + e.getMessage());
            }
        }
    }

    /**
     * Dispatches a visibility change event for a specific position.
     * <p>
     * When the visible range moved, the items of the row that left the range are
     * reported as hidden before the position is reported as visible.
     *
     * @param firstPosition the first visible position
     * @param position      the position to check
     * @param lastPosition  the last visible position
     * @param spanCount     the number of spans (for grid layouts)
     * @param dx            scroll offset along the layout orientation
     */
    public final void dispatchExposureChange(int firstPosition, int position, int lastPosition, int spanCount, int dx) {
        // Scrolling forward past the previous first row hides that row;
        // scrolling backward past the previous last row hides that row.
        if (this.firstPosition != firstPosition) {
            if (dx > 0) {
                for (int i = 0; i < spanCount; i++) {
                    exposureListener.onItemVisibilityChanged(false, this.firstPosition + i);
                }
            }
        }
        this.firstPosition = firstPosition;
        if (this.lastPosition == 0) {
            this.lastPosition = lastPosition;
        }
        if (this.lastPosition != lastPosition) {
            if (dx < 0) {
                for (int i = 0; i < spanCount; i++) {
                    exposureListener.onItemVisibilityChanged(false, this.lastPosition - i);
                }
            }
        }
        this.lastPosition = lastPosition;
        exposureListener.onItemVisibilityChanged(true, position);
    }

    /**
     * Gets the visible range for a LinearLayoutManager.
     *
     * @param layoutManager the LinearLayoutManager to query
     * @return an array with first and last visible positions
     */
    public final int[] getLinearVisibleRange(LinearLayoutManager layoutManager) {
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();
        return new int[]{first, last};
    }

    /**
     * Gets the visible range for a StaggeredGridLayoutManager.
     * <p>
     * Iterates over all spans to accurately determine the first and last visible positions across the entire layout.
     *
     * @param layoutManager the StaggeredGridLayoutManager to query
     * @return an array with merged first and last visible positions
     */
    public static int[] getStaggeredVisibleRange(StaggeredGridLayoutManager layoutManager) {
        int[] first = new int[layoutManager.getSpanCount()];
        int[] last = new int[layoutManager.getSpanCount()];
        layoutManager.findFirstVisibleItemPositions(first);
        layoutManager.findLastVisibleItemPositions(last);
        return mergeRanges(first, last);
    }

    /**
     * Merges multiple visible ranges into a single range covering the entire layout.
     * <p>
     * Iterates over all spans to ensure no visible items are missed.
     *
     * @param firstRanges array of first visible positions from each span
     * @param lastRanges  array of last visible positions from each span
     * @return an array with merged first and last visible positions
     */
    public static int[] mergeRanges(int[] firstRanges, int[] lastRanges) {
        int minFirst = firstRanges[0];
        int maxLast = lastRanges[0];
        for (int i = 1; i < firstRanges.length; i++) {
            if (minFirst > firstRanges[i]) {
                minFirst = firstRanges[i];
            }
        }
        for (int i = 1; i < lastRanges.length; i++) {
            if (maxLast < lastRanges[i]) {
                maxLast = lastRanges[i];
            }
        }
        return new int[]{minFirst, maxLast};
    }

    /**
     * Gets the visible range for a GridLayoutManager.
     *
     * @param layoutManager the GridLayoutManager to query
     * @return an array with first and last visible positions
     */
    public final int[] getGridVisibleRange(GridLayoutManager layoutManager) {
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();
        return new int[]{first, last};
    }

    /**
     * Listener interface for exposure events.
     */
    public interface OnExposureListener {
        /**
         * Called when an item's visibility changes.
         *
         * @param isVisible true if the item is now visible, false if hidden
         * @param position  the position of the item
         */
        void onItemVisibilityChanged(boolean isVisible, int position);
    }
}
