/*
 * Offers a fluent front over one LazyResolver per Finder: of rejects a null class, withTag changes
 * which bindings match, and get or getAll then resolve through that same resolver, so a tag set
 * once applies to every later call.
 */
package app.lookup.fn;

import androidx.annotation.NonNull;

import com.strings.decode.StringDecoder;

import java.util.List;

public class Finder<T> {
	public final LazyResolver<T> resolver;

	public Finder(Class<T> klass) {
		resolver = new LazyResolver<>(klass);
	}

	@NonNull
	public static <T> Finder<T> of(Class<T> clazz) {
		if (clazz == null) {
			throw new RuntimeException(StringDecoder.decodeBytes(new byte[]{}, 64));
		}
		return new Finder<>(clazz);
	}

	public Finder<T> withTag(String tag) {
		resolver.setTag(tag);
		return this;
	}

	public T get(Object... args) {
		return resolver.get(args);
	}

	@NonNull
	public List<T> getAll(Object... args) {
		return resolver.getAll(args);
	}
}
