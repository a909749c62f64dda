package app.sdk.core;

import androidx.annotation.Nullable;

import java.util.Map;

/**
 * 按请求类型提供额外参数
 */
public interface ParamsProvider {

    /**
     * 获取额外参数
     * @param adTemplateView
     * @return 额外参数
     */
    @Nullable
    Map<? extends String, ? extends String> getExtraParams(AdTemplateView adTemplateView);
}
