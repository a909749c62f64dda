package com.kwad.library.solder.lib.ext;

import java.io.File;

/** Stand-in for the ad SDK's dex injection into a class loader (outside code): the SDK's plug-in code is not loaded. */
public final class DexInjector {
    private DexInjector() {
    }

    public static void inject(ClassLoader classLoader, File dexDir) {
    }
}
