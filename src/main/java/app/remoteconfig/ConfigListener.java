/*
 * Callback that ConfigStore invokes with a code after each config update.
 */
package app.remoteconfig;

public interface ConfigListener {
    void oNotify(int code);
}
