/*
 * Registered as an ItemModel service, it describes one item. Its name comes from a string resource
 * through ResourceHelper, and its tag and description come from StringDecoder. It also supplies
 * two drawable ids and the fixed type 60001.
 */
package app.fragment.home;

import android.mhlife.bigver.R;

import com.text.guard.StringDecoder;
import com.didi.drouter.annotation.Service;

import app.ui.model.ItemModel;
import app.support.ResourceHelper;

@Service(function = ItemModel.class)
public final class ModuleInfoService implements ItemModel {

    // Result is discarded; the decoder is only invoked once when the class loads.
    static {
        StringDecoder.decodeBytes(new byte[]{}, 0);
    }

    @Override
    public String getName() {
        return ResourceHelper.INSTANCE.getString(R.string.rv_);
    }

    @Override
    public String getTag() {
        // The decoder runs again on every call; no result is cached.
        return StringDecoder.decodeBytes(new byte[]{}, 128);
    }

    @Override
    public String getDescription() {
        // Like getTag, this decodes afresh each time it is called.
        return StringDecoder.decodeBytes(new byte[]{}, 92);
    }

    @Override
    public int getIconRes() {
        return R.drawable.x7h;
    }

    @Override
    public int getSecondaryIconRes() {
        return R.drawable.naz;
    }

    @Override
    public int getType() {
        return 60001;
    }

    /**
     * The holder class has no members.
     */
    public static final class ModuleInfoServiceHolder {
    }
}
