/*
 * Mutable holder for four strings: name, version, channel and key. Each starts as an empty string,
 * so a getter returns null only after its setter is given null.
 */
package app.reflect.dump;

import com.strings.codec.StringDecoder;
import app.text.decrypt.StringDecrypt;

public class AppMeta {

    private String name = "";
    private String version = "";
    private String channel = "";
    private String key = "";

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public String toString() {
        // For each field in declaration order, appends a decoded label, the value and a closing
        // quote, then ends with a brace. A null field appears as the word null.
        return StringDecoder.decodeBytes(new byte[]{}, 202) + name + '\'' +
                StringDecrypt.decrypt2(new byte[]{}, 253) + version + '\'' +
                StringDecrypt.decrypt2(new byte[]{}, 173) + channel + '\'' +
                StringDecoder.decodeBytes(new byte[]{}, 218) + key + '\'' +
                '}';
    }
}
