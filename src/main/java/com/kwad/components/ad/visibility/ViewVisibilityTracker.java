/*
 * Keeps one process-wide list of ad views with their listeners. On each distance event from a
 * single shared scroll monitor, it notifies just one listener: the one whose view is visible
 * enough and lies nearest the middle of the screen. The first register call sets up the monitor
 * and the screen height, so the threshold and context passed in later calls are not used. Views
 * are held weakly and listeners strongly, and unregister removes entries by listener identity.
 */
package com.kwad.components.ad.visibility;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import com.text.decode.StringDecoder;
import com.kwad.sdk.core.d.c;
import com.kwad.sdk.utils.bd;
import com.kwad.sdk.utils.bt;
import com.kwad.sdk.utils.bw;

import app.text.decrypt.StringDecrypt;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ViewVisibilityTracker {

	/**
	 * Created once in init; a non-null value marks the tracker as initialised.
	 */
	private com.kwad.sdk.core.f.d scrollMonitor;

	/**
	 * Copy-on-write, so register, unregister and the scroll callback can iterate and modify it
	 * without ConcurrentModificationException; each iteration sees a snapshot.
	 */
	private CopyOnWriteArrayList<TrackedView> trackedViews = new CopyOnWriteArrayList<>();

	/**
	 * Taken from the first registered view's context; half of it is the reference line used by
	 * dispatchMostVisible.
	 */
	private int screenHeight;

	/**
	 * Lazy-holder idiom: the instance is created when InstanceHolder is first loaded, which the
	 * JVM does once and thread-safely.
	 */
	public static final class InstanceHolder {
		private static final ViewVisibilityTracker instance = new ViewVisibilityTracker();

        public static ViewVisibilityTracker getInstance() {
            return InstanceHolder.instance;
        }
	}

	public static ViewVisibilityTracker getInstance() {
		return InstanceHolder.getInstance();
	}

	public final void register(float screenRatioVisibleThreshold, View adContainer, PositionListener positionListener) {
		if (adContainer == null || adContainer.getContext() == null) {
			return;
		}
		// Only the first registration initialises. init replaces trackedViews with a fresh list,
		// and this runs before the add below, so the first view is kept.
		if (scrollMonitor == null) {
			screenHeight = com.kwad.sdk.c.a.a.aZ(adContainer.getContext());
			init(screenRatioVisibleThreshold, adContainer.getContext());
		}
		TrackedView trackedView = new TrackedView(positionListener, adContainer);
		trackedViews.add(trackedView);
	}

	/**
	 * Matches by reference, so every entry registered with this listener is removed. A listener
	 * that was never registered leaves the list unchanged.
	 */
	public final void unregister(PositionListener positionListener) {
		for (TrackedView trackedView: trackedViews) {
			if (TrackedView.getListener(trackedView) == positionListener) {
				trackedViews.remove(trackedView);
			}
		}
        final String TAG = StringDecrypt.decrypt2(new byte[]{}, 199);
        c.d(TAG, StringDecrypt.decrypt2(new byte[]{}, 28) + trackedViews.size());
	}

	private void init(float screenRatioVisibleThreshold, Context context) {
		scrollMonitor = new com.kwad.sdk.core.f.d(screenRatioVisibleThreshold);
		trackedViews = new CopyOnWriteArrayList<>();
		// Each distance event first dispatches to the nearest visible view, then hands a task
		// calling scrollMonitor.Hb() to bt.a with 500L; bw() ignores its events.
		scrollMonitor.a(new com.kwad.sdk.core.f.b() {
			@Override
			public final void a(double distance) {
				if (trackedViews != null) {
					dispatchMostVisible(distance);
					bd task = new bd() {
						@Override
						public final void doTask() {
                            final String TAG = StringDecoder.decodeBytes(new byte[]{}, 159);
                            c.d(TAG, StringDecoder.decodeBytes(new byte[]{}, 234));
							scrollMonitor.Hb();
						}
					};
					bt.a(task, null, 500L);
				}
			}
			@Override
			public final void bw() {
			}
		});
		scrollMonitor.g(screenRatioVisibleThreshold);
		scrollMonitor.bz(context);
	}

	// Notifies the listener of the visible view whose edge is closest to the vertical screen center.
	private void dispatchMostVisible(double distance) {
		CopyOnWriteArrayList<TrackedView> trackedViews = this.trackedViews;
		// Converts the config fraction to a whole percentage, truncating any remainder: 0.5
		// becomes 50.
		int visiblePercent = (int) (com.kwad.sdk.core.config.d.DL() * 100.0f);
		if (!trackedViews.isEmpty()) {
			int minDiff = Integer.MAX_VALUE;
			ViewVisibilityTracker.TrackedView firstTrackedView = null;
			ViewVisibilityTracker.TrackedView secondTrackedView = null;
			for (TrackedView trackedView : trackedViews) {
				WeakReference<View> viewRef = TrackedView.getViewRef(trackedView);
				if (viewRef != null) {
					Rect rect = new Rect();
					boolean globalVisibleRect = viewRef.get().getGlobalVisibleRect(rect);
					// A view is a candidate only if it has a non-empty global visible rect and
					// also passes bw.o for that percentage.
					if (globalVisibleRect && bw.o(viewRef.get(), visiblePercent)) {
						int centerY = screenHeight / 2;
						// Measures the distance from whichever edge, top or bottom, is nearer the
						// center. With screenHeight 2000 and a view spanning 800 to 1400, diff is
						// min(200, 400) = 200.
						int diff = Math.min(Math.abs(rect.top - centerY), Math.abs(rect.bottom - centerY));
						// A strictly smaller diff takes the lead; an equal one is kept as the tie
						// candidate.
						if (diff < minDiff) {
							minDiff = diff;
							firstTrackedView = trackedView;
							continue;
						} else if (diff == minDiff) {
							secondTrackedView = trackedView;
							continue;
						}
					}
				}
			}
			if (firstTrackedView != null) {
				if (secondTrackedView != null) {
					Rect rect = new Rect();
					TrackedView.getViewRef(firstTrackedView).get().getGlobalVisibleRect(rect);
					Rect rect2 = new Rect();
					TrackedView.getViewRef(secondTrackedView).get().getGlobalVisibleRect(rect2);
					// On a tie, the view whose top sits lower on screen wins: tops at 300 and 500
					// pick the one at 500.
					if (rect.top < rect2.top) {
						firstTrackedView = secondTrackedView;
					}
				}
			} else {
				// If no view qualifies, no listener is called for this event.
				return;
			}
			TrackedView.getListener(firstTrackedView).onProgress(distance);
		}
    }

    public static final class TrackedView {
        /**
         * Held weakly so tracking does not keep a view from being collected.
         */
        private final WeakReference<View> viewRef;
        private final PositionListener listener;

        public TrackedView(PositionListener listener, View view) {
            this.viewRef = new WeakReference<>(view);
            this.listener = listener;
        }

        public static PositionListener getListener(TrackedView instance) {
            return instance.listener;
        }

        public static WeakReference<View> getViewRef(TrackedView instance) {
            return instance.viewRef;
        }
    }

    public interface PositionListener {
        void onProgress(double distance);
    }

    /**
     * Static accessors expose the tracker's private state to callers outside the class.
     * dispatchScroll runs the same selection as a scroll event, but without the follow-up Hb task.
     */
    public static CopyOnWriteArrayList<TrackedView> getTrackedViews(ViewVisibilityTracker instance) {
        return instance.trackedViews;
    }

    public static com.kwad.sdk.core.f.d getScrollMonitor(ViewVisibilityTracker instance) {
        return instance.scrollMonitor;
    }

    public static void dispatchScroll(ViewVisibilityTracker instance, double distance) {
        instance.dispatchMostVisible(distance);
    }
}
