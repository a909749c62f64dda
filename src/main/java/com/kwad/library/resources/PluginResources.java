/*
 * Builds and caches one Android Resources object per plugin APK path, so plugin code can load its
 * own resources alongside the host app's. getResources guards a static map with a lock and calls
 * createResources on a miss. createResources builds a fresh AssetManager by reflection and adds
 * the plugin path, the host package path and extra paths taken from ApplicationInfo.
 * buildResources then picks a factory by comparing the host Resources class name with decoded
 * names. Each factory falls back step by step, ending at a plain Resources constructor.
 */
package com.kwad.library.resources;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import com.kwad.library.solder.lib.SolderLog;
import com.strings.decoder.StringDecoder;
import com.kwad.sdk.utils.ReflectUtils;

import app.text.decrypt.StringDecrypt;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

public final class PluginResources {
    // Resources already built, keyed by plugin APK path
    private static Map<String, Resources> resourcesCache = new HashMap<>();
    /**
     * Single monitor for the cache, so two threads asking for the same path cannot both build and
     * insert a Resources.
     */
    private static final Object lock = new Object();

    /**
     * Returns the cached Resources for apkPath or builds one; the whole lookup-build-insert runs
     * under the lock, so concurrent callers see one instance per path, and entries are never
     * removed here.
     */
    @NonNull
    public static Resources getResources(Context originContext, Resources originRes, String apkPath) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Object obj = lock;
        synchronized (obj) {
            Resources resources = PluginResources.resourcesCache.get(apkPath);
            // A miss builds through createResources; a null result is not cached, so the next call
            // with that path tries again.
            if (resources == null) {
                resources = PluginResources.createResources(originContext, originRes, apkPath);
                if (resources != null) {
                    PluginResources.resourcesCache.put(apkPath, resources);
                } else {
                    // The failure message is a decoded prefix followed by apkPath, so the log
                    // shows which plugin could not be loaded.
                    throw new RuntimeException(new StringBuilder(StringDecrypt.decrypt2(new byte[]{}, 60)).append(apkPath).toString());
                }
            }
            return resources;
        }
    }

    /**
     * Adds a path to the AssetManager through a reflectively invoked method whose name is decoded
     * per platform level: one name for API 24 and up, another below.
     */
    private static int addAssetPath(AssetManager am, String apkPath) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        try {
            if (Build.VERSION.SDK_INT >= 24) {
                ReflectUtils.invoke(am, StringDecrypt.decrypt2(new byte[]{}, 215), apkPath);
            } else {
                ReflectUtils.invoke(am, StringDecrypt.decrypt2(new byte[]{}, 41), apkPath);
            }
        } catch (Throwable throwable) {
            ReflectUtils.invoke(am, StringDecrypt.decrypt2(new byte[]{}, 85), apkPath);
        }
        // The result is always 0, whichever branch ran.
        return 0;
    }

    /**
     * isVariantC, isVariantD, isVariantE and isNotVariantF each test the exact runtime class name
     * of the given Resources against a decoded string, so subclasses of a matching class do not
     * match.
     */
    private static boolean isVariantC(Resources res) {
        return StringDecrypt.decrypt2(new byte[]{}, 99).equals(res.getClass().getName());
    }

    private static boolean isVariantD(Resources res) {
        return StringDecrypt.decrypt2(new byte[]{}, 148).equals(res.getClass().getName());
    }

    private static boolean isVariantE(Resources res) {
        return StringDecoder.decodeBytes(new byte[]{}, 54).equals(res.getClass().getName());
    }

    private static boolean isNotVariantF(Resources res) {
        return !StringDecoder.decodeBytes(new byte[]{}, 224).equals(res.getClass().getName());
    }

    /**
     * Order matters: the plugin APK path is added first, then the host's package resource path,
     * then ApplicationInfo extras, and the finished AssetManager is handed to buildResources.
     */
    private static Resources createResources(Context originContext, Resources originRes, String apkPath) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // A new AssetManager is created reflectively rather than reused from the host, so adding
        // plugin paths does not change the host's own asset lookup.
        AssetManager assetManager = (AssetManager) ReflectUtils.newInstance(AssetManager.class);
        ReflectUtils.invoke(assetManager, StringDecoder.decodeBytes(new byte[]{}, 91), apkPath);
        // Without a context the host package path is skipped and only an error is logged, so the
        // result would hold the plugin's resources alone.
        if (originContext != null) {
            String packageResourcePath = originContext.getPackageResourcePath();
            ReflectUtils.callMethod(assetManager, StringDecoder.decodeBytes(new byte[]{}, 218), packageResourcePath);
        } else {
            SolderLog.e(StringDecoder.decodeBytes(new byte[]{}, 10), StringDecrypt.decrypt2(new byte[]{}, 131));
        }
        if (Build.VERSION.SDK_INT >= 21) {
            ApplicationInfo appInfo = originContext.getApplicationInfo();
            try {
                // Reads an ApplicationInfo field by decoded name; only a non-empty array is
                // walked, and only its String elements are added.
                Object v = ReflectUtils.getField(appInfo, StringDecoder.decodeBytes(new byte[]{}, 33));
                if (v != null && v.getClass().isArray()) {
                    Object[] names = (Object[]) v;
                    if (names.length > 0) {
                        for (Object nameObj : names) {
                            if (nameObj instanceof String) {
                                // An exception from any element ends this loop and is printed, but
                                // createResources goes on with the shared libraries below.
                                addAssetPathWithFallback(assetManager, (String) nameObj);
                            }
                        }
                    }
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
            // Shared library files go through the same kind of guard: null entries and names
            // without the decoded suffix are skipped, and one failure ends the loop without
            // aborting the build.
            try {
                String[] sharedLibraries = appInfo.sharedLibraryFiles;
                if (sharedLibraries != null && sharedLibraries.length > 0) {
                    for (String lib : sharedLibraries) {
                        if (lib != null && lib.endsWith(StringDecoder.decodeBytes(new byte[]{}, 136))) {
                            addAssetPath(assetManager, lib);
                        }
                    }
                }
            } catch (Throwable th2) {
                th2.printStackTrace();
            }
        }
        // Display metrics and configuration come from originRes, but buildResources classifies the
        // context's own Resources, not originRes.
        return buildResources(originContext, assetManager, originRes.getDisplayMetrics(), originRes.getConfiguration());
    }

    /**
     * Adds one path with a decoded primary method name and, on any Throwable, retries with a
     * second name; a failure of the retry propagates.
     */
    private static void addAssetPathWithFallback(AssetManager am, String jarPath) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        try {
            ReflectUtils.invoke(am, StringDecrypt.decrypt2(new byte[]{}, 117), jarPath);
        } catch (Throwable ignored) {
            ReflectUtils.invoke(am, StringDecoder.decodeBytes(new byte[]{}, 173), jarPath);
        }
    }

    // Picks a factory matching the host's Resources implementation class
    private static Resources buildResources(Context originContext, AssetManager assetManager, DisplayMetrics displayMetrics, Configuration configuration) {
        // The checks run in the fixed order A, B, E, C, D, then the negated F test; the first
        // class-name match picks the factory, so reordering changes which factory handles a host.
        Resources originResource = originContext.getResources();
        if (PluginResources.isVariantA(originResource)) {
            return SafeResourcesFactory.create(originResource, assetManager);
        } else if (PluginResources.isVariantB(originResource)) {
            return VersionedResourcesFactory.create(originResource, assetManager);
        } else if (PluginResources.isVariantE(originResource)) {
            return SimpleResourcesFactory.create(originResource, assetManager);
        } else if (PluginResources.isVariantC(originResource)) {
            return PackageAwareResourcesFactory.create(originContext, originResource, assetManager);
        } else if (PluginResources.isVariantD(originResource)) {
            return HiddenApiResourcesFactory.create(originResource, assetManager);
        } else if (PluginResources.isNotVariantF(originResource)) {
            // Any class name that matched none of the earlier checks and also differs from the F
            // name goes to PlainResourcesFactory, which instantiates the host's own class.
            return PlainResourcesFactory.create(originResource, assetManager);
        } else {
            // Only a host whose class name equals the F name reaches this direct constructor,
            // using the metrics and configuration passed in.
            return new Resources(assetManager, displayMetrics, configuration);
        }
    }

    /**
     * isVariantA and isVariantB compare the exact class name with decoded strings, like the other
     * variant checks.
     */
    private static boolean isVariantA(Resources res) {
        return StringDecrypt.decrypt2(new byte[]{}, 70).equals(res.getClass().getName());
    }

    private static boolean isVariantB(Resources res) {
        return StringDecoder.decodeBytes(new byte[]{}, 58).equals(res.getClass().getName());
    }

    /**
     * Builds a Resources of a decoded class name, then tries to set a package name on it and copy
     * a value from the host Resources into one of its fields.
     */
    public static final class PackageAwareResourcesFactory {
        public static Resources create(Context originContext, Resources originRes, AssetManager newAssetManager) {
            return createWithFallback(originContext, originRes, newAssetManager);
        }

        /**
         * Fallback chain: the named class first, then PlainResourcesFactory, then a plain
         * Resources with the host's metrics and configuration; each failure is printed before the
         * next step.
         */
        private static Resources createWithFallback(Context originContext, Resources originRes, AssetManager newAssetManager) {
            try {
                return createAndSyncConfig(originContext, originRes, newAssetManager);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    return PlainResourcesFactory.create(originRes, newAssetManager);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return new Resources(newAssetManager, originRes.getDisplayMetrics(), originRes.getConfiguration());
                }
            }
        }

        private static Resources createAndSyncConfig(Context originContext, Resources originRes, AssetManager newAssetManager) {
            DisplayMetrics displayMetrics = originRes.getDisplayMetrics();
            Configuration configuration = originRes.getConfiguration();
            // Uses the same constructor shape as every factory here: AssetManager, DisplayMetrics,
            // Configuration; a null result is turned into an exception so the fallback runs.
            Resources resources = (Resources) ReflectUtils.newInstanceByName(StringDecrypt.decrypt2(new byte[]{}, 33), newAssetManager, displayMetrics, configuration);
            if (resources != null) {
                try {
                    // Failing to set the package name is logged but does not discard the new
                    // instance.
                    ReflectUtils.invoke(resources, StringDecoder.decodeBytes(new byte[]{}, 208), originContext.getPackageName());
                } catch (Exception e) {
                    SolderLog.e(StringDecrypt.decrypt2(new byte[]{}, 88), StringDecrypt.decrypt2(new byte[]{}, 203), e);
                }
                try {
                    // Reads a value from the host Resources through a decoded method and stores it
                    // into a decoded field on the new one; a failure is logged and the instance is
                    // still returned.
                    Object drawableCache = ReflectUtils.invoke(originRes, StringDecoder.decodeBytes(new byte[]{}, 177));
                    ReflectUtils.setField(resources, StringDecoder.decodeBytes(new byte[]{}, 180), drawableCache);
                } catch (Exception e2) {
                    SolderLog.e(StringDecoder.decodeBytes(new byte[]{}, 141), StringDecoder.decodeBytes(new byte[]{}, 62), e2);
                }
                return resources;
            } else {
                // Throwing here, rather than returning null, sends the caller into the
                // PlainResourcesFactory fallback.
                throw new RuntimeException(StringDecoder.decodeBytes(new byte[]{}, 163));
            }
        }
    }

    /**
     * Instantiates a decoded class name with the same decode arguments that isVariantD compares
     * against, and falls back to PlainResourcesFactory and then plain Resources.
     */
    public static final class HiddenApiResourcesFactory {
        public static Resources create(Resources originRes, AssetManager newAssetManager) {
            return createWithFallback(originRes, newAssetManager);
        }

        private static Resources createWithFallback(Resources originRes, AssetManager newAssetManager) {
            try {
                return createViaHook(originRes, newAssetManager);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    return PlainResourcesFactory.create(originRes, newAssetManager);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return new Resources(newAssetManager, originRes.getDisplayMetrics(), originRes.getConfiguration());
                }
            }
        }

        /**
         * Returns the new instance or throws so that createWithFallback moves to the next step.
         */
        private static Resources createViaHook(Resources originRes, AssetManager newAssetManager) {
            Resources hidden = (Resources) ReflectUtils.newInstanceByName(StringDecrypt.decrypt2(new byte[]{}, 148), newAssetManager, originRes.getDisplayMetrics(), originRes.getConfiguration());
            if (hidden != null) {
                return hidden;
            }
            throw new RuntimeException(StringDecoder.decodeBytes(new byte[]{}, 23));
        }
    }

    /**
     * Same three-step chain for hosts matched by isVariantE, using its own decoded class name.
     */
    public static final class SimpleResourcesFactory {
        public static Resources create(Resources originRes, AssetManager newAssetManager) {
            return createWithFallback(originRes, newAssetManager);
        }

        private static Resources createWithFallback(Resources originRes, AssetManager newAssetManager) {
            try {
                return createDirect(originRes, newAssetManager);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    return PlainResourcesFactory.create(originRes, newAssetManager);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return new Resources(newAssetManager, originRes.getDisplayMetrics(), originRes.getConfiguration());
                }
            }
        }

        private static Resources createDirect(Resources originRes, AssetManager newAssetManager) {
            Resources simple = (Resources) ReflectUtils.newInstanceByName(StringDecrypt.decrypt2(new byte[]{}, 222), newAssetManager, originRes.getDisplayMetrics(), originRes.getConfiguration());
            if (simple != null) {
                return simple;
            }
            throw new RuntimeException(StringDecoder.decodeBytes(new byte[]{}, 195));
        }
    }

    /**
     * Same chain for hosts matched by isVariantA, except that failures are dropped without
     * printing a stack trace.
     */
    public static final class SafeResourcesFactory {
        public static Resources create(Resources originRes, AssetManager newAssetManager) {
            return createWithFallback(originRes, newAssetManager);
        }

        private static Resources createWithFallback(Resources originRes, AssetManager newAssetManager) {
            try {
                return createDirect(originRes, newAssetManager);
            } catch (Exception e) {
                try {
                    return PlainResourcesFactory.create(originRes, newAssetManager);
                } catch (Exception e2) {
                    return new Resources(newAssetManager, originRes.getDisplayMetrics(), originRes.getConfiguration());
                }
            }
        }

        private static Resources createDirect(Resources originRes, AssetManager newAssetManager) {
            Resources safe = (Resources) ReflectUtils.newInstanceByName(StringDecoder.decodeBytes(new byte[]{}, 61), newAssetManager, originRes.getDisplayMetrics(), originRes.getConfiguration());
            if (safe != null) {
                return safe;
            }
            throw new RuntimeException(StringDecrypt.decrypt2(new byte[]{}, 26));
        }
    }

    /**
     * Used both as the factory for unrecognised host classes and as the second step of every other
     * factory.
     */
    public static final class PlainResourcesFactory {
        public static Resources create(Resources originRes, AssetManager newAssetManager) {
            return newResourcesReflective(originRes, newAssetManager);
        }

        // Instantiates the host's own Resources class; any failure falls back to plain Resources
        private static Resources newResourcesReflective(Resources originRes, AssetManager assetManager) {
            Class<?> resourcesClass = originRes.getClass();
            DisplayMetrics displayMetrics = originRes.getDisplayMetrics();
            Configuration configuration = originRes.getConfiguration();
            try {
                // Calls the host class's constructor taking AssetManager, DisplayMetrics and
                // Configuration, so a host subclass keeps its own behaviour over the plugin's
                // assets.
                Resources resources1 = (Resources) ReflectUtils.newInstanceWithArgs(resourcesClass, assetManager, displayMetrics, configuration);
                if (resources1 != null) {
                    return resources1;
                }
                // A null result is turned into an exception so the catch below handles it the same
                // way as a missing constructor.
                throw new RuntimeException(StringDecrypt.decrypt2(new byte[]{}, 244));
            } catch (Exception e) {
                // Any Exception, including the one above, yields a base Resources with the host's
                // metrics and configuration, so this method does not pass a reflective failure to
                // its caller.
                return new Resources(assetManager, displayMetrics, configuration);
            }
        }
    }

    /**
     * Same three-step chain for hosts matched by isVariantB, with its own decoded class name and
     * printed stack traces.
     */
    public static final class VersionedResourcesFactory {
        public static Resources create(Resources originRes, AssetManager newAssetManager) {
            return createWithFallback(originRes, newAssetManager);
        }

        private static Resources createWithFallback(Resources originRes, AssetManager newAssetManager) {
            try {
                return createDirect(originRes, newAssetManager);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    return PlainResourcesFactory.create(originRes, newAssetManager);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return new Resources(newAssetManager, originRes.getDisplayMetrics(), originRes.getConfiguration());
                }
            }
        }

        private static Resources createDirect(Resources originRes, AssetManager newAssetManager) {
            Resources versioned = (Resources) ReflectUtils.newInstanceByName(StringDecrypt.decrypt2(new byte[]{}, 142), newAssetManager, originRes.getDisplayMetrics(), originRes.getConfiguration());
            if (versioned != null) {
                return versioned;
            }
            throw new RuntimeException(StringDecoder.decodeBytes(new byte[]{}, 109));
        }
    }
}
