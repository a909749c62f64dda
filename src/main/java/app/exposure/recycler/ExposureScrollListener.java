package app.exposure.recycler;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.b.x.StringDecoder;

import app.cache.util.DebugLog;
import app.text.decrypt.StringDecrypt;

/**
 * Abstract scroll listener for tracking item exposure and scroll events in a RecyclerView.
 * <p>
 * Handles item visibility changes, edge detection, and scroll state management.
 * Supports LinearLayoutManager and StaggeredGridLayoutManager and derived classes.
 *
 */
public abstract class ExposureScrollListener extends RecyclerView.OnScrollListener {

    public RecyclerView.LayoutManager layoutManager;
    public int scrollDy;
    public int scrollDx;
    public int firstVisiblePosition;
    public int lastVisiblePosition;
    public int scrollState;

    /**
     * Gets the visible rectangle of a view in its global coordinates.
     * <p>
     * Checks view visibility, shown state, and global visibility before retrieving the rect.
     *
     * @param view the view to check
     * @return the visible rectangle, or empty Rect if the view is not visible
     */
    public final Rect getVisibleRect(View view) {
        Rect rect = new Rect();
        if (view != null
                && view.getVisibility() == View.VISIBLE
                && view.isShown()
                && view.getGlobalVisibleRect(rect)) {
            view.getGlobalVisibleRect(rect);
        }
        return rect;
    }

    /**
     * Returns the number of items before the end at which the end is considered reached.
     *
     * @return the prefetch count (default is 2)
     */
    public int getPrefetchCount() {
        return 2;
    }

    /**
     * Called when the scroll reaches the end of the content.
     * <p>
     * The default implementation writes a debug log entry.
     */
    public void onReachEnd() {
        DebugLog.log(StringDecrypt.decrypt(new byte[]{},
                193), StringDecoder.decodeBytes(new byte[]{}, 100));
    }

    /**
     * Checks and dispatches item visibility based on its visible area.
     * <p>
     * Item is visible if more than 1/5 of it is visible.
     *
     * @param view             the item view to check
     * @param firstVisibleItem the position of the item to check
     * @param firstOrientation the scroll orientation (vertical or horizontal)
     */
    public final void checkItemExposure(View view, int firstVisibleItem, int firstOrientation) {
        if (view != null
                && view.getVisibility() == View.VISIBLE
                && view.isShown()
                && view.getGlobalVisibleRect(new Rect())) {
            Rect visibleRect = getVisibleRect(view);
            boolean r = firstOrientation == StaggeredGridLayoutManager.VERTICAL &&
                    visibleRect.height() > (view.getMeasuredHeight() / 5);// more than 1/5 visible
            boolean c = firstOrientation == StaggeredGridLayoutManager.HORIZONTAL &&
                    visibleRect.width() > (view.getMeasuredWidth() / 5);
            if (r || c) {
                onItemVisibilityChanged(true, firstVisibleItem);
            } else {
                onItemVisibilityChanged(false, firstVisibleItem);
            }
        }
    }

    /**
     * Handles scroll state changes in the RecyclerView.
     * <p>
     * Manages edge detection and notifies subclasses of scroll events.
     *
     * @param recyclerView the RecyclerView being scrolled, must not be null
     * @param newState     the new scroll state (idle, dragging, settling)
     */
    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        scrollState = newState;
        if (layoutManager == null) {
            layoutManager = recyclerView.getLayoutManager();
            if (layoutManager == null) return;
        }
        int childCount = layoutManager.getChildCount();
        int itemCount = layoutManager.getItemCount();

        // Detects reaching the end of the list
        if (childCount > 0 && newState == RecyclerView.SCROLL_STATE_IDLE &&
                lastVisiblePosition >= itemCount - getPrefetchCount() &&
                scrollDy > 0) {
            onReachEnd();
        }

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            onScrollSettled();
            int[] firstPositions;
            if (layoutManager instanceof LinearLayoutManager) {
                firstVisiblePosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                try {
                    StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                    firstPositions = ExposureTracker.getStaggeredVisibleRange(staggeredGridLayoutManager);
                    firstVisiblePosition = firstPositions[0];
                } catch (Exception ignored) {
                }
            }

            // Detects reaching the top of the list
            if (firstVisiblePosition == 0 && !recyclerView.canScrollVertically(-1)) {
                onTopReached();
            }

            // Dispatches item exposure events
            if (firstVisiblePosition + 2 == layoutManager.getItemCount() - 1
                    || lastVisiblePosition == layoutManager.getItemCount() - 1) {
                notifyEdgeReached(true);
            } else {
                if (scrollDx > 0) {
                    View firstView = layoutManager.findViewByPosition(firstVisiblePosition + 1);
                    checkItemExposure(firstView, firstVisiblePosition + 1, StaggeredGridLayoutManager.HORIZONTAL);
                } else {
                    View firstView = layoutManager.findViewByPosition(firstVisiblePosition);
                    checkItemExposure(firstView, firstVisiblePosition, StaggeredGridLayoutManager.HORIZONTAL);
                }
            }
        }
    }

    /**
     * Handles scroll events to update scroll deltas and check for edge conditions.
     *
     * @param recyclerView the RecyclerView being scrolled, must not be null
     * @param dx           horizontal scroll distance
     * @param dy           vertical scroll distance
     */
    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        scrollDy = dy;
        scrollDx = dx;
        if (layoutManager == null) {
            layoutManager = recyclerView.getLayoutManager();
            if (layoutManager == null)
                return;
        }

        // Get the position of the last visible item based on the LayoutManager
        int[] lastPositions;
        if (layoutManager instanceof LinearLayoutManager) {
            lastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            try {
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                lastPositions = ExposureTracker.getStaggeredVisibleRange(staggeredGridLayoutManager);
                lastVisiblePosition = lastPositions[1];
            } catch (Exception ignored) {
            }
        }

        // Checks whether the last item of the adapter is visible
        if (lastVisiblePosition == (layoutManager.getItemCount() - 1)) {
            if (scrollState == RecyclerView.SCROLL_STATE_SETTLING && dx > 0) {
                return; // ignore while settling to the right
            }
            notifyEdgeReached(false);
        }
    }

    /**
     * Notifies subclasses when the last visible item is the last item of the list.
     * <p>
     * Calculates the bounds of the last visible item, then triggers edge handling.
     *
     * @param isIdle true when called after the scroll became idle, false when called while scrolling
     */
    public final void notifyEdgeReached(boolean isIdle) {
        Rect itemRect = new Rect();
        View lastVisibleView = layoutManager.findViewByPosition(lastVisiblePosition);
        if (lastVisibleView == null) {
            return;
        }
        layoutManager.getDecoratedBoundsWithMargins(lastVisibleView, itemRect);
        onEdgeReached(itemRect.left, isIdle);
    }

    /**
     * Called when an item's visibility changes.
     *
     * @param isVisible true if the item is now visible, false if hidden
     * @param position  the position of the item
     */
    public void onItemVisibilityChanged(boolean isVisible, int position) {
    }

    /**
     * Called when the scroll becomes idle.
     * Override to handle settle events.
     */
    public void onScrollSettled() {
    }

    /**
     * Called when the top of the RecyclerView is reached.
     * Override to handle top-of-list events.
     */
    public void onTopReached() {
    }

    /**
     * Called when the last item of the RecyclerView is visible.
     * Override to handle edge events.
     *
     * @param rectLeft the left coordinate of the last visible item
     * @param isIdle   true when called after the scroll became idle, false when called while scrolling
     */
    public void onEdgeReached(int rectLeft, boolean isIdle) {
    }
}
