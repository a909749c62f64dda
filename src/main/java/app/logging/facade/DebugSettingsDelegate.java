/*
 * LogConfig with no state of its own: reads and writes of the debug flag pass straight through to
 * the enabled setting of the shared xlog logger.
 */
package app.logging.facade;

import app.stats.AdStatLogger;

public final class DebugSettingsDelegate implements LogManager.LogConfig {
    public DebugSettingsDelegate() {
        // Touches the shared logger once on creation.
        boolean ignored = getDebug();
    }

    @Override
    public void setDebug(boolean value) {
        AdStatLogger.LoggerManager.Companion.getXlogLogger()
                .setEnabled(value);
    }

    @Override
    public boolean getDebug() {
        return AdStatLogger.LoggerManager.Companion.getXlogLogger()
                .isEnabled();
    }
}
