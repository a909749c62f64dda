/*
 * Base for feed list items of type T. It holds the widget params, the click listener and the ad
 * slot id, and turns them into a ReportEvent for ad reporting. setParams and setAdSlotId need to
 * run before prepareAdRequest, because it reads both when it builds a request.
 */
package app.feed.view;

import com.bytedance.sdk.dp.DPWidgetNewsParams;

import ad.cache.ReportEvent;
import app.sdk.core.base.common.list.ItemDelegate;
import app.cache.util.ScreenUtils2;
import app.sdk.init.AppContextHolder;
import app.text.decrypt.StringDecrypt;

import java.util.HashMap;
import java.util.Map;

public abstract class NewsItemBase<T> extends ItemDelegate<T> {

    public DPWidgetNewsParams params;
    public AdLoader.ClickListener listener;
    public String adSlotId;

    public ReportEvent adRequest;
    public T item;
    public String channel;
    public AdLoader.ClickListener clickListener;

    public NewsItemBase(T data) {
        super(data);
        this.item = data;
    }

    public void prepareAdRequest(ReportEvent request) {
        // A new request is built only when none is passed in and params exist. Otherwise the
        // argument is stored as is, which leaves adRequest null when both are null.
        if (request == null && params != null) {
            Map<String, Object> extras = new HashMap<>();
            extras.put(StringDecrypt.decrypt(new byte[]{}, 26),
                    params.mIsOutside ? StringDecrypt.decrypt(new byte[]{}, 69) : StringDecrypt.decrypt(new byte[]{}, 182));
            ReportEvent tag = ReportEvent.create(params.mScene);
            tag.setLabel(params.mNewsListAdCodeId);
            tag.setExtras(extras);
            tag.setLevel(params.hashCode());
            tag.setMessage(adSlotId);
            // Screen width in dp minus the padding on both sides, for example 360 dp with mPadding
            // 16 gives 328.
            tag.setType(ScreenUtils2.px2dp(ScreenUtils2.getScreenWidth(AppContextHolder.getAppContext())) - params.mPadding * 2);
            tag.setCount(0);
            this.adRequest = tag;
        } else {
            this.adRequest = request;
        }
    }

    /**
     * 设置参数
     */
    public void setParams(DPWidgetNewsParams params) {
        this.params = params;
    }

    /**
     * 设置监听
     */
    public void setListener(AdLoader.ClickListener listener) {
        this.listener = listener;
        this.clickListener = listener;
    }

    public void setAdSlotId(String adSlotId) {
        this.adSlotId = adSlotId;
        this.channel = adSlotId;
    }
}
