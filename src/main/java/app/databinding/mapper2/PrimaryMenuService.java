/*
 * Registers an ItemModel implementation through the drouter @Service annotation. Every getter
 * returns a fixed value: a name from a string resource and a description from StringDecrypt.
 * getMinCount and getMaxCount return drawable resource ids rather than counts. The tag is empty
 * and the type constant is 10086.
 */
package app.databinding.mapper2;

import android.mhlife.bigver.R;

import app.ui.model.ItemModel;

import com.strings.codec.StringDecoder;
import com.didi.drouter.annotation.Service;

@Service(function = ItemModel.class)
public final class PrimaryMenuService implements ItemModel {

    static {
        StringDecoder.decodeBytes(new byte[]{}, 222);
    }

    public static final class PrimaryServiceMarker {
    }

    @Override
    public String getName() {
        return app.support.ResourceHelper.instance.getString2(R.string.bkd);
    }

    @Override
    public String getDescription() {
        return app.text.decrypt.StringDecrypt.decrypt2(new byte[]{}, 67);
    }

    @Override
    public int getMinCount() {
        return R.drawable.l;
    }

    @Override
    public int getMaxCount() {
        return R.drawable.g4_;
    }

    @Override
    public String getTag() {
        return "";
    }

    @Override
    public int getType() {
        // 10086 differs from the 10088 returned by SecondaryMenuService, so code that switches on
        // getType can tell the two apart.
        return 10086;
    }
}
