/*
 * Shows feed items as a rotating text chain. bind inflates one styled row per item into the
 * flipper, sets animation durations and the flip interval from params, and installs a click
 * listener that opens whichever row is displayed. create builds and binds in one step; bind can
 * run again to replace every row. The flipper call at the end of bind also runs on each attach.
 */
package app.feed.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import ad.codeid.AdCodeIdProvider;
import app.cache.util.AppUtils;
import app.cache.util.ScreenUtils2;
import app.profile.model.FeedItem;
import app.sdk.init.AppContextHolder;
import app.sdk.init.ViewExposureChecker;
import app.text.decrypt.StringDecrypt;
import app.track.event.ComponentEventReporter;

import com.b.x.StringDecoder;
import com.bytedance.sdk.dp.DPWidgetTextChainParams;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.core.view.ViewFlipper2;

import java.util.List;

public class TextChainView extends FrameLayout {

    public ViewFlipper2 flipper;
    public DPWidgetTextChainParams params;
    public List<FeedItem> items;
    public ViewExposureChecker eventReporter;

    public String sceneKey;
    public TextChainView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public final void initViews() {
        // Inflation uses the app context; create also builds the view with it, so getContext here
        // returns that same context.
        View.inflate(AppContextHolder.getAppContext(), R.layout.ttdp_text_chain_view, this);
        flipper = findViewById(R.id.ttdp_view_flipper);
        flipper.setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.ttdp_text_chain_in));
        flipper.setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.ttdp_text_chain_out));
    }

    public static TextChainView create(DPWidgetTextChainParams params, List<FeedItem> items, String sceneKey) {
        TextChainView view = new TextChainView(AppContextHolder.getAppContext());
        view.bind(items, params, sceneKey);
        return view;
    }

    public void bind(@NonNull List<FeedItem> items, DPWidgetTextChainParams params, String sceneKey) {
        this.items = items;
        this.params = params;
        this.sceneKey = sceneKey;
        // A new exposure checker is made on each bind, and the click listener reads the field when
        // clicked, so it uses the one from the latest bind.
        eventReporter = new ViewExposureChecker(null, this.sceneKey, StringDecrypt.decrypt2(new byte[0], 27), null);

        // Clearing first stops rows from an earlier bind piling up and keeps each child index
        // equal to its item's index, which the click listener relies on.
        flipper.removeAllViews();
        flipper.getInAnimation().setDuration(this.params.mAnimationDuration);
        flipper.getOutAnimation().setDuration(this.params.mAnimationDuration);
        // The interval is animation time plus show time: for example, 500 and 3000 give a change
        // every 3500, truncated to int.
        flipper.setFlipInterval((int) (this.params.mAnimationDuration + this.params.mShowDuration));

        for (FeedItem item : items) {
            // Inflated with a null parent, so attributes set on the row's root in XML are not
            // applied until it is added to the flipper.
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.ttdp_text_chain_item, null);
            LinearLayout container = itemView.findViewById(R.id.ttdp_container);
            container.setBackgroundColor(this.params.mBackgroundColor);

            ImageView icon = itemView.findViewById(R.id.ttdp_icon);
            // Without a custom drawable the icon keeps the layout's default; its size is still set
            // even when it is hidden.
            if (params.mIconDrawable != null) {
                icon.setBackgroundDrawable(params.mIconDrawable);
            }
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) icon.getLayoutParams();
            // Icon sizes in params are in dp and are converted to pixels here.
            layoutParams.width = ScreenUtils2.dp2px(params.mIconWidth);
            layoutParams.height = ScreenUtils2.dp2px(params.mIconHeight);
            icon.setLayoutParams(layoutParams);
            icon.setVisibility(params.mShowIcon ? VISIBLE : GONE);

            TextView title = itemView.findViewById(R.id.ttdp_text_chain_item_text);
            title.setText(item.getTitle());
            title.setTextSize(params.mTitleTextSize);
            title.setTextColor(params.mTitleTextColor);
            if (params.mTitleTypeface != null) {
                title.setTypeface(params.mTitleTypeface);
            }

            TextView count = itemView.findViewById(R.id.ttdp_text_chain_item_count);
            count.setText(AppUtils.formatCount(item.getWatchCount(), 2) + StringDecrypt.decrypt2(new byte[0], 95));
            count.setTextSize(params.mWatchTextSize);
            count.setTextColor(params.mWatchTextColor);
            if (params.mWatchTypeface != null) {
                count.setTypeface(params.mWatchTypeface);
            }
            // GONE removes the count from the layout, so the title can take its space.
            count.setVisibility(params.mShowWatch ? VISIBLE : GONE);

            flipper.addView(itemView);
        }

        // One listener covers the whole view, not each row, and every bind replaces it.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // the item currently shown by the flipper is the one opened
                FeedItem item = TextChainView.this.items.get(flipper.getDisplayedChild());
                DPDrawPlayActivity.iLIllLLlilL(item, AdCodeIdProvider.getInstance().getCodeId(), AdCodeIdProvider.getInstance().getVideoCodeId(), params.mScene, params.mListener, params.mAdListener);
                ComponentEventReporter.reportShow(StringDecoder.decodeBytes(new byte[0], 76), params.mComponentPosition, params.mScene, item, null);
                eventReporter.reportEvent(params.mScene);
            }
        });
        // When already attached, onAttachedToWindow will not fire again, so a rebind makes the
        // flipper call here; otherwise the call waits for attach.
        if (ViewCompat.isAttachedToWindow(this)) {
            flipper.I1ll1lIi11Ill();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs on every attach, so the same flipper call repeats whenever the view is attached
        // again.
        flipper.I1ll1lIi11Ill();
    }

}
