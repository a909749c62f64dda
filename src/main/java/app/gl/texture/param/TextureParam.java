/*
 * Copies a name and a non-negative index into a JSON object under fixed keys. It also stores a
 * string formatted from both, and a string read from the same object before any write. process
 * returns its argument and leaves it untouched when it is null, the name is empty or the index is
 * negative.
 */
package app.gl.texture.param;

import android.text.TextUtils;

import com.base.text.StringDecoder;

import app.analytics.JsonProcessor;

import app.cache.util.JsonUtils;

import app.text.decrypt.StringDecrypt;

import java.util.Locale;

import org.json.JSONObject;

public class TextureParam
        implements
        JsonProcessor {

    public static TextureParam of(String str, int i) {
        return new TextureParam(str, i);
    }

    public TextureParam(String str, int i) {
        name = str;
        index = i;
    }

    /**
     * The initializer runs before the constructor body, so the constructor argument replaces -1.
     * Setting this public field negative later disables process.
     */
    public int index = -1;

    public final String name;

    @Override
    public JSONObject process(JSONObject jSONObject) {
        if (jSONObject == null) {
            return jSONObject;
        }
        if (!TextUtils.isEmpty(name)
                && index >= 0) {
            String
                    string =
                    JsonUtils.getString(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 245));
            JsonUtils.getInt(jSONObject, StringDecrypt.decrypt2(new byte[]{}, 197));
            JsonUtils.getString(jSONObject,
                    StringDecrypt.decrypt2(new byte[]{}, 163));
            // Index is passed before name, so index 2 and name "cam" give format arguments (2,
            // "cam"). Formatting uses the device's default locale.
            String
                    string2 =
                    String.format(Locale.getDefault(), StringDecoder.decodeBytes(new byte[]{}, 63), Integer.valueOf(index), name);
            JsonUtils.putObject(jSONObject,
                    StringDecrypt.decrypt2(new byte[]{}, 128),
                    name);
            JsonUtils.putInt(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 72),
                    index);
            JsonUtils.putObject(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 98),
                    string2);
            // This value was read before the writes above, so it reflects the object as it was
            // passed in.
            JsonUtils.putObject(jSONObject, StringDecoder.decodeBytes(new byte[]{}, 27),
                    string);
        }
        return jSONObject;
    }

}
