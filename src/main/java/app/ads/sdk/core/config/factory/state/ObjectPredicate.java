package app.ads.sdk.core.config.factory.state;

/**
 * Has the same shape as ObjectFilter, with a different method name.
 */
public interface ObjectPredicate {
    /**
     * Evaluates the predicate on the given object.
     *
     * @param input the object to test
     * @return true if the input matches the predicate
     */
    boolean test(Object input);
}
