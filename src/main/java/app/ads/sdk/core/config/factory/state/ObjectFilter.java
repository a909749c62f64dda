package app.ads.sdk.core.config.factory.state;

/**
 * This filter can be used to accept or reject objects of any type.
 */
public interface ObjectFilter {
    /**
     * Evaluates this filter on the given input.
     *
     * @param value the object to test
     * @return true if the object passes the filter, false otherwise
     */
    boolean accept(Object value);
}
