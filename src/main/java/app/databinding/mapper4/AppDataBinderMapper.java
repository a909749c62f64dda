/*
 * Routes data-binding requests for three layouts to their binding classes and chains to three
 * other mappers for everything else. getDataBinder translates a layout resource ID through
 * layoutIdMap into a local code, checks that the view's tag equals the string expected for that
 * layout, and builds the matching binding. getLayoutId goes the other way, from tag string to
 * layout ID, through InnerLayoutIdLookup. The expected strings come from StringDecoder and
 * StringDecrypt calls.
 */
package app.databinding.mapper4;

import android.mhlife.bigver.R;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.binding.FrameBinding;
import app.binding.ImageTextBinding;
import app.binding.WebConstraintBinding;
import app.binding2.BindingMapper;
import app.text.decrypt.StringDecrypt;

import com.b.x.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("all")
public class AppDataBinderMapper extends DataBinderMapper {
    public AppDataBinderMapper() {
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new DataBinderMapperImpl());
        result.add(new app.ui.binding.AppDataBinderMapper());
        result.add(new BindingMapper());
        return result;
    }

    /**
     * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, which
     * getDataBinder treats as a layout this mapper does not handle.
     */
    private static final int LAYOUT_FRAME = 1;

    private static final int LAYOUT_P5J = 2;

    private static final int LAYOUT_G4_ = 3;

    public static final SparseIntArray layoutIdMap = new SparseIntArray(3);

    static {
        layoutIdMap.put(R.layout.tko, LAYOUT_FRAME);
        layoutIdMap.put(R.layout.p5j, LAYOUT_P5J);
        layoutIdMap.put(R.layout.g4_, LAYOUT_G4_);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View view, int layoutId) {
        // An unknown layoutId gives 0, skips the switch and ends in null, which leaves the request
        // to another mapper.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A view without a tag cannot be matched to its expected string, so this throws
            // instead of returning null.
            if(tag == null) {
                throw new RuntimeException(StringDecoder.decodeBytes(new byte[]{}, 62));
            }
            switch(localizedLayoutId) {
                case  LAYOUT_FRAME: {
                    if(StringDecoder.decodeBytes(new byte[]{}, 234).equals(tag)) {
                        return new FrameBinding(mapperComponent, view);
                    }
                    // A tag that differs from the expected one is reported with the actual tag
                    // appended to the message.
                    throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 248) + tag);
                }
                case  LAYOUT_P5J: {
                    if(StringDecoder.decodeBytes(new byte[]{}, 30).equals(tag)) {
                        return new WebConstraintBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 41) + tag);
                }
                case  LAYOUT_G4_: {
                    if(StringDecrypt.decrypt2(new byte[]{}, 231).equals(tag)) {
                        return new ImageTextBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 160) + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View[] views, int layoutId) {
        // For a view array, only the first view's tag is checked, and every path that does not
        // throw returns null.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException(StringDecoder.decodeBytes(new byte[]{}, 185));
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Null and unknown tags both give 0, the same miss value that getDataBinder receives from
        // layoutIdMap.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id other than the single entry at 0.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

        static {
            sKeys.put(StringDecrypt.decrypt2(new byte[]{}, 98), R.layout.tko);
            sKeys.put(StringDecrypt.decrypt2(new byte[]{}, 145), R.layout.p5j);
            sKeys.put(StringDecoder.decodeBytes(new byte[]{}, 128), R.layout.g4_);
        }
    }
    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, StringDecoder.decodeBytes(new byte[]{}, 67));
        }
    }
}
