/*
 * Shows a horizontally scrolling strip of video cards that opens a full-screen player when a card,
 * the title or an end-of-strip drag is used. create() calls bind(), which stores the lists and
 * parameters and then runs setup(): inflate and wire the views, wrap the items with edge entries,
 * and build the exposure reporter. While attached, the view listens on the shared TraceDispatcher:
 * play events move the strip to the played item, and load and removal events add, replace or drop
 * cards. The items list and the adapter's list are edited together at matching indices, so both
 * must keep the same order.
 */
package app.videocard.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.text.decode.StringDecoder;
import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.core.view.rv.DPHorizontalRecyclerView;

import app.track.event.ComponentEventReporter;
import app.adapter.BaseItemAdapter;
import app.feed.core.news.ui.widget.DividerDecoration;
import app.trace.dispatch.TraceDispatcher;
import app.trace.dispatch.TraceListener;
import app.trace.dispatch.TraceRecord;
import app.sdk.core.content.common.event.AdFragment;
import app.feed.event.FeedResponse;
import app.feed.event.LoadedEvent;
import app.sdk.core.content.common.event.PlayItemEvent;
import grid.adapter.GridViewHolder;
import app.sdk.init.AppContextHolder;
import app.sdk.init.ViewExposureChecker;
import app.profile.model.BlankRecord;
import app.profile.model.EmptyRecord;
import app.profile.model.FeedItem;
import app.profile.model.Placeholder;
import ad.cache.ReportEvent;
import app.cache.util.DebugLog;
import app.cache.util.FeatureGate;
import app.cache.util.ScreenUtils2;
import app.feed.core.news.common.view.dislike.DislikeDialog;
import app.feed.core.news.common.view.dislike.DislikeManager;
import app.exposure.recycler.ExposureScrollListener;
import app.text.decrypt.StringDecrypt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoCardView extends FrameLayout {

    /**
     * Only checked for being non-empty in getCardsFrom; the strip's content comes from items.
     */
    public List cards;
    /**
     * The displayed entries in order, including the leading Placeholder and trailing EmptyRecord
     * that addEdgeItems adds, so its indices match the adapter's.
     */
    public List items;
    public DPHorizontalRecyclerView recyclerView;
    public VideoCardAdapter adapter;
    public LinearLayoutManager layoutManager;
    public ReportEvent cardCallback;
    public TextView titleView;
    public ImageView dislikeView;
    public RelativeLayout titleLayout;

    public DPWidgetVideoCardParams cardParams;

    /**
     * Last known index into items of the item the player reported; kept unchanged when that item
     * is not in the list.
     */
    public int scrollPosition;
    /**
     * Ratio of the last right-edge drag, set in onEdgeReached; a value of at least 0.5 on the next
     * left-edge call opens the player, after which it is reset to 0.
     */
    public float swipeProgress;

    public int cardStyle;
    public String cardSource;
    public ViewExposureChecker reporter;

    /**
     * Registered with the dispatcher in onAttachedToWindow and runs for every record it delivers;
     * only the three handled record types have an effect.
     */
    public TraceListener eventListener = new TraceListener() {
        @Override
        public void onTrace(TraceRecord trace) {
            if (trace instanceof PlayItemEvent) {
                FeedItem item = ((PlayItemEvent) trace).getItem();
                if (items.indexOf(item) != -1) {
                    scrollPosition = items.indexOf(item);
                }
                if (layoutManager != null) {
                    // near the end: jump to the last entry instead of centering the item
                    if (scrollPosition >= items.size() -2) {
                        scrollPosition = items.size() -1;
                        scheduleScroll(1000, 0);
                    } else {
                        layoutManager.scrollToPositionWithOffset(scrollPosition, (int) getResources().getDimension(R.dimen.ttdp_video_card_item_offset));
                    }

                }
            } else if (trace instanceof FeedResponse) {
                removeItem((FeedResponse) trace);
            } else if (trace instanceof LoadedEvent) {
                insertItem((LoadedEvent) trace);
            }
        }
    };
    /**
     * Used by the adapter to report a removed card; it only acts when no view is given, and then
     * drops the same index from the adapter and from items.
     */
    public VideoCardAdapter.ItemRemovedListener itemRemovedListener = new VideoCardAdapter.ItemRemovedListener() {
        @Override
        public void onItemRemoved(View view,int position) {
            if (view != null) {
                return;
            }
            if (adapter != null && items != null && !items.isEmpty()) {
                adapter.removeItem(position);
                items.remove(position);
            }
        }
    };

    public VideoCardView(@NonNull Context context) {
        super(context);
    }

    /**
     * The constructor alone inflates nothing; this factory is the path that binds data and builds
     * the child views.
     */
    public static View create(Context context, DPWidgetVideoCardParams params, List<Object> cards, List<Object> items, int style, ReportEvent cardCallback, String source) {
        VideoCardView view = new VideoCardView(context);
        view.bind(cards, items, params, style, cardCallback, source);
        return view;
    }

    /**
     * Order matters: initViews creates the adapter that addEdgeItems fills, and the reporter must
     * exist before any click reaches showPlayer.
     */
    public final void setup() {
        initViews();
        addEdgeItems();
        initReporter();
    }

    public final void initViews() {
        // Inflates with the application context rather than this view's context, then looks up the
        // child views from the inflated layout.
        View.inflate(AppContextHolder.getAppContext(), R.layout.ttdp_video_card_view, this);
        recyclerView = findViewById(R.id.ttdp_video_card_rv);
        titleView = findViewById(R.id.ttdp_video_card_title_tv);
        dislikeView = findViewById(R.id.ttdp_video_card_dislike);
        titleLayout = findViewById(R.id.ttdp_video_card_title_layout);

        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        adapter = new VideoCardAdapter(getContext(), cardParams, cardCallback, itemRemovedListener, recyclerView,cardStyle);

        if (cardParams != null && cardParams.mIsHideTitle) {
            titleLayout.setVisibility(GONE);
        }

        Drawable moreDrawable = getResources().getDrawable(R.drawable.ttdp_more_left);
        // A drawable needs bounds before setCompoundDrawables will draw it; here it is a 16dp
        // square placed right of the title text.
        moreDrawable.setBounds(0, 0, ScreenUtils2.dp2px(16), ScreenUtils2.dp2px(16));
        titleView.setCompoundDrawables(null, null, moreDrawable, null);


        // Draws a transparent divider, so it only adds a fixed gap between cards.
        DividerDecoration decoration = new DividerDecoration(0);
        decoration.setColor(getResources().getColor(R.color.ttdp_transparent_color));
        decoration.setWidth((int) getResources().getDimension(R.dimen.ttdp_video_card_item_divider_width));

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(adapter);

        // Only style 3 with a positive height overrides the strip height; the cast means the
        // list's parent in the layout is a LinearLayout.
        if (cardStyle ==3 && cardParams.mCardHeight > 0 ){
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
            layoutParams.height = ScreenUtils2.dp2px(cardParams.mCardHeight);
            recyclerView.setLayoutParams(layoutParams);
        }


        recyclerView.addOnScrollListener(new ExposureScrollListener() {


            @Override
            public void onItemVisibilityChanged(boolean show, int index) {
                super.onItemVisibilityChanged(show, index);
                int count = layoutManager.getItemCount();
                if (show) {
                    // With count 10, showing index 7 jumps to the last entry; otherwise the shown
                    // item is slid to the standard item offset.
                    if (index + 2 == count - 1) {
                        // An offset of screen width minus 20dp puts the last entry's left edge
                        // 20dp from the right of the screen, leaving only its edge visible.
                        VideoCardView.this.layoutManager.scrollToPositionWithOffset(count - 1, ScreenUtils2.getScreenWidth(AppContextHolder.getAppContext()) - ScreenUtils2.dp2px(20));
                    } else {
                        animateScrollTo(index, (int) getResources().getDimension(R.dimen.ttdp_video_card_item_offset));
                    }
                } else {
                    // With count 10, hiding index 7 or 8 jumps to the last entry; hiding any other
                    // index slides the next item into place.
                    if (index + 1 != count - 1 && index + 1 != count - 2) {
                        animateScrollTo(index + 1, (int) getResources().getDimension(R.dimen.ttdp_video_card_item_offset));
                    } else {
                        VideoCardView.this.layoutManager.scrollToPositionWithOffset(count - 1, ScreenUtils2.getScreenWidth(AppContextHolder.getAppContext()) - ScreenUtils2.dp2px(20));
                    }
                }
            }

            @Override
            public void onEdgeReached(int dx, boolean left) {
                super.onEdgeReached(dx, left);
                // For example, if dp2px(20) is 40 and dp2px(65) is 130, a 1080 screen with dx 980
                // gives (1080 - 980 - 40) / 130, about 0.46, so the player does not open.
                int rvWidth = ScreenUtils2.getScreenWidth(getContext()) - dx;
                rvWidth -= ScreenUtils2.dp2px(20);
                float dragProgress = 0;
                if (left) {
                    // A left-edge call with too little drag snaps the strip back to its end
                    // position at once.
                    if (swipeProgress < 0.5f) {
                        scheduleScroll(0, 0);
                    }
                } else {
                    dragProgress = rvWidth / (float) ScreenUtils2.dp2px(65);

                    swipeProgress = dragProgress;
                    // Each right-edge drag sends the current progress as an AdFragment event.
                    AdFragment event = AdFragment.obtain();
                    event.setProgress(dragProgress);
                    event.send();
                }

                // dragged far enough past the end: open the player
                if (swipeProgress >= 0.5f && left) {
                    // dragProgress is still 0 here because it is only set on the right-edge
                    // branch, so the delayed scroll reports zero progress.
                    showPlayer(getCardsFrom(null), 16);

                    swipeProgress = 0;
                    if (cardParams != null && cardParams.mListener != null) {
                        cardParams.mListener.onDPLSwipeEnter();
                    }
                    scheduleScroll(1000, dragProgress);
                }
            }
        });
        adapter.setListener(new BaseItemAdapter.OnItemActionListener() {
            @Override
            public void onItemClick(View view, Object data, GridViewHolder holder, int position) {
                if (holder == null) {
                    return;
                }
                if (data instanceof FeedItem) {
                    FeedItem item = (FeedItem) data;
                    // Subtracts one for the leading Placeholder and caps the result at 15, so
                    // adapter position 3 passes 2 and position 40 passes 15; the title and edge
                    // paths pass 16.
                    showPlayer(getCardsFrom(item), Math.min(position - 1, 15));
                    scrollPosition = items.indexOf(item);
                    if (cardParams != null && cardParams.mListener != null) {
                        Map<String, Object> extra = new HashMap<>();
                        extra.put(StringDecrypt.decrypt2(new byte[]{}, 151), item.getId());
                        cardParams.mListener.onDPItemClick(extra);
                    }
                } else if (data instanceof BlankRecord) {
                    // A BlankRecord opens the player with no card list.
                    showPlayer(null, Math.min(position - 1, 15));
                }
            }

            @Override
            public boolean onItemLongClick(View view, Object data, GridViewHolder holder, int position) {
                return false;
            }
        });

        titleLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showPlayer(getCardsFrom(null), 16);
            }
        });
        dislikeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cardParams != null && cardParams.mActivity != null && cardParams.mDislikeListener != null) {
                    // Only offered when an activity and a dislike listener were supplied; choosing
                    // dislike passes the localized dislike text to that listener.
                    DislikeManager.getInstance().show(cardParams.mActivity, v, new DislikeDialog.DislikeCallback() {
                        @Override
                        public void onDislike() {
                            cardParams.mDislikeListener.onSelected(getResources().getString(R.string.ttdp_dislike_index_dislike_text));
                        }
                    });
                }
            }
        });
    }

    /**
     * Fields are assigned before setup() because initViews reads cardParams, cardCallback and
     * cardStyle, and initReporter reads cardSource.
     */
    public final void bind(List cards, List items, DPWidgetVideoCardParams cardParams, int cardStyle, ReportEvent cardCallback, String source) {
        this.cards = cards;
        this.items = items;
        this.cardCallback = cardCallback;
        this.cardParams = cardParams;
        this.cardStyle = cardStyle;
        this.cardSource = source;

        setup();
    }

    /**
     * Returns null when either list is empty or, without a start item, when items holds no
     * FeedItem; a null start means the last FeedItem in items.
     */
    public final List<FeedItem> getCardsFrom(FeedItem start) {

        List<FeedItem> cards = new ArrayList<>();
        if (items == null || items.isEmpty() || this.cards == null || this.cards.isEmpty()) {
            return null;
        }
        if (start == null) {
            for (Object item : items) {
                if (item instanceof FeedItem) {
                    cards.add((FeedItem) item);
                }
            }
            if (cards.isEmpty()) {
                return null;
            }

            start = cards.get(cards.size() - 1);
        }
        // When the gate for 3 says to run now, the player gets only the start item.
        if (FeatureGate.shouldRunNow(3)) {
            List<FeedItem> result = new ArrayList<>();
            result.add(start);
            return result;
        } else {
            List list = new ArrayList<>();
            for (Object item : items) {
                if (item instanceof FeedItem) {
                    // Disabled items are skipped unless the feature gate for 3 is enabled.
                    if (FeatureGate.isEnabledFor(3) || !((FeedItem) item).isDisabled()) {
                        list.add((FeedItem) item);
                    }
                }
            }
            int startIndex = list.indexOf(start);
            int endIndex = list.size();
            // For items [Placeholder, A, B, C, EmptyRecord] with start B and none disabled, the
            // list is [A, B, C] and the result is [B, C]; subList returns a view backed by list.
            return list.subList(startIndex, endIndex);
        }
    }

    public final void addEdgeItems() {
        if (items == null || items.isEmpty()) {
            return;
        }
        // Clears the adapter before adding so a repeated call does not duplicate entries; the edge
        // entries are added to items itself, so both lists share indices.
        adapter.clearItems();
        items.add(0, new Placeholder());
        items.add(new EmptyRecord());
        adapter.addItems(items);
    }

    public final void insertItem(LoadedEvent event) {
        FeedItem item = event.getItem();
        if (item != null) {
            // Only inserts when hasNoPlayableCards returns true, replacing a BlankRecord at
            // adapter index 1, the first slot after the Placeholder.
            if (hasNoPlayableCards()) {
                if (adapter.getItems().get(1) instanceof BlankRecord) {
                    adapter.removeItem(1);
                }
                adapter.addItem(1, item);
                // The adapter gets the item at index 1 while items gets it at index 0.
                items.add(0, item);
            }
        }
    }

    public final void removeItem(FeedResponse event) {
        FeedItem removedItem = event.getItem();
        FeedItem replaceItem = event.getReplacement();
        if (removedItem == null) {
            return;
        }
        if (adapter == null || adapter.getItems() == null) {
            return;
        }
        int removedIndex = -1;
        List<Object> list = adapter.getItems();
        // Matches by id rather than by reference, so a different instance of the same card is
        // found; the first match wins.
        for (int i = 0; i < list.size(); i++) {
            Object item = list.get(i);
            if (item instanceof FeedItem && ((FeedItem) item).getId() == removedItem.getId()) {
                removedIndex = i;
                break;
            }
        }
        if (removedIndex < 0) {
            return;
        }
        adapter.removeItem(removedIndex);
        // Relies on items matching the adapter's order, since the adapter index is used for both
        // lists.
        items.remove(removedIndex);
        if (replaceItem != null) {
            adapter.addItem(removedIndex, replaceItem);
            items.add(removedIndex, replaceItem);

        } else {
            // Without a replacement, a BlankRecord is put after the Placeholder when
            // hasNoPlayableCards returns true.
            if (hasNoPlayableCards()) {
                adapter.addItem(1, new BlankRecord());
            }
        }

    }

    /**
     * Returns true when the adapter list is null or holds no FeedItem whose isUnavailable() is
     * true; a single such item makes it false.
     */
    public final boolean hasNoPlayableCards() {
        List<Object> items = adapter.getItems();

        if (items == null) {
            return true;
        }

        int unavailableCount = 0;
        for (Object obj : items) {
            if (obj instanceof FeedItem && ((FeedItem) obj).isUnavailable()) {
                unavailableCount++;
            }
        }

        return unavailableCount == 0;
    }

    public final void initReporter() {
        // Built only once; the type string depends on cardStyle 1, 2 or 3, and any other style
        // keeps the default.
        if (reporter == null) {
            String type = StringDecrypt.decrypt2(new byte[]{}, 93);
            if (cardStyle == 1) {
                type = StringDecrypt.decrypt2(new byte[]{}, 89);
            } else if (cardStyle == 2) {
                type = StringDecrypt.decrypt2(new byte[]{}, 185);
            } else if (cardStyle == 3) {
                type = StringDecoder.decodeBytes(new byte[]{}, 122);
            }

            reporter = new ViewExposureChecker(null, cardSource, type, null);
        }
    }

    /**
     * The Runnable is posted on this view, so it runs on the main thread after the delay; it
     * reports the given progress and then moves the last entry to its edge-peek position.
     */
    public final void scheduleScroll(long delay, final float dragProgress) {

        this.postDelayed(new Runnable() {
            @Override
            public void run() {
                AdFragment event = AdFragment.obtain();
                event.setProgress(dragProgress);
                event.send();
                layoutManager.scrollToPositionWithOffset(layoutManager.getItemCount() - 1, ScreenUtils2.getScreenWidth(AppContextHolder.getAppContext()) - ScreenUtils2.dp2px(20));
            }
        }, delay);
    }


    /**
     * The second argument is a target offset, not an adapter position; returns early when the item
     * has no laid-out view.
     */
    public final void animateScrollTo(int position, int newPosition) {
        if (layoutManager == null) {
            return;
        }
        View startView = layoutManager.findViewByPosition(position);
        if (startView == null) {
            return;
        }
        int[] location = new int[2];
        startView.getLocationOnScreen(location);

        // Starts from the item's on-screen x, treated as its current offset, and reaches the
        // target in 200ms by calling scrollToPositionWithOffset on every frame.
        ValueAnimator animator = ValueAnimator.ofInt(location[0], newPosition);
        animator.setDuration(200);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                layoutManager.scrollToPositionWithOffset(position, value);
            }
        });
        animator.start();
    }

    public final void showPlayer(List<FeedItem> cards, int channelId) {

        // Expects cardParams and the reporter to be set, which bind and setup ensure; reports
        // exposure for the scene before starting the player.
        reporter.reportEvent(cardParams.mScene);
        DPDrawPlayActivity.Ii11LLll(cards, cardParams.mVideoCardInnerAdCodeId, cardParams.mVideoCardInnerNativeAdCodeId, channelId
                , cardParams.mScene, cardParams.mListener, cardParams.mAdListener, cardParams.mReportTopPadding, cardStyle);
        // Reports the first card passed to the player, or null when the list is null or empty.
        ComponentEventReporter.reportShow(StringDecoder.decodeBytes(new byte[]{}, 152), cardParams.mComponentPosition, cardParams.mScene,
                cards != null && !cards.isEmpty() ? cards.get(0) : null, null);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        DebugLog.log(StringDecrypt.decrypt2(new byte[]{}, 122));
        // Registers eventListener with the shared dispatcher so play, load and removal records
        // reach this view while it is on screen.
        TraceDispatcher.getInstance().register(eventListener);
        if (cardParams != null && cardParams.mListener != null) {
            // Tells the host listener the card strip is shown each time the view is attached.
            cardParams.mListener.onDPClientShow(null);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        DebugLog.log(StringDecoder.decodeBytes(new byte[]{}, 93));
        // Logs on detach and calls clearPending on the same shared dispatcher instance used for
        // registration.
        TraceDispatcher.getInstance().clearPending();

    }
}
