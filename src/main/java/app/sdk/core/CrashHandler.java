package app.sdk.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 错误上报接口
 */
public interface CrashHandler {

    /**
     * 上报错误
     * @param adTemplateView
     * @param message
     * @param thread
     */
    void uncaughtException(@NonNull AdTemplateView adTemplateView, @Nullable String message,
                                  @Nullable Thread thread);
}
