/*
 * Generic callback whose success and failure handlers both take a value of type T.
 */
package app.callback;

public interface Callback2<T> {
    void onSuccess(T t);
    void onFailure(T t);
}
