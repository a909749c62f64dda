package app.ui.base2;

/**
 * 网络类型变化监听器基类，由 ConnectionReceiver 回调。
 */
public abstract class ChangeListener {

    /**
     * 网络状态变化回调
     */
    public void onChanged(int oldNetwork, int newNetwork) {
    }
}
