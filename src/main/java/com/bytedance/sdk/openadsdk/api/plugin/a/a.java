/*
 * Exposes plugin operations of the Zeus plugin framework through the Bridge interface, as one
 * lazily created shared instance. Callers pass an integer operation code and a ValueSet whose
 * string at index 0 names the plugin; call dispatches on the code and returns a class loader, a
 * Boolean, an Integer version, a string or null. With no ValueSet, the Boolean queries answer
 * false and most other codes return null, and unknown codes return null as well. values()
 * describes the bridge with a single integer entry.
 */
package com.bytedance.sdk.openadsdk.api.plugin.a;

import android.text.TextUtils;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.pangle.Zeus;
import com.bytedance.pangle.plugin.Plugin;
import com.bytedance.sdk.openadsdk.TTAppContextHolder;
import com.bytedance.sdk.openadsdk.TTPluginListener;
import com.bytedance.sdk.openadsdk.api.plugin.e;

import protect.bridge.values.builder.core.impl.AdTemplateView;
import app.text.decrypt.StringDecrypt;

public final class a implements Bridge {
    /**
     * volatile so that a thread reading the field without the lock sees the instance fully
     * constructed once it is published.
     */
    private static volatile a a;

    /**
     * Double-checked locking: the outer check avoids locking after creation, and the inner check
     * stops two threads that both saw null from each creating an instance.
     */
    public static a a() {
        if (a == null) {
            synchronized (a.class) {
                if (a == null) {
                    a = new a();
                }
            }
        }
        return a;
    }

    @Override
    public <T> T call(int code, ValueSet valueSet, Class<T> cls) {
        // Codes 4 to 8 are handled here; every other code falls to the nested switch, which covers
        // 100 to 106 and returns null for the rest.
        switch (code) {
            case 4:
                if (valueSet != null) {
                    return (T) Zeus.getPlugin(valueSet.stringValue(0)).mClassLoader;
                }
                return null;
            case 5:
                return (T) Boolean.valueOf(valueSet == null ? false : Zeus.loadPlugin(valueSet.stringValue(0)));
            case 6:
                return (T) Boolean.valueOf(valueSet == null ? false : Zeus.isPluginInstalled(valueSet.stringValue(0)));
            case 7:
                return (T) Boolean.valueOf(valueSet == null ? false : Zeus.isPluginLoaded(valueSet.stringValue(0)));
            case 8:
                // The name is passed to e.a, and a null ValueSet gives an empty string instead; an
                // empty value from either path is replaced by a fixed decrypted fallback.
                String value = valueSet != null ? e.a(valueSet.stringValue(0)) : "";
                return TextUtils.isEmpty(value) ? (T) StringDecrypt.decrypt2(new byte[]{}, 213) : (T) value;
            default:
                switch (code) {
                    case 100:
                        if (valueSet != null) {
                            Zeus.unInstallPlugin(valueSet.stringValue(0));
                        }
                        return null;
                    case 101:
                        Plugin findPlugin = a(valueSet);
                        if (findPlugin != null) {
                            return (T) Integer.valueOf(findPlugin.getApiVersionCode());
                        }
                        return null;
                    case 102:
                        Plugin findPlugin2 = a(valueSet);
                        if (findPlugin2 != null) {
                            return (T) Integer.valueOf(findPlugin2.getInternalVersionCode());
                        }
                        return null;
                    case 103:
                        Plugin findPlugin3 = a(valueSet);
                        if (findPlugin3 != null) {
                            return (T) Integer.valueOf(findPlugin3.getVersion());
                        }
                        return null;
                    case 104:
                        // Codes 104 and 105 answer the same queries as codes 7 and 6.
                        return (T) Boolean.valueOf(valueSet == null ? false : Zeus.isPluginLoaded(valueSet.stringValue(0)));
                    case 105:
                        return (T) Boolean.valueOf(valueSet == null ? false : Zeus.isPluginInstalled(valueSet.stringValue(0)));
                    case 106:
                        // The listener is read as object 0 and, when present, passed to b on the
                        // object e.a returns for the application context; the call itself returns
                        // nothing.
                        TTPluginListener listener = valueSet != null ? valueSet.objectValue(0, TTPluginListener.class) : null;
                        if (listener != null) {
                            e.a(TTAppContextHolder.getContext()).b(listener);
                        }
                        return null;
                    default:
                        return null;
                }
        }
    }

    @Override
    public ValueSet values() {
        AdTemplateView obtain = AdTemplateView.obtain();
        obtain.putInt(10000, 4);
        return obtain.build();
    }

    /**
     * Shared by codes 101 to 103: a missing ValueSet or an empty name returns null before Zeus is
     * asked, and the callers also turn a null plugin from getPlugin into a null result.
     */
    private Plugin a(ValueSet valueSet) {
        if (valueSet == null) {
            return null;
        }
        String stringValue = valueSet.stringValue(0);
        if (TextUtils.isEmpty(stringValue)) {
            return null;
        }
        return Zeus.getPlugin(stringValue);
    }
}
