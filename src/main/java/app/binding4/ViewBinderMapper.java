/*
 * Routes data-binding lookups for the app. collectDependencies hands back further mappers for the
 * runtime to consult, while this mapper's own tables are nearly empty. getDataBinder checks a
 * per-layout flag in idFlags and throws when the flag is positive but the view has no tag;
 * otherwise it returns null, leaving the binding to other mappers. getLayoutId turns a tag string
 * into a layout id through layoutIdsByName, with 0 meaning not found.
 */
package app.binding4;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.b.x.StringDecoder;

import app.binding.mapper2.AppDataBinderMapper;
import app.di.databinding.GeneratedDataBinderMapper;
import app.di.databinding.listed.ListedDataBinderMapper;
import app.text.decrypt.StringDecrypt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ViewBinderMapper extends DataBinderMapper {
    /**
     * SparseIntArray.get returns 0 for an absent key, so while this table is empty every layout
     * reads as 0 and no tag check fires.
     */
    public static final SparseIntArray idFlags = new SparseIntArray(0);
    public static class BrIds {
        /**
         * Only key 0 is filled, by the static block below; any other BR id makes
         * convertBrIdToString return null.
         */
        public static final SparseArray<String> idNames = new SparseArray<String>(1);
        static {
            idNames.put(0, StringDecrypt.decrypt2(new byte[] {}, 162));
        }
    }

    public static class LayoutIds {
        public static final HashMap<String, Integer> layoutIdsByName = new HashMap<String, Integer>(0);
    }
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 5 is only a sizing hint; four mappers are added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new DataBinderMapperImpl());
        result.add(new ListedDataBinderMapper());
        result.add(new GeneratedDataBinderMapper());
        result.add(new AppDataBinderMapper());
        return result;
    }
    @Override
    public String convertBrIdToString(int id) {
        return BrIds.idNames.get(id);
    }
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        final int tag = idFlags.get(layoutId);
        if (tag > 0 && view.getTag() == null) {
            throw new RuntimeException(StringDecoder.decodeBytes(new byte[] {}, 39));
        }
        // Null means this mapper builds no binding for the layout.
        return null;
    }@Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same value as an unknown tag.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIds.layoutIdsByName.get(tag);
        return tmpVal == null ? 0 : tmpVal.intValue();
    }
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Null or empty arrays return before views[0] is read, so no index error occurs.
        if(views == null || views.length == 0) {
            return null;
        }
        final int tag = idFlags.get(layoutId);
        // Only the first view's tag is checked, not the rest of the array.
        if (tag > 0 && views[0].getTag() == null) {
            throw new RuntimeException(StringDecrypt.decrypt2(new byte[] {}, 94));
        }
        return null;
    }}
