package app.webview.listener;

/**
 * 基础事件监听
 */
public abstract class WebEventListener {


    /**
     * 页面加载完成
     *
     * @param url 成功加载的地址
     */
    public void pageFinished(String url) {

    }

    /**
     * 进度回调
     */
    public void progressChanged(int p) {

    }

    /**
     * 请求失败
     *
     * @param url 请求地址
     */
    public void receivedError(String url, int code, String msg) {

    }

    /**
     * 页面开始加载
     */
    public void pageStarted(String url) {

    }

    /**
     * 信息回调
     *
     * @param message 消息
     */
    public void consoleMessage(String message) {

    }


}
