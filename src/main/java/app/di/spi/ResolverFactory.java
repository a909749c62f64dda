/*
 * Looks up the ModuleHost associated with a given class.
 */
package app.di.spi;

public interface ResolverFactory {

    ModuleHost findResolver(Class<?> clazz);
}
