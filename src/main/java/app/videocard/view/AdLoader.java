package app.videocard.view;

import android.view.View;

import com.bytedance.sdk.dp.DPWidgetVideoCardParams;

import java.util.List;

import ad.cache.ReportEvent;
import app.content.feed.core.ResultSink.NewsBasePackage.BaseFeedItem;
import app.profile.model.FeedItem;
import app.sdk.init.AppContextHolder;

/**
 * The video card that the card loader hands to the host: the loaded videos (for the player it opens), the card's
 * list with its ad places, and the card's settings; its view is a {@link VideoCardView} made on first ask.
 */
public class AdLoader extends BaseFeedItem {
    public final List<FeedItem> cards;
    public final List<Object> items;
    public final DPWidgetVideoCardParams cardParams;
    public final int cardStyle;
    public final ReportEvent adSlot;
    public final String source;
    public View view;

    public AdLoader(List<FeedItem> cards, List<Object> items, DPWidgetVideoCardParams cardParams, int cardStyle,
                    ReportEvent adSlot, String source) {
        this.cards = cards;
        this.items = items;
        this.cardParams = cardParams;
        this.cardStyle = cardStyle;
        this.adSlot = adSlot;
        this.source = source;
    }

    @Override
    public View getView() {
        if (view == null) {
            android.content.Context context = cardParams != null && cardParams.mActivity != null
                    ? cardParams.mActivity : AppContextHolder.getAppContext();
            view = VideoCardView.create(context, cardParams, (List) cards, items, cardStyle, adSlot, source);
        }
        return view;
    }

    @Override
    public void destroy() {
        view = null;
    }
}
