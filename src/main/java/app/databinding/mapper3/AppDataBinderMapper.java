/*
 * Maps two layout resource ids to their generated binding classes and hands every other layout to
 * the mappers returned by collectDependencies. getLayoutId turns a layout tag into a resource id
 * through LayoutIdMap, and getDataBinder turns that id into a local index through layoutIds,
 * checks the root view's tag and builds ContentLayoutBinding or ScrollLayoutBinding. Both lookup
 * tables are filled in static initializers before any method reads them.
 */
package app.databinding.mapper3;

import android.mhlife.bigver.R;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.base.codec.StringDecoder;

import app.databinding.scroll.ContentLayoutBinding;
import app.databinding.scroll.ScrollLayoutBinding;
import app.text.decrypt.StringDecrypt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
    // layout resource id -> local binding index
    public static final SparseIntArray layoutIds = new SparseIntArray(2);
    static {
        layoutIds.put(R.layout.nvj, 1);
        layoutIds.put(R.layout.nyb, 2);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
        result.add(new DataBinderMapperImpl());
        result.add(new app.databinding.mapper4.AppDataBinderMapper());
        result.add(new app.databinding.mapper2.AppBindingMapper());
        result.add(new app.binding2.BindingMapper());
        return result;
    }

    @Override
    public String convertBrIdToString(int brId) {
        // Returns null for any id except 0, the only key stored in BrIdMap.
        return BrIdMap.brIdToName.get(brId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, R.layout.nyb gives 2 and selects ScrollLayoutBinding, while an unknown id
        // gives 0 and falls through to return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // Without a tag the root cannot be matched to a layout variant, so inflation fails
            // here.
            if(tag == null) {
                throw new RuntimeException(StringDecrypt.decrypt2(new byte[]{}, 69));
            }
            switch(localizedLayoutId) {
                case  1: {
                    // The tag must equal the decoded string exactly; any other tag raises
                    // IllegalArgumentException with the tag appended to the message.
                    if(StringDecoder.decodeBytes(new byte[]{}, 123).equals(tag)) {
                        return new ContentLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 45) + tag);
                }
                case  2: {
                    if(StringDecrypt.decrypt2(new byte[]{}, 102).equals(tag)) {
                        return new ScrollLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 114) + tag);
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        final Integer tmpVal = LayoutIdMap.layoutNameToId.get(tag);
        // An unknown name yields 0 rather than unboxing a null Integer.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked, and no binding is built from a view array, so
            // passing the check still returns null.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException(StringDecoder.decodeBytes(new byte[]{}, 192));
            }
        }
        return null;
    }

    public static class BrIdMap {
        public static final SparseArray<String> brIdToName = new SparseArray<String>(1);

        static {
            brIdToName.put(0, StringDecrypt.decrypt2(new byte[]{}, 131));
        }
    }

    public static class LayoutIdMap {
        public static final HashMap<String, Integer> layoutNameToId = new HashMap<String, Integer>(2);

        static {
            layoutNameToId.put(StringDecrypt.decrypt2(new byte[]{}, 220), R.layout.nvj);
            layoutNameToId.put(StringDecoder.decodeBytes(new byte[]{}, 185), R.layout.nyb);
        }
    }
}
