/*
 * Supplies AdFragment.ValueSupplier with a default getValue that always returns null, for
 * subclasses to override.
 */
package ad.cache;

public abstract class BaseValueProvider implements AdFragment.ValueSupplier {
    @Override
    public String getValue() {
        return null;
    }
}
