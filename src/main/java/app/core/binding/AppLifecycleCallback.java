/*
 * A two-method hook, called when the app is entered or exited.
 */
package app.core.binding;

/**
 程序周期回调接口
 */
public interface AppLifecycleCallback  {
    void onExit();
    void onEnter();
}
