/*
 * Builds and sends analytics events for a single task, each through a fresh EventParams created
 * with the task id, an event name, the category and the shared params map. Every report method
 * first returns false when taskInfo is null or taskId is empty; otherwise it adds the item id,
 * task id and usually the status label plus optional fields, sends, and returns true. Two flags
 * link the calls: reportBegin sets started, which reportProgress requires, and progressSent lets
 * only one progress event through. reset clears both flags, so a new begin and a single progress
 * event can be sent again.
 */
package news.detail;

import android.text.TextUtils;

import analytics.params.EventParams;
import app.profile.model.FeedItem;
import app.gl.texture.param.TextureParam;
import app.text.decrypt.StringDecrypt;
import com.util.codec.StringDecoder;

import java.util.Map;

/**
 * Sends the lifecycle events of one task (begin, start, progress, finish, cancel, errors)
 * through {@link EventParams}.
 */
public class TaskReporter {

    /**
     * An empty id makes every report method return false without sending anything.
     */
    public String taskId = "";
    public FeedItem taskInfo;
    public boolean isCompleted;
    /**
     * When true, most events carry totalBytes, and getStatusLabel picks its resume label unless
     * isCompleted is also set.
     */
    public boolean isResume;
    public long totalBytes;
    /**
     * Set by the first accepted reportProgress, so further progress calls return false until
     * reset.
     */
    public boolean progressSent = false;
    /**
     * Set by the first accepted reportBegin; reportProgress sends nothing while it is false.
     */
    public boolean started = false;
    public String category;
    /**
     * Added to begin, progress, finish and cancel events only when positive and the item has no
     * texture; zero or negative values are left out.
     */
    public long sizeThreshold;
    /**
     * The same map is passed to every EventParams.create call, so each event gets these shared
     * parameters.
     */
    public Map<String, Object> params;

    /**
     * Stores the arguments as given; started and progressSent always start false.
     */
    public TaskReporter(String taskId, FeedItem taskInfo, boolean isResume, long totalBytes, boolean isCompleted, String category, long sizeThreshold, Map<String, Object> params) {
        this.taskId = taskId;
        this.taskInfo = taskInfo;
        this.isResume = isResume;
        this.totalBytes = totalBytes;
        this.isCompleted = isCompleted;
        this.category = category;
        this.sizeThreshold = sizeThreshold;
        this.params = params;
    }

    /**
     * Sends at most one begin event per reset cycle, and it must come first for reportProgress to
     * work.
     */
    public boolean reportBegin() {
        if (taskInfo == null || TextUtils.isEmpty(taskId)) {
            return false;
        }
        if (started) {
            return false;
        }
        // The flag is set before the event is built, so a second call returns false even while
        // this one is still sending.
        started = true;
        EventParams eventParams = EventParams.create(taskId, StringDecrypt.decode(new byte[]{}, 243), category, params);
        eventParams.putLong(StringDecrypt.decode(new byte[]{}, 143), taskInfo.getItemId());
        eventParams.putString(StringDecrypt.decode(new byte[]{}, 129), taskId);
        eventParams.putString(StringDecrypt.decode(new byte[]{}, 116), getStatusLabel());
        eventParams.putString(StringDecoder.decode(new byte[]{}, 115), StringDecoder.decode(new byte[]{}, 125));
        if (isResume) {
            eventParams.putLong(StringDecrypt.decode(new byte[]{}, 46), totalBytes);
        }
        // Size and texture info are mutually exclusive: a textured item gets a TextureParam
        // instead of the threshold.
        if (sizeThreshold > 0 && !taskInfo.hasTexture()) {
            eventParams.putLong(StringDecrypt.decode(new byte[]{}, 13), sizeThreshold);
        }
        if (taskInfo.hasTexture()) {
            eventParams.addTextureParam(TextureParam.of(taskInfo.getTextureName(), taskInfo.getTextureIndex()));
        }
        eventParams.send();

        return true;
    }

    /**
     * Unlike reportBegin, this neither reads nor sets started, so it sends on every call and adds
     * no size or texture fields.
     */
    public boolean reportStart() {
        if (taskInfo == null || TextUtils.isEmpty(taskId)) {
            return false;
        }
        EventParams eventParams = EventParams.create(taskId, StringDecoder.decode(new byte[]{}, 142), category, params);
        eventParams.putLong(StringDecoder.decode(new byte[]{}, 36), taskInfo.getItemId());
        eventParams.putString(StringDecrypt.decode(new byte[]{}, 211), taskId);
        eventParams.putString(StringDecoder.decode(new byte[]{}, 13), getStatusLabel());
        eventParams.putString(StringDecoder.decode(new byte[]{}, 205), StringDecrypt.decode(new byte[]{}, 117));
        if (isResume) {
            eventParams.putLong(StringDecrypt.decode(new byte[]{}, 61), totalBytes);
        }
        eventParams.send();
        return true;
    }

