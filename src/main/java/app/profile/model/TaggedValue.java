/*
 * Bundles a key, a value, an expiry and flags, all set once through the constructor. The fields
 * stay public and have no setters.
 */
package app.profile.model;

public class TaggedValue {
    public String value;
    public long expiry;
    public int flags;
    public String key;

    /**
     * The argument order is key, expiry, value, flags, which differs from the field order.
     */
    public TaggedValue(String key, long expiry, String value, int flags) {
        this.key = key;
        this.expiry = expiry;
        this.value = value;
        this.flags = flags;
    }

    public int getFlags() {
        return flags;
    }

    public long getExpiry() {
        return expiry;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
