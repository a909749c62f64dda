/*
 * Data binder mapper for a module that declares no layouts of its own. BrIdMap holds one variable
 * name at id 0, and LayoutIdMap and TAG_REQUIRED_LAYOUTS are empty. As a result the getDataBinder
 * overloads return null and getLayoutId returns 0. Real bindings come from the mappers listed by
 * collectDependencies, which data binding merges with this one.
 */
package app.databinding.mapper6;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.binding.mapper.LayoutBinderMapper;
import app.binding.mapper2.AppDataBinderMapper;
import app.text.decrypt.StringDecrypt;

import com.text.codec.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppBinderMapper extends DataBinderMapper {
    public static class BrIdMap {
        public static final SparseArray<String> NAMES = new SparseArray<String>(1);
        static {
                        NAMES.put(0, StringDecoder.decodeBytes(new byte[]{}, 224));
        }
        private BrIdMap() {}
    }
    public static class LayoutIdMap {
        public static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<String, Integer>(0);
        private LayoutIdMap() {}
    }
    private final static int LAYOUT_COUNT = 0;
    /**
     * Sized by LAYOUT_COUNT, which is 0, and never filled, so get returns 0 for every layout id.
     */
    private final static SparseIntArray TAG_REQUIRED_LAYOUTS = new SparseIntArray(LAYOUT_COUNT);
    @Override
    public ViewDataBinding getDataBinder(
        DataBindingComponent bindingComponent,
        View view,
        int layoutId) {
        // A nonzero entry would require a tagged root view before binding; with the empty table
        // this check does not trigger.
        if (TAG_REQUIRED_LAYOUTS.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException(StringDecrypt.decrypt2 (new byte[]{}, 62));
        }
        return null;
    }
    @Override
    public ViewDataBinding getDataBinder(
        DataBindingComponent bindingComponent,
        View[] views,
        int layoutId) {
        // A null or empty array has no root view to inspect, so it yields no binding before
        // views[0] is read.
        if (views == null || views.length == 0) {
            return null;
        }
        if (TAG_REQUIRED_LAYOUTS.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException(StringDecrypt.decrypt2 (new byte[]{}, 157));
        }
        return null;
    }
    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0, the same value returned for a tag not found in LAYOUT_IDS.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdMap.LAYOUT_IDS.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }
    @Override
    public String convertBrIdToString(int localId) {
        // Returns the name stored for id 0 and null for any other id, because SparseArray.get
        // returns null on a miss.
        String tmpVal = BrIdMap.NAMES.get(localId);
        return tmpVal;
    }
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new DataBinderMapperImpl());
        result.add(new LayoutBinderMapper());
        result.add(new AppDataBinderMapper());
        return result;
    }
}
