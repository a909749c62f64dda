/*
 * Answers the data-binding runtime's lookups from static tables. Tag strings map to layout ids
 * through a hash map, and binding ids map back to names through a sparse array. Dependency mappers
 * come from the base-adapters mapper. Both getDataBinder overloads look the layout id up in a
 * sparse int table; for a positive hit they require a tag on the view (or on the first view) and
 * throw without one.
 */
package app.core.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.text.decrypt.StringDecrypt;
import com.strings.codec.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BinderMapper extends DataBinderMapper {

    /**
     * Created empty and filled with nothing here, so getLayoutId returns 0 for every tag while it
     * stays empty.
     */
    public static class LayoutIdMap {
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
    }

    public static class IdNameHolder {

        /**
         * Only index 0 is filled, by the static block below, so convertBrIdToString returns null
         * for any other id.
         */
        public static final SparseArray<String> idNames = new SparseArray<>(1);

        static {
            idNames.put(0, StringDecrypt.decrypt(new byte[]{}, 201));
        }
    }

    /**
     * SparseIntArray.get returns 0 for a missing key, so the positive checks in getDataBinder pass
     * only for ids stored here.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new DataBinderMapperImpl());
        return result;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
        // An absent tag yields a null Integer; mapping it to 0 avoids an unboxing exception.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        String localVal = IdNameHolder.idNames.get(localId);
        return localVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View view, int layoutId) {
        // Check if we can find a correct layout Id.
        // If yes, validate if we have gotten the tag right
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException(StringDecrypt.decrypt(new byte[]{}, 191));
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View[] views, int layoutId) {
        // Check if we can find a correct layout Id.
        // If yes, validate if we have gotten the tag right
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decodeBytes(new byte[]{}, 247));
            }
        }
        return null;
    }
}
