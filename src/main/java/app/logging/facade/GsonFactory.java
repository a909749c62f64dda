/*
 * Callable that returns the Gson from JsonUtils.INSTANCE.getGson() each time it is called.
 */
package app.logging.facade;

import com.google.gson.Gson;

import app.process.util.JsonUtils;

import java.util.concurrent.Callable;

public final class GsonFactory implements Callable<Gson> {
    @Override
    public Gson call() {
        return JsonUtils.INSTANCE.getGson();
    }
}
