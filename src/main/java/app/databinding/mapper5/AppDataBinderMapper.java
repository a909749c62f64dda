/*
 * Data Binding mapper that creates no bindings of its own and returns null from both getDataBinder
 * overloads. Before returning, each overload checks requiredIds and may throw on an untagged view.
 * It lists three dependency mappers, maps BR ids to names through a static table and resolves
 * layout tags through a static map.
 */
package app.databinding.mapper5;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.text.decrypt.StringDecrypt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
    /**
     * SparseIntArray.get returns 0 for an absent key, so only layout ids stored with a positive
     * value trigger the tag checks; no entries are added in this class.
     */
    private static final SparseIntArray requiredIds = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(10);
        // Order matters only for lookup order; the base-adapters mapper is listed first, then the
        // two module mappers.
        result.add(new DataBinderMapperImpl());
        result.add(new app.di.databinding.GeneratedDataBinderMapper());
        result.add(new app.databinding.mapper7.LayoutBinderMapper());
        return result;
    }

    @Override
    public String convertBrIdToString(int id) {
        // SparseArray.get returns null for any id without an entry, e.g. 6 or -1.
        return BrIdNames.brIdNames.get(id);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A required layout whose root view has no tag is rejected; otherwise null is returned.
        if (requiredIds.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException(com.b.x.StringDecoder.decodeBytes(new byte[0], 154));
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer tmpVal;
        // A null tag maps to 0 rather than being looked up.
        if (tag == null) {
            return 0;
        }
        tmpVal = LayoutIds.layoutIds.get(tag);
        // An unknown tag gives null from the map, which becomes 0.
        return tmpVal != null ? tmpVal.intValue() : 0;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array skips the check, and only the first view's tag is examined.
        if (views != null && views.length != 0 && requiredIds.get(layoutId) > 0) {
            if (views[0].getTag() == null) {
                throw new RuntimeException(com.b.x.StringDecoder.decodeBytes(new byte[0], 44));
            }
        }
        return null;
    }

    public static class LayoutIds {
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);

        private LayoutIds() {
        }
    }

    public static class BrIdNames {
        /**
         * Six names keyed 0 through 5, filled when the holder class first initializes.
         */
        public static final SparseArray<String> brIdNames = new SparseArray<>(6);

        static {
            brIdNames.put(0, StringDecrypt.decrypt(new byte[0], 213));
            brIdNames.put(1, StringDecrypt.decrypt(new byte[0], 84));
            brIdNames.put(2, StringDecrypt.decrypt(new byte[0], 35));
            brIdNames.put(3, com.b.x.StringDecoder.decodeBytes(new byte[0], 136));
            brIdNames.put(4, StringDecrypt.decrypt(new byte[0], 121));
            brIdNames.put(5, StringDecrypt.decrypt(new byte[0], 19));
        }

        private BrIdNames() {
        }
    }

}
