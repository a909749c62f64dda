/*
 * Waits for a view to become visible, then reports one exposure event. startPolling stores the
 * event name and posts message 1 to a main-looper WeakHandler. onMessage checks visibility against
 * a tab index chosen from type, and re-posts itself one second later while the view is hidden. On
 * success it stops polling and sends the event, subject to a same-day limit.
 */
package app.sdk.init;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.b.x.StringDecoder;

import app.config.NewsConfig;
import analytics.params.EventParams;
import app.cache.util.AppUtils;
import app.cache.util.ViewVisibility;
import app.cache.util.WeakHandler;
import app.text.decrypt.StringDecrypt;

import java.util.Map;

public class ViewExposureChecker implements WeakHandler.Callback2 {
    public final Handler handler = new WeakHandler(Looper.getMainLooper(), this);
    public View view;
    public String sceneId;

    // 事件名称发送的时候才赋值
    public String eventName;
    public String type;
    public int showCount;
    public long lastShowTime;

    // 事件参数
    public final Map<String, Object> extras;

    public ViewExposureChecker(View view, String sceneId, String type, Map<String, Object> params) {
        this.view = view;
        this.sceneId = sceneId;
        this.type = type;
        this.extras = params;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Removes every pending message on this handler, which ends the one-second loop; onMessage
     * calls it before reporting so that no queued check fires again.
     */
    public void cancelPolling() {
        // 取消所有的消息
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 根据type取判断view是否可见时用的值
     */
    public final int resolveTabIndex() {
        // A null type matches none of the constants and falls through to the default tab index.
        if (StringDecrypt.decrypt(new byte[]{}, 65).equals(type) || StringDecoder.decode(new byte[]{}, 35).equals(type)) {
            return NewsConfig.getInstance().getPrimaryTabIndex();
        } else if (StringDecoder.decode(new byte[]{}, 17).equals(type)) {
            return NewsConfig.getInstance().getSecondaryTabIndex();
        } else {
            return NewsConfig.getInstance().getDefaultTabIndex();
        }
    }

    @Override
    public void onMessage(Message msg) {
        switch (msg.what) {
            case 1: // 轮询看view是否可见
                int tabIndex = resolveTabIndex();
                if (ViewVisibility.isVisible(view, tabIndex)) {
                    // 找到了停止轮询后发送消息
                    cancelPolling();
                    reportEvent(eventName);
                } else {
                    // 没有找到继续轮询
                    handler.sendEmptyMessageDelayed(1, 1000L);
                }
                break;
            default:
                break;
        }
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public void reportEvent(String eventName) {
        // Empty scene or type ends here before showCount changes, so such calls do not count
        // toward the limit.
        if (TextUtils.isEmpty(sceneId) || TextUtils.isEmpty(type)) {
            return;
        }
        //判断上一次显示事件是否是当天
        showCount++;
        // Once a send has set lastShowTime, later calls on the same day are dropped when showCount
        // exceeds 3. Dropped calls still raise showCount, because lastShowTime changes only on a
        // send.
        if (AppUtils.isSameDay(System.currentTimeMillis(), lastShowTime)) {
            if (showCount > 3) {
                return;
            }
        } else if (lastShowTime != 0L) {
            // A new day resets the count; the lastShowTime != 0 check leaves the very first
            // report's count at 1.
            showCount = 0;
        }
        lastShowTime = System.currentTimeMillis();
        EventParams event = EventParams.create(sceneId, StringDecoder.decode(new byte[]{}, 4), eventName, extras);
        event.putString(StringDecrypt.decrypt(new byte[]{}, 8), type);
        event.putString(StringDecoder.decode(new byte[]{}, 4), sceneId);
        event.send();
    }

    public void startPolling(String eventName) {
        this.eventName = eventName;
        handler.sendEmptyMessage(1);
    }

}
