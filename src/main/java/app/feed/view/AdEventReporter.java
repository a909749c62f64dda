/*
 * Sends analytics events for an ad item. An instance holds a tag and an extras map, and each
 * report method builds an EventParams from them and the call's arguments, adds keyed values, then
 * sends it. resolveTag picks a label from the tag, and reportEventWithCounts and reportIfValid
 * attach that label to their events. Only reportIfValid checks its input first and tells the
 * caller whether anything was sent.
 */
package app.feed.view;

import android.text.TextUtils;

import analytics.params.EventParams;
import app.cache.util.DebugLog;
import app.text.decrypt.StringDecrypt;
import com.text.codec.StringDecoder;

import java.util.Map;

/**
 * 广告事件上报器
 */
public class AdEventReporter {

    public String tag;
    public Map<String, Object> extras;

    public AdEventReporter(String tag, Map<String, Object> extras) {
        this.tag = tag;
        this.extras = extras;
    }

    /**
     * Always passes destroyed as false, so only the tag comparison decides the label.
     */
    public static String resolveTag(String tag) {
        return resolveLabel(tag, false);
    }

    /**
     * Chooses one of three decoded labels. A destroyed item takes priority over everything else.
     * Otherwise a tag that differs from the decoded reference value gets the third label, and only
     * a matching tag keeps the first.
     */
    public static String resolveLabel(String tag, boolean destroyed) {
        String prefix = StringDecoder.decode(new byte[]{}, 83);
        if (destroyed) {
            prefix = StringDecoder.decode(new byte[]{}, 37);
        } else if (!StringDecrypt.decrypt(new byte[]{}, 166).equals(tag)) {
            prefix = StringDecoder.decode(new byte[]{}, 172);
        }
        return prefix;
    }

    public void reportEvent(long groupId, String eventTag) {
        EventParams params = EventParams.create(tag, StringDecrypt.decrypt(new byte[]{}, 94), eventTag, extras);
        params.putString(StringDecoder.decode(new byte[]{}, 48), tag);
        params.putLong(StringDecrypt.decrypt(new byte[]{}, 74), groupId);
        params.send();
    }

    /**
     * count is widened to long for its field, while time and bindIdexpire are sent as ints.
     */
    public void reportEventWithCounts(long groupId, int count, int time, int bindIdexpire, String eventTag) {
        EventParams params = EventParams.create(tag, StringDecrypt.decrypt(new byte[]{}, 90), eventTag, extras);
        params.putString(StringDecoder.decode(new byte[]{}, 141), tag);
        params.putString(StringDecrypt.decrypt(new byte[]{}, 179), resolveTag(tag));
        params.putLong(StringDecoder.decode(new byte[]{}, 30), groupId);
        params.putLong(StringDecrypt.decrypt(new byte[]{}, 24), count);
        params.putInt(StringDecrypt.decrypt(new byte[]{}, 147), time);
        params.putInt(StringDecrypt.decrypt(new byte[]{}, 54), bindIdexpire);
        params.send();
    }

    /**
     * @return 是否已上报
     */
    public boolean reportIfValid(long groupId, long loadTime, long loadDuration, String eventTag) {

        // A null or empty tag, or the groupId sentinel -1, only writes a debug log line, sends
        // nothing and returns false.
        if (TextUtils.isEmpty(tag) || groupId == -1) {
            DebugLog.log(StringDecrypt.decrypt(new byte[]{}, 167), StringDecrypt.decrypt(new byte[]{}, 144));
            return false;
        }

        String label = resolveTag(tag);

        EventParams params = EventParams.create(tag, StringDecoder.decode(new byte[]{}, 237), eventTag, extras);
        params.putString(StringDecrypt.decrypt(new byte[]{}, 51), tag);
        params.putLong(StringDecoder.decode(new byte[]{}, 13), groupId);
        params.putLong(StringDecoder.decode(new byte[]{}, 53), loadTime);
        params.putLong(StringDecoder.decode(new byte[]{}, 189), loadDuration);
        // This field is sent with a fixed value of zero on every call.
        params.putLong(StringDecoder.decode(new byte[]{}, 195), 0);
        params.putString(StringDecoder.decode(new byte[]{}, 26), label);
        params.send();
        return true;
    }
}
