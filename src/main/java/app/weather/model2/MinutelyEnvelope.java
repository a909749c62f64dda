package app.weather.model2;

/**
 * 分钟级天气预报响应的顶层包装类，包含API响应信息和分钟级天气预报数据
 * 
 * @see ApiResponse
 */
public final class MinutelyEnvelope<T> extends ApiResponse<MinutelyForecast<T>> {
    // 继承父类ApiResponse，泛型参数指定MinutelyForecast，用于封装分钟级预报数据
}
