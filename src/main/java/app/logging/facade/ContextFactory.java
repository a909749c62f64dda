/*
 * Callable that returns AppUtils.INSTANCE.getContext() each time it is called.
 */
package app.logging.facade;

import android.content.Context;

import app.process.util.AppUtils;

import java.util.concurrent.Callable;

public final class ContextFactory implements Callable<Context> {
    @Override
    public Context call() {
        return AppUtils.INSTANCE.getContext();
    }
}
