/*
 * Declares a host that exposes its module list, a parent host and its host class.
 */
package app.di.spi;

import di.core.modules.ModuleInfo;

public interface ModuleHost {
    ModuleInfo[] getModules();

    ModuleHost getParent();

    Class<?> getHostClass();
}
