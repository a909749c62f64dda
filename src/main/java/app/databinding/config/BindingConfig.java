/*
 * Holds process-wide binding settings (a ModuleInfo provider, an enabled flag and a label) in
 * static fields. Every caller, through the single INSTANCE, reads and writes the same values.
 */
package app.databinding.config;

import app.module.info.ModuleInfo;
import app.text.decrypt.StringDecrypt;

public final class BindingConfig {
    public static final BindingConfig INSTANCE = new BindingConfig();

    /**
     * Stays null until setProvider is called, so getProvider can return null.
     */
    private static ModuleInfo provider = null;

    /**
     * Defaults to false until setEnabled is called.
     */
    private static boolean enabled;

    private static String label;

    private BindingConfig() {
    }

    public final void setProvider(ModuleInfo value) {
        provider = value;
    }

    public final ModuleInfo getProvider() {
        return provider;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        BindingConfig.enabled = enabled;
    }

    public final String getLabel() {
        return label;
    }

    public final void setLabel(String value) {
        label = value;
    }

    /**
     * Computed once during class initialization, after INSTANCE has been built.
     */
    public static final String DEFAULT_VALUE = StringDecrypt.decrypt(new byte[0], 141);

}
