package app.config5;

import app.config6.DisplayConfig;
import app.provider.api.ProviderSpec;
import app.text.decrypt.StringDecrypt;
import app.util.log.Logger2;
import com.strings.codec.StringDecoder;

import java.util.HashMap;

public class RequestTracker extends ComponentBase {
    public boolean active = true;
    public int count = 0;
    public HashMap<String, Integer> sentUrls = new HashMap<>();
    public HashMap<String, Integer> sentIds = new HashMap<>();
    public int failureCount = 0;
    public HashMap<String, Integer> failedUrls = new HashMap<>();
    public HashMap<String, Integer> failedIds = new HashMap<>();

    public RequestTracker(ProviderSpec spec) {
        super(spec);
    }

    public void handleResponse(int statusCode, String pageUrl, String adId, 
                               DisplayConfig cfg) {
        if (statusCode > 0) {
            if (statusCode < 200 || statusCode >= 400) {
                failureCount++;
                failedUrls.put(pageUrl, 0);
                failedIds.put(adId, 0);
                Logger2.logDebugWith(StringDecoder.decodeBytes(new byte[]{}, 128),
                           StringDecoder.decodeBytes(new byte[]{}, 135),
                           StringDecoder.decodeBytes(new byte[]{}, 116), count);
                if (failureCount >= cfg.maxCount &&
                    failedUrls.size() >= cfg.columnCount &&
                    failedIds.size() >= cfg.rowCount) {
                    onLimitReached();
                }
            } else {
                Logger2.logDebug(StringDecoder.decodeBytes(new byte[]{}, 173),
                        StringDecrypt.decrypt2(new byte[]{}, 39),
                        StringDecoder.decodeBytes(new byte[]{}, 69));
                reset();
                active = true;
            }
        }
    }

    public final void reset() {
        Logger2.logDebug(StringDecoder.decodeBytes(new byte[]{}, 56),
                StringDecrypt.decrypt2(new byte[]{}, 208),
                StringDecoder.decodeBytes(new byte[]{}, 174));
        if (count > 0 || failureCount > 0) {
            count = 0;
            sentUrls.clear();
            sentIds.clear();
            failureCount = 0;
            failedUrls.clear();
            failedIds.clear();
        }
    }

    public final void onLimitReached() {
        Logger2.logDebugWith(StringDecoder.decodeBytes(new byte[]{}, 91),
                   StringDecrypt.decrypt2(new byte[]{}, 220),
                   StringDecoder.decodeBytes(new byte[]{}, 156),
                   active);
        notifyCallback(active);
        reset();
        active = false;
    }

    public void recordSent(String url, String adId, DisplayConfig cfg) {
        count++;
        sentUrls.put(url, 0);
        sentIds.put(adId, 0);
        Logger2.logDebugWith(StringDecrypt.decrypt2(new byte[]{}, 161),
                   StringDecrypt.decrypt2(new byte[]{}, 85),
                   StringDecoder.decodeBytes(new byte[]{}, 196),
                   count);
        if (count >= cfg.pageSize &&
            sentUrls.size() >= cfg.pageIndex &&
            sentIds.size() >= cfg.threadCount) {
            onLimitReached();
        }
    }
}
