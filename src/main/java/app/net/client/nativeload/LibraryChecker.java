/*
 * Lets NativeLoader hand its readiness check to a supplied implementation instead of loading
 * libraries itself.
 */
package app.net.client.nativeload;

public interface LibraryChecker {

    public boolean isReady();
}
