/*
 * Callback contract that reports typed results as string maps, messages, progress, and failure or
 * completion codes.
 */
package app.core.binding;

import java.util.Map;

/**
 程序回调接口
 */
public interface AppCallback  {
    void onResult(String type, Map<String,String> callbackData);
    void onMessage(String message);
    void onProgress(int progress);
    void onFailure(int code);
    void onComplete(int code);
}
