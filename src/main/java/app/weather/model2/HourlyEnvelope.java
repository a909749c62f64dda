package app.weather.model2;

/**
 * 小时级天气预报响应的顶层包装类，包含API响应信息和小时级天气预报数据
 * 
 * @see ApiResponse
 */
public final class HourlyEnvelope<T> extends ApiResponse<HourlyForecast<T>> {
    // 继承父类ApiResponse，泛型参数指定HourlyForecast，用于封装小时预报数据
}
