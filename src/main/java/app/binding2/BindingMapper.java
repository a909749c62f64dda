/*
 * A data binding mapper that owns no layouts and hands binding lookups to the library's
 * base-adapter mapper through collectDependencies. Its tables start empty or nearly so: while they
 * stay that way, both getDataBinder overloads return null and getLayoutId returns 0.
 */
package app.binding2;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BindingMapper extends DataBinderMapper {
    /**
     * These are layout ids that need a tagged root view. SparseIntArray.get returns 0 for a
     * missing key, so while this table is empty the tag checks below never pass the
     * greater-than-zero test.
     */
    public final static SparseIntArray tagRequirements = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if(tagRequirements.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
        int layoutId) {
        // The array overload checks only the first view's tag, and it skips the check when the
        // array is null or empty.
        if(views != null && views.length != 0  && tagRequirements.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // An unknown tag, like a null tag, gives layout id 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    public static class InnerLayoutIdLookup {
        public final static HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
    }

    public static class InnerBrLookup {
        public final static SparseArray<String> sKeys = new SparseArray<String>(1);
        static {
            // Id 0 is the only entry, so convertBrIdToString returns null for any other id.
            sKeys.put(0, "_all");
        }
    }
}
