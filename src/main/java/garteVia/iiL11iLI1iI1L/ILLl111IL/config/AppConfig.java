/*
 * Builds an Options value once, when the class is initialized, by filling two Options.Builder
 * instances field by field and calling build on each. Only the second result is stored in CONFIG.
 * Callers read it through CONFIG or getConfig, which share that one instance.
 */
package garteVia.iiL11iLI1iI1L.ILLl111IL.config;

import com.b.x.StringDecoder;

import app.event.Options;
import app.text.decrypt.StringDecrypt;

public class AppConfig {

    public static final Options CONFIG;

    static {
        final Options.Builder firstConfig = new Options.Builder();
        {
            firstConfig.name = StringDecoder.decode(new byte[]{}, 166);
            firstConfig.endpoint = StringDecoder.decode(new byte[]{}, 9);
            firstConfig.secret = new String[]{};
            firstConfig.extras = new String[]{};
            firstConfig.appKey = StringDecrypt.decrypt(new byte[]{}, 136);
            firstConfig.region = StringDecrypt.decrypt(new byte[]{}, 104);
            firstConfig.type = StringDecoder.decode(new byte[]{}, 26);
        }
        // The result of this build is not kept
        firstConfig.build();

        // Unlike the first builder, this one sets tag, category and label, and leaves extras
        // unassigned.
        final Options.Builder config1 = new Options.Builder();
        {
            config1.name = StringDecrypt.decrypt(new byte[]{}, 57);
            config1.endpoint = StringDecrypt.decrypt(new byte[]{}, 182);
            config1.secret = new String[]{};
            config1.tag = StringDecoder.decode(new byte[]{}, 75);
            config1.appKey = StringDecrypt.decrypt(new byte[]{}, 96);
            config1.category = StringDecrypt.decrypt(new byte[]{}, 191);
            config1.label = StringDecrypt.decrypt(new byte[]{}, 253);
            config1.region = StringDecoder.decode(new byte[]{}, 118);
            config1.type = StringDecoder.decode(new byte[]{}, 48);
        }

        CONFIG = config1.build();
    }

    /**
     * Ignores i and returns the same CONFIG instance for every argument, including negative values
     * and zero.
     */
    public static final Options getConfig(int i) {
        return CONFIG;
    }


}
