package app.weather.model2;

/**
 * 每日天气响应的顶层包装类，包含API响应信息和每日天气数据
 * 
 * @see ApiResponse
 */
public final class DailyEnvelope<T> extends ApiResponse<DailyHolder<T>> {
    // 继承父类ApiResponse，泛型参数指定DailyHolder，用于封装每日天气数据
}
