/*
 * Registers an ItemSource implementation as a DRouter service; getKey and getId each return a
 * freshly decoded string on every call.
 */
package app.media.scan;

import com.b.x.StringDecoder;
import com.didi.drouter.annotation.Service;

import app.ui.model.ItemSource;
import app.text.decrypt.StringDecrypt;

@Service(
        function = {ItemSource.class}
)
public final class GridBinding implements ItemSource {

    static {
        // Runs once at class load, and its result is discarded.
        StringDecrypt.decrypt2(new byte[]{}, 82);
    }

    @Override
    public String getKey() {
        return StringDecrypt.decrypt2(new byte[]{}, 235);
    }

    @Override
    public Object getId() {
        return StringDecoder.decodeBytes(new byte[]{}, 226);
    }

    public static final class Instance {}
}
