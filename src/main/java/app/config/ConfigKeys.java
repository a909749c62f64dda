package app.config;

import app.text.decrypt.StringDecrypt;
import com.strings.decoder.StringDecoder;

/**
 * Configuration key definitions.
 */
public final class ConfigKeys {

    public  static final String PRIMARY_KEY = StringDecrypt.decrypt(new byte[]{}, 43);
    public  static final String SECONDARY_KEY = StringDecrypt.decrypt(new byte[]{}, 245);
    public  static final String TERTIARY_KEY = StringDecoder.decodeBytes(new byte[]{}, 227);

    public static final ConfigKeys INSTANCE = new ConfigKeys();

    /**
     * Gets the primary configuration key.
     */
    public String getPrimaryKey() {
        return PRIMARY_KEY;
    }

    /**
     * Gets the secondary configuration key.
     */
    public String getSecondaryKey() {
        return SECONDARY_KEY;
    }

    /**
     * Gets the tertiary configuration key.
     */
    public String getTertiaryKey() {
        return TERTIARY_KEY;
    }
}
