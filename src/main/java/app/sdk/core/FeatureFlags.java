/*
 * Static facade that forwards flag queries to AdapterCreator and the settings query to
 * SdkContext.getConfig. Only debugMode is stored here, as a mutable public static field that stays
 * false until some code assigns it.
 */
package app.sdk.core;

import app.sdk.core.impl.AdapterCreator;
import app.sdk.core.impl.BaseAdapter;

/**
 * 功能开关管理类
 */
public final class FeatureFlags {

    public static boolean isFeatureOne() {
        return AdapterCreator.isFeatureOne();
    }

    public static BaseAdapter getSettings() {
        return SdkContext.getConfig();
    }

    public static boolean isFeatureTwo() {
        return AdapterCreator.isFeatureTwo();
    }

    public static boolean getSessionKeyFlag() {
        return AdapterCreator.getSessionKeyFlag();
    }

    public static boolean isFeatureThree() {
        return AdapterCreator.isFeatureThree();
    }

    public static boolean debugMode;

    /**
     * 是否开启调试模式
     */
    public static boolean isDebugMode() {
        return debugMode;
    }
}
