package app.session3;

/**
 * The answer of one content request. A failure arrives through onFail or onError; a callback overrides onError or
 * onFailure, whichever name its code uses.
 */
public abstract class ResultCallback<T> {
    public abstract void onSuccess(T data);

    public void onFail(int code, String msg, T data) {
        onError(code, msg, data);
    }

    public void onError(int code, String msg, T data) {
        onFailure(code, msg, data);
    }

    public void onFailure(int code, String msg, T data) {
    }
}
