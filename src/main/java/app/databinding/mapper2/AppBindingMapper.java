/*
 * Resolves data binding layouts for one layout resource. getDataBinder turns the layout id into a
 * local index through layoutIds. It then checks the root view's tag against an expected string
 * before building a ConstraintTextBinding. getLayoutId and convertBrIdToString answer reverse
 * lookups from the nested LayoutIdMap and BrIdMap tables. collectDependencies supplies the other
 * mappers for layouts this one does not list.
 */
package app.databinding.mapper2;

import android.mhlife.bigver.R;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.strings.codec.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppBindingMapper extends DataBinderMapper {
    /**
     * Keys are layout resource ids and values are local case numbers. A missing key reads back as
     * 0, which the callers treat as "not handled here".
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(R.layout.y9j, 1);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        // Unknown layouts get 0 here and fall through to return null, so another mapper can answer
        // for them.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                // A root without a tag cannot be matched to a layout variant, so this fails at
                // once instead of returning null.
                throw new RuntimeException(StringDecoder.decodeBytes(new byte[]{}, 125));
            }
            switch (localizedLayoutId) {
                case  1: {
                    // Only an exact tag match builds the binding. Any other tag throws with the
                    // tag appended to the message.
                    if (StringDecoder.decodeBytes(new byte[]{}, 96).equals(tag)) {
                        return new app.databinding.text.ConstraintTextBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(app.text.decrypt.StringDecrypt.decrypt2(new byte[]{}, 188) + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        // A null or empty array has no first view to read a tag from, so it returns null instead
        // of indexing.
        if(view == null || view.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view[0].getTag();
            // Even for a known layout, only a missing tag throws. No case builds a binding from
            // several views, so the result is null.
            if (tag == null) {
                throw new RuntimeException(app.text.decrypt.StringDecrypt.decrypt2(new byte[]{}, 90));
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives the same 0 as an unknown one, so the map lookup never sees null.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdMap.nameToLayoutId.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int id) {
        // SparseArray.get returns null for any id other than the single registered id 0.
        String tmpVal = BrIdMap.brIdToName.get(id);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The three mappers returned here let the framework look beyond the one layout this class
        // knows.
        ArrayList<DataBinderMapper> collectedMappers = new ArrayList<>(5);
        collectedMappers.add(new DataBinderMapperImpl());
        collectedMappers.add(new app.databinding.mapper4.AppDataBinderMapper());
        collectedMappers.add(new app.binding2.BindingMapper());
        return collectedMappers;
    }

    public static class BrIdMap {
        public static final SparseArray<String> brIdToName = new SparseArray<>(1);
        static {
            brIdToName.put(0, app.text.decrypt.StringDecrypt.decrypt2(new byte[]{}, 205));
        }
    }

    public static class LayoutIdMap {
        public static final HashMap<String, Integer> nameToLayoutId = new HashMap<>(1);

        static {
            // The single entry points back to R.layout.y9j, the same id registered in layoutIds,
            // so both lookup directions agree.
            nameToLayoutId.put(StringDecoder.decodeBytes(new byte[]{}, 29), R.layout.y9j);
        }
    }
}
