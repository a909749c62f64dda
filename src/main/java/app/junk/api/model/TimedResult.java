/*
 * Serializable value that pairs a timestamp with a success flag, serialized by Gson under the keys
 * time and result.
 */
package app.junk.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class TimedResult implements Serializable {
    
    // 时间戳
    @SerializedName("time")
    private final long timestamp;
    
    // 是否成功
    @SerializedName("result")
    private final boolean success;

    public TimedResult(long timestamp, boolean success) {
        this.timestamp = timestamp;
        this.success = success;
    }

    // 获取经过时间
    public final long getElapsedMillis() {
        // Subtracts the stored value from System.currentTimeMillis; for example, a timestamp of
        // 1000 read at 4500 gives 3500, and a future timestamp gives a negative result.
        return System.currentTimeMillis() - timestamp;
    }

    public final long getTimestamp() { return timestamp; }
    public final boolean isSuccess() { return success; }
}
