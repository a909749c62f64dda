/*
 * Callback that records an error together with a string key.
 */
package app.event;

public interface AdContext {

    void log(String key, Throwable error);

}