    /**
     * The cost argument is stored unchanged as a long.
     */
    public boolean reportFinish(long cost) {
        if (taskInfo == null || TextUtils.isEmpty(taskId)) {
            return false;
        }
        EventParams eventParams = EventParams.create(taskId, StringDecoder.decode(new byte[]{}, 175), category, params);
        eventParams.putLong(StringDecrypt.decode(new byte[]{}, 195), taskInfo.getItemId());
        eventParams.putString(StringDecoder.decode(new byte[]{}, 234), taskId);
        eventParams.putString(StringDecrypt.decode(new byte[]{}, 196), getStatusLabel());
        eventParams.putLong(StringDecrypt.decode(new byte[]{}, 237), cost);
        if (isResume) {
            eventParams.putLong(StringDecoder.decode(new byte[]{}, 68), totalBytes);
        }
        if (sizeThreshold > 0 && !taskInfo.hasTexture()) {
            eventParams.putLong(StringDecoder.decode(new byte[]{}, 123), sizeThreshold);
        }
        if (taskInfo.hasTexture()) {
            eventParams.addTextureParam(TextureParam.of(taskInfo.getTextureName(), taskInfo.getTextureIndex()));
        }
        eventParams.send();
        return true;
    }

    /**
     * Returns false before reportBegin has run and after one progress event has already gone out;
     * only reset reopens it.
     */
    public boolean reportProgress(long total, long bytes, long done) {
        if (taskInfo == null || TextUtils.isEmpty(taskId)) {
            return false;
        }
        if (!started) {
            return false;
        }
        if (progressSent) {
            return false;
        }
        // Set before the ratio is worked out, so even a call with total 0 uses up the single
        // progress event.
        progressSent = true;
        long process = 0;
        float per = 0;
        // When total is 0, process and per stay 0 and the division is skipped, giving a percent of
        // 0. Example: total 200, bytes 120, done 50 gives process 120 and per 0.25, so percent 25;
        // done 300 gives per 1.5, which is capped to 100.
        if (total != 0) {
            process = bytes;
            per = done / (float) total;
        }
        // percentage of done against total, capped at 100
        int percent = Math.min(Float.valueOf(per * 100).intValue(), 100);
        EventParams eventParams = EventParams.create(taskId, StringDecrypt.decode(new byte[]{}, 20), category, params);
        eventParams.putLong(StringDecrypt.decode(new byte[]{}, 58), taskInfo.getItemId());
        eventParams.putString(StringDecoder.decode(new byte[]{}, 84), taskId);
        eventParams.putString(StringDecoder.decode(new byte[]{}, 105), getStatusLabel());
        eventParams.putString(StringDecoder.decode(new byte[]{}, 84), StringDecoder.decode(new byte[]{}, 175));
        eventParams.putLong(StringDecrypt.decode(new byte[]{}, 102), process);
        eventParams.putLong(StringDecrypt.decode(new byte[]{}, 89), percent);
        if (isResume) {
            eventParams.putLong(StringDecoder.decode(new byte[]{}, 215), totalBytes);
        }
        if (sizeThreshold > 0 && !taskInfo.hasTexture()) {
            eventParams.putLong(StringDecrypt.decode(new byte[]{}, 4), sizeThreshold);
        }
        if (taskInfo.hasTexture()) {
            eventParams.addTextureParam(TextureParam.of(taskInfo.getTextureName(), taskInfo.getTextureIndex()));
        }
        eventParams.send();
        return true;
    }

    /**
     * Carries the same optional resume, size and texture fields as begin and finish, but no cost
     * or progress values.
     */
    public boolean reportCancel() {
        if (taskInfo == null || TextUtils.isEmpty(taskId)) {
            return false;
        }
        EventParams eventParams = EventParams.create(taskId, StringDecrypt.decode(new byte[]{}, 206), category, params);
        eventParams.putLong(StringDecoder.decode(new byte[]{}, 153), taskInfo.getItemId());
        eventParams.putString(StringDecrypt.decode(new byte[]{}, 16), taskId);
        eventParams.putString(StringDecrypt.decode(new byte[]{}, 222), getStatusLabel());
        if (isResume) {
            eventParams.putLong(StringDecrypt.decode(new byte[]{}, 48), totalBytes);
        }
        if (sizeThreshold > 0 && !taskInfo.hasTexture()) {
            eventParams.putLong(StringDecrypt.decode(new byte[]{}, 182), sizeThreshold);
        }
        if (taskInfo.hasTexture()) {
            eventParams.addTextureParam(TextureParam.of(taskInfo.getTextureName(), taskInfo.getTextureIndex()));
        }
        eventParams.send();
        return true;
    }

