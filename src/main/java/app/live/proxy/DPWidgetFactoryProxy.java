package app.live.proxy;

import android.content.Context;

import com.bytedance.sdk.dp.DPApiScene;
import com.bytedance.sdk.dp.DPUser;
import com.bytedance.sdk.dp.DPWidgetBannerParams;
import com.bytedance.sdk.dp.DPWidgetBubbleParams;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.DPWidgetGridParams;
import com.bytedance.sdk.dp.DPWidgetInnerPushParams;
import com.bytedance.sdk.dp.DPWidgetLiveCardParams;
import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.DPWidgetTextChainParams;
import com.bytedance.sdk.dp.DPWidgetUniversalParams;
import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.DPWidgetVideoParams;
import com.bytedance.sdk.dp.DPWidgetVideoSingleCardParams;
import com.bytedance.sdk.dp.IDPNativeData;
import com.bytedance.sdk.dp.IDPWidget;
import com.bytedance.sdk.dp.IDPWidgetFactory;

import org.json.JSONObject;

import app.banner.loader.BannerWidgetLoader;
import app.bubble.view.BubbleWidgetFactory;
import app.cache.util.NewsDetailOpener;
import app.cache.util.SignedRequestHelper;
import app.dp.feed.model.NewsNavigator;
import app.dp.push.FeedLoader;
import app.dp.video.singlecard.VideoFeedLoader;
import app.draw.ui.DrawFragment;
import app.feed.core.news.ui.view.AdTemplateView;
import app.feed.grid.GridFragment;
import app.feed.view.DrawPageFragment;
import app.feed.view.NewsEnterManager;
import app.feed.widget.TextChainFactory;
import app.gesture.callback.LiveCardFragment;
import app.sdk.init.EventLogger;
import app.sdk.init.SdkConfig2;
import app.sdk.init.SdkUtils;
import app.videocard.view.AdCardLoader;

/**
 * The content SDK's widget factory behind SolveVik.factory(): each call builds the SDK's own widget (a feed
 * fragment) or loads a small widget and hands it to the host's callback.
 */
public final class DPWidgetFactoryProxy implements IDPWidgetFactory {
    public static final DPWidgetFactoryProxy INSTANCE = new DPWidgetFactoryProxy();

    /** The card styles of the video cards. */
    private static final int CARD_STYLE_NORMAL = 1;
    private static final int CARD_STYLE_SMALL = 2;
    private static final int CARD_STYLE_CUSTOM = 3;

    public IDPWidget createDraw(DPWidgetDrawParams params) {
        DrawFragment fragment = new DrawFragment();
        fragment.setDrawParams(params == null ? new DPWidgetDrawParams() : params);
        return fragment;
    }

    public IDPWidget createGrid(DPWidgetGridParams params) {
        GridFragment fragment = new GridFragment();
        fragment.setGridParams(params == null ? new DPWidgetGridParams() : params);
        return fragment;
    }

    public IDPWidget createDoubleFeed(DPWidgetGridParams params) {
        DPWidgetGridParams grid = params == null ? new DPWidgetGridParams() : params;
        grid.mCardStyle = 2;
        return createGrid(grid);
    }

    public IDPWidget createNewsTabs(DPWidgetNewsParams params) {
        DrawPageFragment fragment = new DrawPageFragment();
        fragment.setParams(params == null ? DPWidgetNewsParams.obtain() : params);
        return fragment;
    }

    public IDPWidget createNewsOneTab(DPWidgetNewsParams params) {
        return new AdTemplateView(params == null ? DPWidgetNewsParams.obtain() : params);
    }

    public IDPWidget createLiveCard(DPWidgetLiveCardParams params) {
        LiveCardFragment fragment = new LiveCardFragment();
        fragment.setParams(params == null ? new DPWidgetLiveCardParams() : params);
        return fragment;
    }

    public void createLiveEntrance(Context context, IDPWidgetFactory.ILiveEntranceCallback callback) {
        LiveServiceProxy.INSTANCE.init(context, callback);
    }

    public void enterByApi(DPWidgetNewsParams params, String data, IDPWidgetFactory.IEnterListener listener) {
        NewsEnterManager.getInstance().enterFromScheme(params, data, listener);
    }

    public void enterNewsDetail(DPWidgetNewsParams params, long groupId, String category) {
        NewsNavigator.create().openNews(params, groupId, category);
    }

    public void enterVideoDetail(DPWidgetVideoParams params, long groupId, String category) {
        NewsNavigator.create().openVideo(params, groupId, category);
    }

    public String getApiParams() {
        return SdkUtils.buildQueryString();
    }

    public String getApiParams(DPApiScene scene) {
        return SignedRequestHelper.getInstance().buildSceneParams(scene);
    }

    public void loadBanner(DPWidgetBannerParams params, IDPWidgetFactory.Callback callback) {
        BannerWidgetLoader.getInstance().load(params, callback);
    }

    public void loadBubble(DPWidgetBubbleParams params, IDPWidgetFactory.Callback callback) {
        BubbleWidgetFactory.create().createWidget(params, callback);
    }

    public void loadVideoCard(DPWidgetVideoCardParams params, IDPWidgetFactory.Callback callback) {
        loadCard(params, callback, CARD_STYLE_NORMAL);
    }

    public void loadSmallVideoCard(DPWidgetVideoCardParams params, IDPWidgetFactory.Callback callback) {
        loadCard(params, callback, CARD_STYLE_SMALL);
    }

    public void loadCustomVideoCard(DPWidgetVideoCardParams params, IDPWidgetFactory.Callback callback) {
        loadCard(params, callback, CARD_STYLE_CUSTOM);
    }

    private void loadCard(DPWidgetVideoCardParams params, IDPWidgetFactory.Callback callback, int style) {
        DPWidgetVideoCardParams card = params == null ? new DPWidgetVideoCardParams() : params;
        card.mCardStyle = style;
        AdCardLoader loader = new AdCardLoader();
        loader.setCardParams(card);
        loader.requestAd(callback, 0);
    }

    public void loadVideoSingleCard(DPWidgetVideoSingleCardParams params, IDPWidgetFactory.Callback callback) {
        VideoFeedLoader.create().load(params, callback, 0);
    }

    public void loadVideoSingleCard4News(DPWidgetVideoSingleCardParams params, IDPWidgetFactory.Callback callback) {
        VideoFeedLoader.create().load(params, callback, 1);
    }

    public void loadInnerPush(DPWidgetInnerPushParams params, IDPWidgetFactory.Callback callback) {
        FeedLoader.create().load(params, callback);
    }

    public void loadTextChain(DPWidgetTextChainParams params, IDPWidgetFactory.Callback callback) {
        TextChainFactory.create().loadTextChain(params, callback);
    }

    public void loadUniversalVideo(DPWidgetUniversalParams params, IDPWidgetFactory.Callback callback) {
        feed.loader.LoaderFactory.create().loadFeed(params, callback);
    }

    public void loadNativeNews(DPWidgetNewsParams params, IDPNativeData.DPNativeDataListener listener) {
        NewsNavigator.create().loadNews(params, listener);
    }

    public void loadNativeVideo(DPWidgetVideoParams params, IDPNativeData.DPNativeDataListener listener) {
        NewsNavigator.create().loadVideo(params, listener);
    }

    public void notifyUserInfo(DPUser user) {
        SdkConfig2.user = user;
    }

    public void pushNews(DPWidgetNewsParams params) {
        NewsDetailOpener.openNewsDetail(params);
    }

    public void uploadLog(String category, String tag, JSONObject json) {
        EventLogger.getInstance().logEvent(category, tag, json);
    }
}
