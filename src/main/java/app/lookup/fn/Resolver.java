/*
 * Resolves an instance from an injector, lifecycle, class, tag, target and arguments;
 * LazyResolver.get delegates here when finder is set.
 */
package app.lookup.fn;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.lifecycle.Lifecycle;

import app.bootstrap.Reserved;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface Resolver {

	<T> T resolve(@NonNull Reserved injector, Lifecycle lifecycle, Class<T> clazz, String tag, Object target, @Nullable Object... args);
}
