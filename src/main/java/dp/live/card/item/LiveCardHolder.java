/*
 * Hosts a card view inside a list row's frame layout and fills it from the feed item's JSON. A
 * fresh row gets a newly created card, and a recycled row rewraps the card it already holds. On
 * the first bind after the recycler view reports its init flag, the holder posts a one-time
 * refresh of this item's position and then clears the flag. When attached, the row is sized from
 * the recycler view's width, and on detach the card reference is dropped.
 */
package dp.live.card.item;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.string.codec.StringDecoder;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.bulivecard.LiveCardRecyclerView;

import app.cache.util.ScreenUtils2;
import app.gesture.callback.ViewWrapper;
import app.profile.model.FeedItem;

import org.json.JSONException;

import app.sdk.core.base.common.list.ItemDelegate;
import app.sdk.core.base.common.list.ItemViewHolder;
import dp.core.base.live.card.adapter.LiveCardAdapter;

public class LiveCardHolder extends ItemDelegate<FeedItem> {
    /**
     * Host list: it supplies the context for new cards, the adapter used to find this item's
     * position, and the width used to size the row.
     */
    public LiveCardRecyclerView recyclerView;
    /**
     * Reassigned on every bind and set to null on detach, so updateCard works only while a bind is
     * in progress.
     */
    public ViewWrapper liveCard;

    public LiveCardHolder(FeedItem data, LiveCardRecyclerView recyclerView) {
        super(data);
        this.recyclerView = recyclerView;
    }

    @Override
    public int getViewType() {
        return R.layout.ttdp_item_live_card;
    }

    @Override
    public void bindView(ItemViewHolder holder) {
        FrameLayout frameLayout = (FrameLayout) holder.findView(R.id.ttdp_live_card_item_frame);
        holder.setTag2(R.id.ttdp_live_card_item_frame, data);
        // An empty frame means a newly inflated row. Otherwise the recycled child is rewrapped and
        // removed before it is refreshed and added back, so the frame does not collect extra
        // children.
        if (frameLayout.getChildCount() == 0) {
            liveCard = ViewWrapper.create(recyclerView.getContext(), 1, 3);
            updateCard();
            if (liveCard.getView() != null) {
                frameLayout.addView(liveCard.getView());
            }
        } else {
            liveCard = ViewWrapper.of(frameLayout.getChildAt(0));
            frameLayout.removeAllViews();
            updateCard();
            if (liveCard.getView() != null) {
                frameLayout.addView(liveCard.getView());
            }
        }

        // First bind after init: refresh this item's position once the view is posted
        if (recyclerView.isInit()) {
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    // The runnable runs later, so by then the adapter may be gone or the row may
                    // have left the list; both are checked before notifying.
                    if (recyclerView.getAdapter() != null && recyclerView.containsView(holder.itemView)) {
                        recyclerView.notifyItemChanged(((LiveCardAdapter) (recyclerView.getAdapter())).indexOf(data));
                    }
                }
            });
            // Cleared at once, before the posted runnable runs, so only the first bind after init
            // schedules the refresh.
            recyclerView.setInit(false);
        }

    }

    public final void updateCard() {
        String templateId;
        try {
            // A missing key throws JSONException and falls back to an empty id; the same id is
            // passed twice below.
            templateId = data.getJson().getString(StringDecoder.decodeBytes(new byte[]{}, 129));
        } catch (JSONException e) {
            templateId = "";
        }
        liveCard.updateData(data.getJson().toString(), StringDecoder.decodeBytes(new byte[]{}, 97), templateId, templateId, false, false, false);

    }

    @Override
    public void onViewDetached(ItemViewHolder holder) {
        super.onViewDetached(holder);
        liveCard = null;
    }

    @Override
    public void onAttachView(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            int width = recyclerView.getWidth();
            // Width is zero before layout, so the size is kept but the params are still reapplied.
            // For example, width 1080 with dp2px(6) giving 18 yields height 1062.
            if (width > 0) {
                params.width = width;
                params.height = width - ScreenUtils2.dp2px(6.0F);
            }
            view.setLayoutParams(params);
        }
    }

}
