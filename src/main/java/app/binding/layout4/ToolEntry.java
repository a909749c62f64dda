package app.binding.layout4;

import android.mhlife.bigver.R;

import app.ui.model.ItemModel;
import app.support.ResourceHelper;
import app.text.decrypt.StringDecrypt;

import com.b.x.StringDecoder;
import com.didi.drouter.annotation.Service;

@Service(function = ItemModel.class)
public final class ToolEntry implements ItemModel {
    static {
        StringDecrypt.decrypt2(new byte[]{}, 100);
    }

    public static final class Holder {}

    @Override
    public int getType() {
        return 12013;
    }

    @Override
    public String getName() {
        return ResourceHelper.instance.getString2(R.string.ium);
    }

    @Override
    public String getDescription() {
        return StringDecoder.decode(new byte[]{}, 88);
    }

    @Override
    public String getTag() {
        return "";
    }

    @Override
    public int getMinCount() {
        return R.drawable.gzy;
    }

    @Override
    public int getMaxCount() {
        return R.drawable.fgf;
    }
}