    /**
     * The first matching case wins: completed, then resume, then textured item, then a taskId
     * equal to a fixed string; if none match, the default label stays. taskInfo is dereferenced
     * only when isCompleted and isResume are both false, and it must not be null then; the report
     * methods check this before calling.
     */
    public String getStatusLabel() {
        String label = StringDecoder.decode(new byte[]{}, 60);
        if (isCompleted) {
            label = StringDecoder.decode(new byte[]{}, 17);
        } else if (isResume) {
            label = StringDecrypt.decode(new byte[]{}, 99);
        } else if (taskInfo.hasTexture()) {
            label = StringDecrypt.decode(new byte[]{}, 144);
        } else if (StringDecrypt.decode(new byte[]{}, 105).equals(taskId)) {
            label = StringDecoder.decode(new byte[]{}, 91);
        }
        return label;
    }

    /**
     * Event name depends on isVideo; this event adds the item type and an extra marker but no
     * status label or byte counts.
     */
    public boolean reportError() {
        if (taskInfo == null || TextUtils.isEmpty(taskId)) {
            return false;
        }
        String event = taskInfo.isVideo() ? StringDecrypt.decode(new byte[]{}, 79) : StringDecrypt.decode(new byte[]{}, 253);
        EventParams eventParams = EventParams.create(taskId, event, category, params);
        eventParams.putString(StringDecrypt.decode(new byte[]{}, 141), taskId);
        eventParams.putLong(StringDecoder.decode(new byte[]{}, 164), taskInfo.getItemId());
        eventParams.putInt(StringDecoder.decode(new byte[]{}, 192), taskInfo.getItemType());
        // The marker value is an empty string when the item has no extra.
        eventParams.putString(StringDecrypt.decode(new byte[]{}, 148), taskInfo.hasExtra() ? StringDecrypt.decode(new byte[]{}, 118) : "");
        eventParams.send();
        return true;
    }

    /**
     * Built like reportStart: item id, task id, label, one fixed key/value pair, and totalBytes
     * only for a resumed task.
     */
    public boolean reportExtra() {
        if (taskInfo == null || TextUtils.isEmpty(taskId)) {
            return false;
        }
        EventParams eventParams = EventParams.create(taskId, StringDecoder.decode(new byte[]{}, 24), category, params);
        eventParams.putLong(StringDecoder.decode(new byte[]{}, 66), taskInfo.getItemId());
        eventParams.putString(StringDecoder.decode(new byte[]{}, 193), taskId);
        eventParams.putString(StringDecrypt.decode(new byte[]{}, 184), getStatusLabel());
        eventParams.putString(StringDecrypt.decode(new byte[]{}, 36), StringDecrypt.decode(new byte[]{}, 171));
        if (isResume) {
            eventParams.putLong(StringDecoder.decode(new byte[]{}, 116), totalBytes);
        }
        eventParams.send();
        return true;
    }

    /**
     * Same fields as reportError, but the event name is chosen by showWithContainer instead of
     * isVideo.
     */
    public boolean reportStateChange() {
        if (taskInfo == null || TextUtils.isEmpty(taskId)) {
            return false;
        }
        String eventName = taskInfo.showWithContainer() ? StringDecrypt.decode(new byte[]{}, 201) : StringDecrypt.decode(new byte[]{}, 120);
        EventParams eventParams = EventParams.create(taskId, eventName, category, params);
        eventParams.putString(StringDecoder.decode(new byte[]{}, 205), taskId);
        eventParams.putLong(StringDecrypt.decode(new byte[]{}, 29), taskInfo.getItemId());
        eventParams.putInt(StringDecrypt.decode(new byte[]{}, 168), taskInfo.getItemType());
        eventParams.putString(StringDecrypt.decode(new byte[]{}, 11), taskInfo.hasExtra() ? StringDecrypt.decode(new byte[]{}, 185) : "");
        eventParams.send();
        return true;
    }

    /**
     * The int status code is widened to long when it is put into the event.
     */
    public boolean reportStatusCode(int statusCode) {
        if (taskInfo == null || TextUtils.isEmpty(taskId)) {
            return false;
        }
        EventParams eventParams = EventParams.create(taskId, StringDecoder.decode(new byte[]{}, 189), category, params);
        eventParams.putLong(StringDecoder.decode(new byte[]{}, 164), taskInfo.getItemId());
        eventParams.putString(StringDecoder.decode(new byte[]{}, 128), taskId);
        eventParams.putString(StringDecrypt.decode(new byte[]{}, 184), getStatusLabel());
        eventParams.putLong(StringDecrypt.decode(new byte[]{}, 100), statusCode);
        if (isResume) {
            eventParams.putLong(StringDecoder.decode(new byte[]{}, 210), totalBytes);
        }
        eventParams.send();
        return true;
    }

    /**
     * Clears only the two gating flags; the task data and other fields stay as they are.
     */
    public void reset() {
        started = false;
        progressSent = false;
    }
}
