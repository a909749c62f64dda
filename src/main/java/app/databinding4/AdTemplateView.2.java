package app.databinding4;

import android.util.SparseArray;

import androidx.databinding.DataBinderMapper;

import app.text.decrypt.StringDecrypt;
import com.util.text.StringDecoder;

public class AdTemplateView extends DataBinderMapper {

    private static final int LAYOUT_ID_1 = 1;

    public static class LayoutIdLookup {
        private LayoutIdLookup() { }
    }

    /** Binding variable ids mapped to their encoded key names. */
    public static class BrKeyLookup {
        public static final SparseArray<String> keyNames = new SparseArray<>(12);

        static {
            keyNames.put(0, StringDecoder.decodeBytes(new byte[]{}, 98));
            keyNames.put(1, StringDecrypt.decrypt(new byte[]{}, 81));
            keyNames.put(2, StringDecrypt.decrypt(new byte[]{}, 12));
            keyNames.put(3, StringDecrypt.decrypt(new byte[]{}, 149));
            keyNames.put(4, StringDecoder.decodeBytes(new byte[]{}, 89));
            keyNames.put(5, StringDecrypt.decrypt(new byte[]{}, 208));
            keyNames.put(6, StringDecrypt.decrypt(new byte[]{}, 193));
            keyNames.put(7, StringDecrypt.decrypt(new byte[]{}, 19));
            keyNames.put(8, StringDecrypt.decrypt(new byte[]{}, 65));
            keyNames.put(9, StringDecoder.decodeBytes(new byte[]{}, 219));
            keyNames.put(10, StringDecrypt.decrypt(new byte[]{}, 54));
            keyNames.put(11, StringDecrypt.decrypt(new byte[]{}, 57));
        }

        private BrKeyLookup() { }
    }

}
