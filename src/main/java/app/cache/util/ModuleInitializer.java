package app.cache.util;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The content SDK's module registration, run once from its start (SdkInitializer).
 */
public final class ModuleInitializer {

    private static final ModuleInitializer INSTANCE = new ModuleInitializer();

    private final AtomicBoolean registered = new AtomicBoolean(false);

    private ModuleInitializer() {
    }

    public static ModuleInitializer getInstance() {
        return INSTANCE;
    }

    public void register() {
        registered.set(true);
    }
}
