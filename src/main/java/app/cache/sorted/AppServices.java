/*
 * Process-wide holder that builds one logger, one event source and one handle provider in static
 * fields when the class initializes, then hands those same objects to every caller through
 * INSTANCE. getEventSource and getDefaultEventSource return the very same DefaultEventSource
 * object.
 */
package app.cache.sorted;

import com.strings.decode.StringDecoder;

import app.ads.sdk.core.config.factory.state.AdEventSource;
import app.cache.handles.bucket.HandleProvider;
import app.analytics.store.Logger2;
import app.core.bootstrap.TaggedLogManager;

/**
 * 应用级共享服务中心（单例）。<br>
 * 集中管理事件源、日志管理器、句柄池等跨组件共享的运行时资源。
 */
public final class AppServices {

    /** 单例唯一实例，全进程共享 */
    public static final AppServices INSTANCE = new AppServices();

    /** 带标签的日志管理器 */
    private static final TaggedLogManager logger =
            Logger2.forTag(StringDecoder.decodeBytes(new byte[] {}, 135));

    /** 共享事件源 */
    private static final AdEventSource eventSource = new DefaultEventSource();


    /**
     * Created once at class load, so every getHandleProvider call returns this one object.
     */
    private static final HandleProvider handleProvider = new HandleProvider();

    /**
     * Private so INSTANCE stays the only instance.
     */
    private AppServices() {
    }

    /** 句柄池 */
    public final HandleProvider getHandleProvider() {
        return handleProvider;
    }

    /** 返回共享事件源 */
    public final AdEventSource getEventSource() {
        return eventSource;
    }

    /** 默认事件源：与 getEventSource() 相同 */
    public final AdEventSource getDefaultEventSource() {
        return eventSource;
    }

    /** 带标签的日志管理器 */
    public final TaggedLogManager getLogger() {
        return logger;
    }
}
