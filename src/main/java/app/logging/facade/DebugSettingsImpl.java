/*
 * LogConfig that keeps the debug flag in this instance only; the flag starts false.
 */
package app.logging.facade;

public final class DebugSettingsImpl implements LogManager.LogConfig {
    private boolean debug;

    @Override
    public void setDebug(boolean value) {
        this.debug = value;
    }

    @Override
    public boolean getDebug() {
        return debug;
    }
}
