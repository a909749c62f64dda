/*
 * Bridges a ProviderCallback to PrefsProvider. onConfigure copies a settings map into a fresh
 * PrefsEditor and sends it as one ContentResolver insert. resolve reads a single value back
 * through the shared PrefsReader, so values written from one process can be read from another
 * through the provider.
 */
package app.prefs.provider;

import android.content.Context;

import com.strings.codec.StringDecoder;

import app.provider.api.ProviderCallback;

import app.text.decrypt.StringDecrypt;

import app.util.log.Logger2;

import java.util.Map;

/**
 * ProviderCallback 实现：通过 PrefsProvider 批量写入配置，或读取单个值。
 */
public class PrefsBridge implements ProviderCallback {

    // ---- ProviderCallback 接口 ----

    /** 将配置数据按类型放入 PrefsEditor 后一次性提交 */
    @Override
    public void onConfigure(Context context, Map<String, ?> data) {
        // Any failure, including one from the editor or the logging call, is swallowed and never
        // reaches the caller.
        try {
            PrefsProvider.PrefsEditor editor = PrefsProvider.getEditor(context);
            if (data != null) {
                for (Map.Entry<String, ?> entry : data.entrySet()) {
                    Object value = entry.getValue();
                    // Only Integer, Long, Float, Boolean and String values are stored; any other
                    // type, such as a Double or a null, is skipped but still logged.
                    if (value instanceof Integer) {
                        editor.putInt(entry.getKey(), (Integer) value);
                    } else if (value instanceof Long) {
                        editor.putLong(entry.getKey(), (Long) value);
                    } else if (value instanceof Float) {
                        editor.putFloat(entry.getKey(), (Float) value);
                    } else if (value instanceof Boolean) {
                        editor.putBoolean(entry.getKey(), (Boolean) value);
                    } else if (value instanceof String) {
                        editor.putString(entry.getKey(), (String) value);
                    }
                    Logger2.logDebugMore(StringDecoder.decodeBytes(new byte[]{}, 113), StringDecrypt.decrypt2(new byte[]{}, 215), StringDecoder.decodeBytes(new byte[]{}, 199), entry.getKey(), StringDecrypt.decrypt2(new byte[]{}, 184) + value);
                }
                // One apply per call sends the whole batch as a single insert; a null map sends
                // nothing.
                editor.apply();
            }
        } catch (Throwable t) {
            // ignore
        }
    }

    /** 通过 PrefsReader 读取单个 String 值 */
    @Override
    public String resolve(Context context, String key, String defaultValue) {
        // Returns defaultValue when the key is absent or the provider query fails; stored
        // non-string values come back as text, e.g. an int 5 yields "5".
        String val = PrefsProvider.getReader(context).getString(key, defaultValue);
        Logger2.logDebugWith(StringDecoder.decodeBytes(new byte[]{}, 211), StringDecrypt.decrypt2(new byte[]{}, 41), StringDecrypt.decrypt2(new byte[]{}, 56), val);
        return val;
    }
}
