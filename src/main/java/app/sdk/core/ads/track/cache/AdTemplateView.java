package app.sdk.core.ads.track.cache;

import com.guard.text.StringDecoder;

import app.profile.model.FeedItem;
import analytics.params.EventParams;
import app.cache.util.DebugLog;
import app.text.decrypt.StringDecrypt;

public class AdTemplateView {
    public static volatile AdTemplateView instance;
    // Sent as 1 with the first launch report only, then cleared.
    public boolean firstRun = true;

    public static AdTemplateView getInstance() {
        if (instance == null) {
            synchronized (AdTemplateView.class) {
                if (instance == null) {
                    instance = new AdTemplateView();
                }
            }
        }
        return instance;
    }

    public final String keyOf(ReportEvent event) {
        return event == null ? "" : event.getMessage();
    }

    public final String nameOf(ReportEvent event) {
        return event == null ? "" : event.getLabel();
    }

    public final String typeOf(ReportEvent event) {
        return event == null ? "" : event.getCategory();
    }

    public void reportOpen(ReportEvent event) {
        if (!AdViewUtil.hasAdSdk()) return;
        EventParams params = EventParams.create(keyOf(event), StringDecoder.decodeBytes(new byte[]{}, 238), typeOf(event), event == null ? null : event.getExtras());
        params.putString(StringDecoder.decodeBytes(new byte[]{}, 40), nameOf(event));
        params.send();
        DebugLog.log(StringDecoder.decodeBytes(new byte[]{}, 204) + nameOf(event));
    }

    public void reportClose(ReportEvent event) {
        if (!AdViewUtil.hasAdSdk()) return;
        EventParams params = EventParams.create(keyOf(event), StringDecoder.decodeBytes(new byte[]{}, 38), typeOf(event), event == null ? null : event.getExtras());
        params.putString(StringDecoder.decodeBytes(new byte[]{}, 251), nameOf(event));
        params.send();
        DebugLog.log(StringDecoder.decodeBytes(new byte[]{}, 37) + nameOf(event));
    }

    public void reportMetrics(ReportEvent event, int total, int scaled, int block, int maxBlocks) {
        if (!AdViewUtil.hasAdSdk()) return;
        EventParams params = EventParams.create(keyOf(event), StringDecoder.decodeBytes(new byte[]{}, 123), typeOf(event), event == null ? null : event.getExtras());
        params.putString(StringDecoder.decodeBytes(new byte[]{}, 244), nameOf(event));
        params.putInt(StringDecrypt.decrypt(new byte[]{}, 239), total);
        params.putInt(StringDecrypt.decrypt(new byte[]{}, 240), scaled);
        params.putInt(StringDecoder.decodeBytes(new byte[]{}, 65), block);
        params.putInt(StringDecoder.decodeBytes(new byte[]{}, 148), maxBlocks);
        params.send();
        DebugLog.log(StringDecrypt.decrypt(new byte[]{}, 143) + keyOf(event) + StringDecoder.decodeBytes(new byte[]{}, 226) + nameOf(event));
    }

    public void reportProgress(ReportEvent event, int progress) {
        if (!AdViewUtil.hasAdSdk()) return;
        EventParams params = EventParams.create(keyOf(event), StringDecrypt.decrypt(new byte[]{}, 11), typeOf(event), event == null ? null : event.getExtras());
        params.putString(StringDecrypt.decrypt(new byte[]{}, 212), nameOf(event));
        params.putInt(StringDecrypt.decrypt(new byte[]{}, 67), progress);
        params.send();
        DebugLog.log(StringDecrypt.decrypt(new byte[]{}, 181) + keyOf(event) + StringDecrypt.decrypt(new byte[]{}, 196) + nameOf(event));
    }

    public void reportCancel(ReportEvent event) {
        if (!AdViewUtil.hasAdSdk()) return;
        EventParams params = EventParams.create(keyOf(event), StringDecoder.decodeBytes(new byte[]{}, 18), typeOf(event), event == null ? null : event.getExtras());
        params.putString(StringDecrypt.decrypt(new byte[]{}, 180), nameOf(event));
        params.send();
        DebugLog.log(StringDecoder.decodeBytes(new byte[]{}, 97) + nameOf(event));
    }

    public void reportError(ReportEvent event) {
        if (!AdViewUtil.hasAdSdk()) return;
        EventParams params = EventParams.create(keyOf(event), StringDecrypt.decrypt(new byte[]{}, 131), typeOf(event), event == null ? null : event.getExtras());
        params.putString(StringDecrypt.decrypt(new byte[]{}, 88), nameOf(event));
        params.send();
        DebugLog.log(StringDecoder.decodeBytes(new byte[]{}, 57) + nameOf(event));
    }

    public void reportComplete(ReportEvent event) {
        if (!AdViewUtil.hasAdSdk()) return;
        EventParams params = EventParams.create(keyOf(event), StringDecrypt.decrypt(new byte[]{}, 177), typeOf(event), event == null ? null : event.getExtras());
        params.putString(StringDecrypt.decrypt(new byte[]{}, 222), nameOf(event));
        params.send();
        DebugLog.log(StringDecoder.decodeBytes(new byte[]{}, 87) + nameOf(event));
    }

    public void reportPause(ReportEvent event) {
        if (!AdViewUtil.hasAdSdk()) return;
        EventParams params = EventParams.create(keyOf(event), StringDecrypt.decrypt(new byte[]{}, 236), typeOf(event), event == null ? null : event.getExtras());
        params.putString(StringDecrypt.decrypt(new byte[]{}, 166), nameOf(event));
        params.send();
        DebugLog.log(StringDecoder.decodeBytes(new byte[]{}, 139) + nameOf(event));
    }

