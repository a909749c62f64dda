package app.cache.sync;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Result;
import kotlin.ResultKt;

import app.background.PageLoader;

public final class OneShotRunnable implements Runnable {
    private final AtomicBoolean started = new AtomicBoolean(false);

    /**
     * Runs the page loader once; later calls do nothing.
     */
    @Override
    public void run() {
        if (!started.compareAndSet(false, true)) {
            return;
        }

        try {
            Result.Companion companion = Result.Companion;
            PageLoader token = PageLoader.FACTORY.create(new AdRequestParams());
            token.run();
            Result.constructor_impl(token);
        } catch (Throwable t) {
            Result.Companion companion = Result.Companion;
            Result.constructor_impl(ResultKt.createFailure(t));
        }
    }
}
