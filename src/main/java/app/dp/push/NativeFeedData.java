/*
 * Adapts one feed item to the native-data interface. Getters fall back to zero or empty values
 * when no item is set. The card view is built lazily and cached, and destroy unregisters the push
 * params from the registry.
 */
package app.dp.push;

import android.view.View;

import com.bytedance.sdk.dp.DPWidgetInnerPushParams;
import com.bytedance.sdk.dp.IDPNativeData;

import app.content.feed.core.ResultSink.NewsBasePackage.BaseFeedItem;
import app.profile.model.FeedItem;
import lib.dp.lib.impl.core.push.PushRegistry;
import lib.dp.lib.impl.core.report.ReportHelper;
import lib.util.core.text.codec.TextDecoder;

import java.util.ArrayList;
import java.util.List;

public class NativeFeedData extends BaseFeedItem {
    public PushCardView cachedView;
    public DPWidgetInnerPushParams pushParams;
    public FeedItem rawItem;
    public String tag;

    public NativeFeedData(FeedItem item, DPWidgetInnerPushParams pushParams, String tag) {
        this.rawItem = item;
        this.pushParams = pushParams;
        this.tag = tag;
    }

    @Override
    public void destroy() {
        if (pushParams != null) {
            // Registry entries are keyed here by pushParams.hashCode().
            PushRegistry.getInstance().unregister(pushParams.hashCode());
        }
    }

    @Override
    public List<IDPNativeData> getApiDatas() {
        // Returns at most one DetailItem, which shares this object's tag and push params. The list
        // is empty when no item is set.
        List<IDPNativeData> list = new ArrayList<>();
        if (rawItem != null) {
            list.add(new DetailItem(rawItem, tag, pushParams));
        }
        return list;
    }

    @Override
    public int getCommentCount() {
        return rawItem == null ? 0 : rawItem.getCommentCount();
    }

    @Override
    public long getPublishTime() {
        // The item's publish time is scaled by 1000 in long arithmetic, so 1234 becomes 1234000.
        return rawItem == null ? 0L : rawItem.getPublishTime() * 1000L;
    }

    @Override
    public String getTitle() {
        return rawItem == null ? "" : rawItem.getTitle();
    }

    @Override
    public String getUserName() {
        // An empty name covers both a missing item and an item without a user.
        return rawItem == null || rawItem.getUser() == null ? "" : rawItem.getUser().getName();
    }

    @Override
    public View getView() {
        // The view is created on the first request and reused afterwards. showInnerPush only shows
        // it if getView has already run.
        if (cachedView == null) {
            cachedView = PushCardView.create(pushParams, rawItem, tag);
        }
        return cachedView;
    }

    @Override
    public void reportShow() {
        super.reportShow();

        String tag = TextDecoder.decodeBytes(new byte[]{}, 123);
        ReportHelper.reportClick(tag, pushParams.mComponentPosition, pushParams.mScene, rawItem, null);
    }

    @Override
    public void showInnerPush() {
        super.showInnerPush();
        if (cachedView != null) {
            cachedView.show();
        }
    }
}
