package app.config.strings2;

import app.text.decrypt.StringDecrypt;
import com.textcodec.runtime.StringDecoder;

public final class ConfigStrings {

    // Decoded once when the class is initialized
    public static final String nameMain = StringDecoder.decode(new byte[]{}, 175);

    public static final String nameAlt = StringDecrypt.decrypt(new byte[]{}, 57);

    public static final String nameExtra = StringDecoder.decode(new byte[]{}, 224);

    public static final boolean flagEnabled = false;
}
