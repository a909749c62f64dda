/*
 * Maps four data-binding layouts to their generated binding classes. The static layoutIds table
 * turns each layout resource into a local id from 1 to 4. getDataBinder then checks the view's tag
 * against a decoded expected string before it builds the matching binding. getLayoutId and
 * convertBrIdToString read the static name tables in LayoutIdMap and BrIdMap. All three tables are
 * filled in static initializers, so they are ready before any method runs.
 */
package app.databinding3;

import android.mhlife.bigver.R;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.b.x.StringDecoder;

import app.binding2.BindingMapper;
import app.module.databinding3.databinding.AdLoader;
import app.text.decrypt.StringDecrypt;
import app.binding.empty.EmptyBindingMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AdUnit extends DataBinderMapper {

    /**
     * SparseIntArray.get returns 0 for a missing key, so local ids start at 1 and 0 means the
     * layout isn't handled here.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(4);

    static {
        layoutIds.put(R.layout.ih9, 1);
        layoutIds.put(R.layout.d83, 2);
        layoutIds.put(R.layout.fn2, 3);
        layoutIds.put(R.layout.njo, 4);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
        // The four returned mappers let the data binding framework resolve layouts that this
        // mapper doesn't cover.
        result.add(new DataBinderMapperImpl());
        result.add(new app.ui.binding.AppDataBinderMapper());
        result.add(new EmptyBindingMapper());
        result.add(new BindingMapper());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 is registered, so any other id yields null from SparseArray.get.
        return BrIdMap.brIdNames.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An unregistered layoutId gives 0 here, skips the switch and reaches the final return
        // null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A handled layout's view must carry a tag; a null tag raises a RuntimeException with
            // a decoded message.
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decodeBytes(new byte[]{},
                        246));
            }
            switch (localizedLayoutId) {
                case  1: {
                    // Each case accepts only one decoded tag string; any other tag throws
                    // IllegalArgumentException with the actual tag appended to the message.
                    if ((StringDecoder.decodeBytes(new byte[]{},
                            192).equals(tag))) {
                        return new app.module.databinding3.databinding.AdTemplateView(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{},
                            238) + tag);
                }
                case  2: {
                    if ((StringDecrypt.decrypt2(new byte[]{},
                            118).equals(tag))) {
                        return new AdLoader(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{},
                            197) + tag);
                }
                case  3: {
                    if ((StringDecoder.decodeBytes(new byte[]{},
                            166).equals(tag))) {
                        return new app.module.databinding3.databinding.AdUnit(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{},
                            234) + tag);
                }
                case  4: {
                    if ((StringDecrypt.decrypt2(new byte[]{},
                            109).equals(tag))) {
                        return new app.module.databinding3.databinding.ContentViewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{},
                            129) + tag);
                }
            }
        }
        // Null tells the caller this mapper builds no binding for the given layoutId.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null name returns 0 at once, the same "not found" value that layoutIds uses.
        if (tag == null) {
            return 0;
        }
        final Integer tmpVal = LayoutIdMap.layoutIdByName.get(tag);
        // The null check avoids an unboxing NullPointerException when the name is unknown.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty view array yields null before views[0] is read.
        if (views == null || views.length == 0) {
            return null;
        }
        if (layoutIds.get(layoutId) <= 0) {
            return null;
        }
        // Only the first view's tag is examined: a non-null tag returns null, and a null tag
        // throws.
        final Object tag = views[0].getTag();
        if (tag != null) {
            return null;
        }
        throw new RuntimeException(StringDecrypt.decrypt2(new byte[]{},
                143));
    }

    public static class BrIdMap {

        /**
         * Holds a single entry, keyed 0.
         */
        public static final SparseArray<String> brIdNames = new SparseArray<>(1);

        static {
            brIdNames.put(0, StringDecrypt.decrypt2(new byte[]{},
                    4));
        }
    }

    public static class LayoutIdMap {

        /**
         * Maps decoded layout names to the same four layout resources that layoutIds registers.
         */
        public static final HashMap<String, Integer> layoutIdByName = new HashMap<>(4);

        static {
            layoutIdByName.put(StringDecrypt.decrypt2(new byte[]{},
                    246), R.layout.ih9);
            layoutIdByName.put(StringDecrypt.decrypt2(new byte[]{},
                    254), R.layout.d83);
            layoutIdByName.put(StringDecoder.decodeBytes(new byte[]{},
                    207), R.layout.fn2);
            layoutIdByName.put(StringDecrypt.decrypt2(new byte[]{},
                    215), R.layout.njo);
        }
    }
}
