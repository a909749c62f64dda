/*
 * Narrows Logger to its debug, error and info calls, redeclaring each one for implementers to
 * override.
 */
package app.ads.log;

import app.connectivity.logging.Logger;

public interface ErrorLogListener extends Logger {
    @Override
    void debug(String msg);

    @Override
    void error(String msg, boolean isRelease, Throwable tr);

    @Override
    void info(String msg);
}
