package app.weather.model2;

import com.google.gson.annotations.SerializedName;

/**
 * 每日天气数据包装类
 * 继承PrimaryResult，包含每日天气数据
 * 
 * @param <T> 每日天气数据的泛型类型
 * @see PrimaryResult
 */
public final class DailyHolder<T> extends PrimaryResult<T> {

    /**
     * 每日天气数据
     */
    @SerializedName("daily")
    private T daily;

    /**
     * 设置每日天气数据
     * @param daily 每日天气数据
     */
    public void setDaily(T daily) {
        this.daily = daily;
    }

    /**
     * 获取每日天气数据
     * @return 每日天气数据
     */
    public T getDaily() {
        return daily;
    }
}
