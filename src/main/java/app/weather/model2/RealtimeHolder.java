package app.weather.model2;

import com.google.gson.annotations.SerializedName;

/**
 * 实时天气数据包装类
 * 继承PrimaryResult，包含实时天气数据
 * 
 * @param <T> 实时天气数据的泛型类型
 * @see PrimaryResult
 */
public final class RealtimeHolder<T> extends PrimaryResult<T> {

    /**
     * 实时天气数据
     */
    @SerializedName("realtime")
    private T realtime;

    /**
     * 设置实时天气数据
     * @param realtime 实时天气数据
     */
    public void setRealtime(T realtime) {
        this.realtime = realtime;
    }

    /**
     * 获取实时天气数据
     * @return 实时天气数据
     */
    public T getRealtime() {
        return realtime;
    }
}
