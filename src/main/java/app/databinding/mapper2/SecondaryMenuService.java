/*
 * Provides a second ItemModel registered with drouter's @Service annotation, following the same
 * pattern as PrimaryMenuService. It uses its own string resource, description bytes and drawable
 * ids. getMinCount and getMaxCount return drawable resource ids. getTag returns an empty string.
 */
package app.databinding.mapper2;

import android.mhlife.bigver.R;

import app.ui.model.ItemModel;

import com.strings.codec.StringDecoder;
import com.didi.drouter.annotation.Service;

@Service(function = ItemModel.class)
public final class SecondaryMenuService implements ItemModel {

    static {
        StringDecoder.decodeBytes(new byte[]{}, 95);
    }

    public static final class SecondaryServiceMarker {
    }

    @Override
    public String getName() {
        return  app.support.ResourceHelper.instance.getString2(R.string.zke);
    }

    @Override
    public String getDescription() {
        return app.text.decrypt.StringDecrypt.decrypt2(new byte[]{}, 171);
    }

    @Override
    public int getMinCount() {
        return R.drawable.ewc;
    }

    @Override
    public int getMaxCount() {
        return R.drawable.z3;
    }

    @Override
    public String getTag() {
        return "";
    }

    @Override
    public int getType() {
        // 10088 is the value that separates this item from PrimaryMenuService, whose getType
        // returns 10086.
        return 10088;
    }

}
