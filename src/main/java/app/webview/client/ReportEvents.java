/*
 * Builds event reports and sends them from a background pool. The two factory methods fill in only
 * the type, url and params. The caller must then chain the setters for snapshot, callback item,
 * quality, title and timestamp before passing the request to report. report drops requests with no
 * snapshot and queues a SendTask. The task checks the snapshot's colors against the quality value,
 * then builds an EventParams carrying the feed item's identifiers and sends it.
 */
package app.webview.client;

import android.graphics.Bitmap;

import app.cache.util.DebugLog;
import app.cache.util.ScreenCapture;
import app.profile.model.FeedItem;
import app.text.decrypt.StringDecrypt;
import app.thread.pool.PriorityTask;
import app.thread.pool.TaskExecutor;

import analytics.params.EventParams;

import com.text.codec.StringDecoder;

import java.util.Map;

/**
 * 打点管理
 */
public class ReportEvents {
    /**
     * Lazily created singleton using double-checked locking; volatile makes a thread that sees a
     * non-null value also see the fully constructed object.
     */
    public static volatile ReportEvents instance;

    public static ReportEvents getInstance() {
        if (instance == null) {
            synchronized (ReportEvents.class) {
                if (instance == null) {
                    instance = new ReportEvents();
                }
            }
        }
        return instance;
    }

    /**
     * Only type, url and params are set here. snapshot and callback stay null, so report returns
     * silently unless setSnapshot is chained, and sendPayload sends nothing unless setCallback is
     * too.
     */
    public static ReportRequest createEvent(String url, Map<String, Object> params) {
        ReportRequest request = new ReportRequest();
        request
                .setType(ReportRequest.TYPE_NORMAL)
                .setUrl(url)
                .setParams(params);
        return request;
    }

    /**
     * Same as createEvent but TYPE_POST, which makes sendPayload use the second event type string
     * and leave out the item index.
     */
    public static ReportRequest createPriorityEvent(String url, Map<String, Object> params) {
        ReportRequest request = new ReportRequest();
        request
                .setType(ReportRequest.TYPE_POST)
                .setUrl(url)
                .setParams(params);
        return request;
    }

    /**
     * A missing snapshot is rejected here before any thread hop, and again in run; otherwise the
     * type and timestamp are logged and the request is queued.
     */
    public void report(ReportRequest data) {
        if (data == null || data.snapshot == null) {
            return;
        }

        DebugLog.log(StringDecoder.decodeBytes(new byte[]{}, 186), StringDecoder.decodeBytes(new byte[]{}, 38) + data.type + StringDecrypt.decrypt2(new byte[]{}, 35) + data.timestamp);

        // The task keeps a reference to this same request object, so setter calls made after
        // report can change what the pool thread sends.
        TaskExecutor.getInstance()
                .execute(new SendTask(data));
    }

    /**
     * Pool task that runs the checks and the send away from the caller's thread.
     */
    public static class SendTask extends PriorityTask {
        public ReportRequest request;

        public SendTask(ReportRequest request) {
            this.request = request;
        }

        @Override
        public void run() {
            if (this.request == null) {
                return;
            }

            Bitmap snapshot = this.request.snapshot;
            if (snapshot == null) {
                return;
            }
            // A false result from ScreenCapture.checkBitmapColors for this snapshot and quality
            // drops the event without logging.
            if (!ScreenCapture.checkBitmapColors(snapshot, this.request.quality)) {
                return;
            }

            // Any Throwable from building or sending is logged and swallowed, so it never escapes
            // into the executor.
            try {
                sendPayload(this.request.url);
            } catch (Throwable e) {
                DebugLog.logException(StringDecrypt.decrypt2(new byte[]{}, 11), StringDecoder.decodeBytes(new byte[]{}, 13), e);
            }
        }

        /**
         * The url is passed as an argument, but every other value is read from the request field.
         * With no callback item nothing is sent. A type 1 request gets item id, item type,
         * timestamp and item index; a type 2 request gets the first three only. For any other
         * type, eventType stays null and is still passed to EventParams.create.
         */
        public final void sendPayload(String url) {
            if (request == null || request.callback == null) {
                return;
            }
            String eventType = null;
            if (request.type == ReportRequest.TYPE_NORMAL) {
                eventType = StringDecoder.decodeBytes(new byte[]{}, 120);
            } else if (request.type == ReportRequest.TYPE_POST) {
                eventType = StringDecrypt.decrypt2(new byte[]{}, 130);
            }
            EventParams params = EventParams.create(this.request.title, eventType, url, this.request.params);

            params.putLong(StringDecrypt.decrypt2(new byte[]{}, 172), this.request.callback.getItemId());
            params.putInt(StringDecoder.decodeBytes(new byte[]{}, 232), this.request.callback.getItemType());
            params.putLong(StringDecrypt.decrypt2(new byte[]{}, 147), request.timestamp);
            if (this.request.type == ReportRequest.TYPE_NORMAL) {
                params.putInt(StringDecrypt.decrypt2(new byte[]{}, 181), this.request.callback.getItemIndex());
            }

            params.send();
        }

    }

    /**
     * Mutable request shared between the caller and SendTask. type is 1 for normal and 2 for post,
     * and timestamp and quality default to 0 when their setters are not called.
     */
    public static class ReportRequest {
        public static final int TYPE_POST = 2;
        public static final int TYPE_NORMAL = 1;
        public int type;
        public String url;
        public Map<String, Object> params;
        public Bitmap snapshot;
        public String title;
        public int quality;
        public long timestamp;
        public FeedItem callback;

        public ReportRequest setTitle(String title) {
            this.title = title;
            return this;
        }

        public ReportRequest setCallback(FeedItem item) {
            this.callback = item;
            return this;
        }

        public ReportRequest setType(int type) {
            this.type = type;
            return this;
        }

        public ReportRequest setSnapshot(Bitmap snapshot) {
            this.snapshot = snapshot;
            return this;
        }

        public ReportRequest setQuality(int quality) {
            this.quality = quality;
            return this;
        }

        public ReportRequest setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public ReportRequest setParams(Map<String, Object> params) {
            this.params = params;
            return this;
        }

        public ReportRequest setUrl(String url) {
            this.url = url;
            return this;
        }
    }

}
