/*
 * Supplies the data binding framework with this module's lookup tables and the list of other
 * mappers to consult. getLayoutId reads the tag-to-id map in LayoutIds, convertBrIdToString reads
 * the id-to-name table in BrNames, and both getDataBinder overloads check layoutFlags and the view
 * tag first. All three tables are static, so every instance shares them.
 */
package app.binding3;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.b.x.StringDecoder;

import app.text.decrypt.StringDecrypt;
import app.di.databinding.GeneratedDataBinderMapper;
import app.di.databinding.listed.ListedDataBinderMapper;
import app.databinding.mapper7.LayoutBinderMapper;
import app.core.databinding.BinderMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
    /**
     * Flags keyed by layout id; SparseIntArray.get yields 0 for an absent key, and the
     * getDataBinder checks treat any value not above 0 as a layout this mapper does not handle.
     */
    private static final SparseIntArray layoutFlags = new SparseIntArray(0);

    public static class LayoutIds {
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);

        private LayoutIds() {
        }
    }

    public static class BrNames {
        /**
         * Filled once when BrNames loads, with ids 0 to 3; convertBrIdToString gets null from
         * SparseArray for any other id.
         */
        public static final SparseArray<String> names = new SparseArray<>(4);

        static {
            names.put(0, StringDecrypt.decrypt(new byte[]{}, 1));
            names.put(1, StringDecoder.decodeBytes(new byte[]{}, 70));
            names.put(2, StringDecoder.decodeBytes(new byte[]{}, 136));
            names.put(3, StringDecoder.decodeBytes(new byte[]{}, 55));
        }

        private BrNames() {
        }
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        // Each entry is another mapper handed to the framework alongside this one.
        ArrayList<DataBinderMapper> result = new ArrayList<>(9);
        result.add(new DataBinderMapperImpl());
        result.add(new BinderMapper());
        result.add(new ListedDataBinderMapper());
        result.add(new GeneratedDataBinderMapper());

        result.add(new LayoutBinderMapper());

        return result;
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int localId) {
        return BrNames.names.get(localId);
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutFlags.get(layoutId) <= 0 || view.getTag() != null) {
            return null;
        }
        throw new RuntimeException(StringDecoder.decodeBytes(new byte[]{}, 43));
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        Integer tmpVal;
        // A null tag, or one missing from the map, gives 0 instead of a layout id.
        if (tag == null || (tmpVal = LayoutIds.layoutIds.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Null and empty arrays are rejected before views[0] is read, so the index never goes out
        // of bounds.
        if (views == null || views.length == 0 || layoutFlags.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException(StringDecoder.decodeBytes(new byte[]{}, 253));
    }
}
