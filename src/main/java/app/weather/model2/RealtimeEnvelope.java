package app.weather.model2;

/**
 * 实时天气响应的顶层包装类，包含API响应信息和实时天气数据
 * 
 * @see ApiResponse
 */
public final class RealtimeEnvelope<T> extends ApiResponse<RealtimeHolder<T>> {
    // 继承父类ApiResponse，泛型参数指定RealtimeHolder，用于封装实时天气数据
}
