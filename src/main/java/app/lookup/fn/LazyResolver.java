/*
 * Resolves instances of a target type from the EAGER bindings registered for it, sorted by
 * descending priority. get returns the first binding whose tag and predicate match, using either
 * its prebuilt instance or one built by resolveInstance, while getAll gathers every match. Built
 * instances are cached per concrete class in two static maps shared by all resolvers, held
 * strongly or weakly depending on the binding's cache mode. When finder is set, get hands the
 * whole request to a Resolver obtained from Bootstrap instead.
 */
package app.lookup.fn;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import app.lookup.core.binding.Binding;
import app.lookup.core.binding.SettingsStore;
import app.bootstrap.Bootstrap;
import app.bootstrap.Reserved;
import app.util.Reflect;
import app.util.TaggedLogger;
import app.text.decrypt.StringDecrypt;

import com.strings.decode.StringDecoder;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LazyResolver<T> {

	/**
	 * Strongly held instances keyed by concrete class; being static, one entry serves every
	 * resolver.
	 */
	public static final Map<Class<?>, Object> instanceCache = new ConcurrentHashMap<>();
	/**
	 * Weakly held instances keyed by concrete class; an entry whose referent was collected stays
	 * in the map and reads as null, so a fresh instance gets built.
	 */
	public static final Map<Class<?>, WeakReference<Object>> weakCache = new ConcurrentHashMap<>();

	/**
	 * Only EAGER bindings for targetType, ordered highest flushBatch first by the constructor.
	 */
	public final List<Binding> bindings = new ArrayList<>();
	public final Class<T> targetType;
	/**
	 * Compared with each binding's tag in matches; setTag maps null to the empty string so equals
	 * can be called on it.
	 */
	@NonNull
	public String tag = "";
	public Object target;
	/**
	 * Fallback that get returns when no binding yields an instance.
	 */
	@Nullable
	public T value;

	/**
	 * When non-null, get skips the local bindings and forwards to the Bootstrap Resolver.
	 */
	public Reserved finder;
	public Lifecycle lifecycle;

	public LazyResolver(Class<T> clazz) {
		this.targetType = clazz;

		for (Binding path : SettingsStore.batchSize(clazz)) {
			if (path.getKind() == Binding.EAGER) {
				bindings.add(path);
			}
		}
		// Sorting here makes get try higher-priority bindings first.
		Collections.sort(bindings, new PriorityComparator());
	}

	/**
	 * A binding matches when its tag equals this resolver's tag exactly and its predicate is
	 * absent or accepts target.
	 */
	public final boolean matches(String aTag, Predicate<Object> predicate) {
		return this.tag.equals(aTag) && (predicate == null || predicate.test(target));
	}

	public static class PriorityComparator implements Comparator<Binding> {

		@Override
		public int compare(Binding binding1, Binding binding2) {
			// Subtracting first from second sorts descending: flushBatch 5 against 2 gives 2 - 5 =
			// -3, so the 5 binding comes first.
			return binding2.flushBatch() - binding1.flushBatch();
		}
	}

	@SuppressWarnings("unchecked")
	@NonNull
	public List<T> getAll(Object... args) {
		List<T> result = new ArrayList<>();
		// A null target type yields an empty list rather than an exception.
		if (this.targetType == null) {
			return result;
		}

		for (Binding binding : bindings) {
			if (matches(binding.getTag(), binding.getPredicate())) {
				// Unlike get, every matching binding contributes; prebuilt instances are used as
				// is, and a null resolution is skipped rather than ending the loop.
				Object instance = binding.hasInstance() ? binding.position() : resolveInstance(binding, args);
				if (instance != null) {
					result.add((T) instance);
				}
			}
		}

		return result;
	}

	@Nullable
	public final Object resolveInstance(Binding binding, Object... args) {
		Class<?> targetClazz = binding.getType();
		if(targetClazz==null){
			return null;
		}
		// The strong cache is checked, then the weak one, before taking the lock, so cached
		// lookups avoid synchronization.
		Object instance = instanceCache.get(targetClazz);

		if (instance == null && weakCache.containsKey(targetClazz)) {
			instance = weakCache.get(targetClazz).get();
		}

		if (instance == null) {
			// Locking on the class and re-checking both caches keeps two threads from each
			// building and caching an instance for the same class.
			synchronized (LazyResolver.class) {
				instance = instanceCache.get(targetClazz);

				if (instance == null && weakCache.containsKey(targetClazz)) {
					instance = weakCache.get(targetClazz).get();
				}

				if (instance == null) {
					// The binding's constructor is used only when args is an empty array; a null
					// array or any arguments go through Reflect.newInstance.
					if (args != null && args.length == 0 && binding.getConstructor() != null) {
						instance = binding.getConstructor().newInstance((Object[]) null);
					}
					if (instance == null) {
						instance = Reflect.newInstance(targetClazz, args);
					}
					// Any other cache mode stores nothing, so the next call builds a new instance.
					if (instance != null) {
						// cache mode 2 keeps the instance strongly, 1 keeps it weakly
						if (binding.getCacheMode() == 2) {
							instanceCache.put(targetClazz, instance);
						} else if (binding.getCacheMode() == 1) {
							weakCache.put(targetClazz, new WeakReference<>(instance));
						}
						return instance;
					}
				}
			}
		}

		return instance;
	}

	@SuppressWarnings("unchecked")
	public T get(Object... args) {
		// With finder set, no local binding is consulted, and a missing Resolver gives null rather
		// than value.
		if (this.finder != null) {
			Resolver resolver = (Resolver) Bootstrap.forClass(Resolver.class).getApplication();
			if (resolver == null) return null;
			return resolver.resolve(this.finder, this.lifecycle, this.targetType, this.tag, this.target, args);
		}
		for (Binding binding : bindings) {
			if (matches(binding.getTag(), binding.getPredicate())) {
				if (binding.hasInstance()) {
					TaggedLogger.getInstance().debug(StringDecrypt.decrypt(new byte[]{}, 158), this.targetType.getSimpleName(), binding.position().getClass().getName());
					return (T) binding.position();
				}

				Object instance = resolveInstance(binding, args);
				if (instance != null) {
					// Only when the requested type is Callbacks itself and the instance implements
					// a supported callback interface is it wrapped in a proxy that routes calls
					// through CallHandler.
					if (this.targetType == Callbacks.class && CallHandler.isSupported(instance)) {
						TaggedLogger.getInstance().debug(StringDecrypt.decrypt(new byte[]{}, 99), this.targetType.getSimpleName(), instance.getClass().getSimpleName());
						return (T) Proxy.newProxyInstance(LazyResolver.class.getClassLoader(), new Class<?>[]{this.targetType}, new CallHandler(instance));
					}
					TaggedLogger.getInstance().debug(StringDecrypt.decrypt(new byte[]{}, 160), this.targetType.getSimpleName(), instance.getClass().getSimpleName());
					return (T) instance;
				}
			}
		}
		// No binding matched or produced an instance, so the preset value, possibly null, is
		// returned after a warning.
		TaggedLogger.getInstance().warn(StringDecrypt.decrypt(new byte[]{}, 221), this.targetType.getSimpleName(), this.value != null ? this.value.getClass().getName() : null);
		return value;
	}


	public void setTag(String tag) {
		this.tag = tag == null ? "" : tag;
	}

	public static class CallHandler implements InvocationHandler {
		public Object delegate;

		public CallHandler(Object delegate) {
			this.delegate = delegate;
		}

		public static boolean isSupported(Object delegate) {
			return delegate instanceof Callbacks.Callback0 ||
					delegate instanceof Callbacks.Callback1 ||
					delegate instanceof Callbacks.Callback2 ||
					delegate instanceof Callbacks.Callback3 ||
					delegate instanceof Callbacks.Callback4 ||
					delegate instanceof Callbacks.Callback5 ||
					delegate instanceof Callbacks.VarargCallback;
		}

		@SuppressWarnings("unchecked")
		@Override
		public Object invoke(Object proxy, Method method, Object[] callArgs) {
			// the proxied call passes its arguments as one varargs array
			callArgs = (Object[]) callArgs[0];
			// A null array becomes one null argument, so a Callback1 delegate receives null
			// instead of the call falling through.
			if (callArgs == null) {
				callArgs = new Object[]{null};
			}
			// Fixed-arity interfaces are checked from zero to five, each only for its own argument
			// count; a delegate implementing both Callback2 and VarargCallback takes the Callback2
			// path for two arguments and the vararg path otherwise.
			if (this.delegate instanceof Callbacks.Callback0 && callArgs.length == 0) {
				return ((Callbacks.Callback0) this.delegate).call();
			} else if (this.delegate instanceof Callbacks.Callback1 && callArgs.length == 1) {
				return ((Callbacks.Callback1) this.delegate).invoke(callArgs[0]);
			} else if (this.delegate instanceof Callbacks.Callback2 && callArgs.length == 2) {
				return ((Callbacks.Callback2) this.delegate).invoke(callArgs[0], callArgs[1]);
			} else if (this.delegate instanceof Callbacks.Callback3 && callArgs.length == 3) {
				return ((Callbacks.Callback3) this.delegate).invoke(callArgs[0], callArgs[1], callArgs[2]);
			} else if (this.delegate instanceof Callbacks.Callback4 && callArgs.length == 4) {
				return ((Callbacks.Callback4) this.delegate).invoke(callArgs[0], callArgs[1], callArgs[2], callArgs[3]);
			} else if (this.delegate instanceof Callbacks.Callback5 && callArgs.length == 5) {
				return ((Callbacks.Callback5) this.delegate).invoke(callArgs[0], callArgs[1], callArgs[2], callArgs[3], callArgs[4]);
			} else if (this.delegate instanceof Callbacks.VarargCallback) {
				return ((Callbacks.VarargCallback) this.delegate).call(callArgs);
			} else {
				// No interface fits the argument count, so the delegate's class and the count are
				// logged and null returned.
				TaggedLogger.getInstance().error(StringDecoder.decodeBytes(new byte[]{}, 51), this.delegate.getClass().getSimpleName(), callArgs.length);
				return null;
			}
		}
	}
}
