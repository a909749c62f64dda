/*
 * Holds two maps from AdTemplateView to ParamsProvider lists, a header map and an optional
 * NetworkListener. All are public mutable fields that the getters return by reference.
 */
package app.sdk.core;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 监听器注册类，按类型保存参数提供者
 */
public class ListenerRegistry {

    public Map<AdTemplateView, List<ParamsProvider>> requestCallbacks = new HashMap<>();

    public Map<AdTemplateView, List<ParamsProvider>> pendingCallbacks = new HashMap<>();

    public Map<String, String> headers = new HashMap<>();

    public NetworkListener networkMonitor = null;

    /**
     * @param type 类型
     * @return 参数提供者列表
     */
    @Nullable
    public List<ParamsProvider> getPendingCallbacks(AdTemplateView type) {
        // Returns null rather than an empty list when no list was stored for the type. Because the
        // map is a HashMap, a null type is allowed as a key.
        return pendingCallbacks.get(type);
    }

    /**
     * @param type 类型
     * @return 参数提供者列表
     */
    @Nullable
    public List<ParamsProvider> getRequestCallbacks(AdTemplateView type) {
        return requestCallbacks.get(type);
    }

    public Map<String, String> getHeaders() {
        // Returns the live map, so changes made by a caller are seen by every other holder of the
        // registry.
        return headers;
    }

    @Nullable
    public NetworkListener getNetworkMonitor() {
        return networkMonitor;
    }
}
