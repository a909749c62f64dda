package app.ads.log;

import app.ads.init.log.holder.base.BaseLogger;

public interface ErrorLogListener extends BaseLogger {
    @Override
    void debug(String msg);

    @Override
    void error(String msg, boolean isRelease, Throwable tr);

    @Override
    void info(String msg);
}
