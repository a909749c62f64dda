/*
 * Single-method test that bindings use to accept or reject a target object.
 */
package app.lookup.fn;

public interface Predicate<T> {

    boolean test(T object);
}