    public void reportResult(ReportEvent event, FeedItem style, boolean flag) {
        EventParams params = EventParams.create(keyOf(event), StringDecoder.decodeBytes(new byte[]{}, 68), typeOf(event), event == null ? null : event.getExtras());
        params.putString(StringDecoder.decodeBytes(new byte[]{}, 87), nameOf(event));
        params.putString(StringDecoder.decodeBytes(new byte[]{}, 19), style != null ? style.getTitle() : "");
        params.putString(StringDecoder.decodeBytes(new byte[]{}, 28), style != null ? style.getDescription() : "");
        params.putString(StringDecrypt.decrypt(new byte[]{}, 250), style != null ? style.getUrl() : "");
        params.putInt(StringDecoder.decodeBytes(new byte[]{}, 188), flag ? 1 : 0);
        params.send();
        DebugLog.log(StringDecrypt.decrypt(new byte[]{}, 38) + nameOf(event));
    }

    public void reportDetail(ReportEvent event, FeedItem style) {
        EventParams params = EventParams.create(keyOf(event), StringDecrypt.decrypt(new byte[]{}, 22), typeOf(event), event == null ? null : event.getExtras());
        params.putString(StringDecrypt.decrypt(new byte[]{}, 136), nameOf(event));
        params.putString(StringDecrypt.decrypt(new byte[]{}, 228), style != null ? style.getTitle() : "");
        params.putString(StringDecoder.decodeBytes(new byte[]{}, 105), style != null ? style.getDescription() : "");
        params.putString(StringDecoder.decodeBytes(new byte[]{}, 81), style != null ? style.getUrl() : "");
        params.send();
        DebugLog.log(StringDecrypt.decrypt(new byte[]{}, 91) + nameOf(event));
    }

    public void reportSummary(ReportEvent event, FeedItem style) {
        EventParams params = EventParams.create(keyOf(event), StringDecoder.decodeBytes(new byte[]{}, 127), typeOf(event), event == null ? null : event.getExtras());
        params.putString(StringDecoder.decodeBytes(new byte[]{}, 63), nameOf(event));
        params.putString(StringDecrypt.decrypt(new byte[]{}, 224), style != null ? style.getTitle() : "");
        params.putString(StringDecoder.decodeBytes(new byte[]{}, 196), style != null ? style.getDescription() : "");
        params.putString(StringDecrypt.decrypt(new byte[]{}, 145), style != null ? style.getUrl() : "");
        params.send();
        DebugLog.log(StringDecrypt.decrypt(new byte[]{}, 221) + nameOf(event));
    }

    public void reportValue(ReportEvent event, int value, String style) {
        if (!AdViewUtil.hasAdSdk()) return;
        EventParams params = EventParams.create(keyOf(event), StringDecoder.decodeBytes(new byte[]{}, 52), typeOf(event), event == null ? null : event.getExtras());
        params.putString(StringDecrypt.decrypt(new byte[]{}, 108), nameOf(event));
        params.putLong(StringDecoder.decodeBytes(new byte[]{}, 189), value);
        params.putString(StringDecrypt.decrypt(new byte[]{}, 252), style);
        params.send();
        DebugLog.log(StringDecrypt.decrypt(new byte[]{}, 175) + keyOf(event) + StringDecrypt.decrypt(new byte[]{}, 126) + nameOf(event));
    }

    public void reportFirstLaunch(ReportEvent event) {
        if (!AdViewUtil.hasAdSdk()) return;
        EventParams params = EventParams.create(keyOf(event), StringDecoder.decodeBytes(new byte[]{}, 242), typeOf(event), event == null ? null : event.getExtras());
        params.putString(StringDecrypt.decrypt(new byte[]{}, 11), nameOf(event));
        params.putInt(StringDecrypt.decrypt(new byte[]{}, 191), firstRun ? 1 : 0);
        params.send();
        if (firstRun) {
            firstRun = false;
        }
        DebugLog.log(StringDecoder.decodeBytes(new byte[]{}, 77) + keyOf(event) + StringDecrypt.decrypt(new byte[]{}, 198) + nameOf(event));
    }

    public void reportRetry(ReportEvent event, FeedItem style) {
        EventParams params = EventParams.create(keyOf(event), StringDecoder.decodeBytes(new byte[]{}, 224), typeOf(event), event == null ? null : event.getExtras());
        params.putString(StringDecoder.decodeBytes(new byte[]{}, 90), nameOf(event));
        params.putString(StringDecrypt.decrypt(new byte[]{}, 235), style != null ? style.getTitle() : "");
        params.putString(StringDecrypt.decrypt(new byte[]{}, 140), style != null ? style.getDescription() : "");
        params.putString(StringDecoder.decodeBytes(new byte[]{}, 150), style != null ? style.getUrl() : "");
        params.send();
        DebugLog.log(StringDecoder.decodeBytes(new byte[]{}, 161) + nameOf(event));
    }

    public void reportFailure(ReportEvent event, FeedItem style) {
        EventParams params = EventParams.create(keyOf(event), StringDecrypt.decrypt(new byte[]{}, 226), typeOf(event), event == null ? null : event.getExtras());
        params.putString(StringDecoder.decodeBytes(new byte[]{}, 141), nameOf(event));
        params.putString(StringDecrypt.decrypt(new byte[]{}, 211), style != null ? style.getTitle() : "");
        params.putString(StringDecoder.decodeBytes(new byte[]{}, 170), style != null ? style.getDescription() : "");
        params.putString(StringDecrypt.decrypt(new byte[]{}, 24), style != null ? style.getUrl() : "");
        params.send();
        DebugLog.log(StringDecoder.decodeBytes(new byte[]{}, 195) + nameOf(event));
    }

}
