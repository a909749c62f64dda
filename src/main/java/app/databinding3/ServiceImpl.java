/*
 * Registers an ItemSource service through the @Service annotation. getKey and getId each return a
 * string decoded on every call, and the static initializer decodes one more value and discards it.
 */
package app.databinding3;

import com.b.x.StringDecoder;
import com.didi.drouter.annotation.Service;

import app.text.decrypt.StringDecrypt;
import app.ui.model.ItemSource;

@Service(
        function = ItemSource.class
)
public final class ServiceImpl implements  ItemSource{

    @Override
    public String getKey() {
        return StringDecoder.decodeBytes(new byte[]{}, 4);
    }

    @Override
    public Object getId() {
        return StringDecrypt.decrypt2(new byte[]{}, 36);
    }

    static {
        StringDecoder.decodeBytes(new byte[]{}, 97);
    }

    public static final class Placeholder {
    }
}
