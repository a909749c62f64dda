/*
 * Tells the data binding framework which binding class to create for one layout, R.layout.vta,
 * which is built as a WebFrameBinding. Three static tables are filled at class load: layout id to
 * binding index, layout name string to layout id, and binding variable id to name. getDataBinder
 * finds the index for a layout id, checks the root view's tag against an expected string, and then
 * builds the binding. Layouts it does not know give null, and collectDependencies lists the other
 * mappers the framework also consults.
 */
package app.core.web;

import android.mhlife.bigver.R;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.feature.web.databinding.WebFrameBinding;
import app.text.decrypt.StringDecrypt;

import com.strings.decode.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainBinderMapper extends DataBinderMapper {
    // layout resource id -> index of the binding class to create
    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    public static class LayoutIdMap {
        /**
         * Read only by getLayoutId, so a name not stored here resolves to 0.
         */
        public static final HashMap<String, Integer> layoutsByName = new HashMap(1);
        static {
            LayoutIdMap.layoutsByName.put(StringDecoder.decodeBytes(new byte[]{}, 59), Integer.valueOf(R.layout.vta));
        }
    }

    public static class BrIdMap {
        public static final SparseArray<String> idNames = new SparseArray(1);
        static {
            BrIdMap.idNames.put(0, StringDecrypt.decrypt2(new byte[]{}, 182));
        }
    }

    static {
        // Index 1 is the only value getDataBinder handles, and SparseIntArray.get returns 0 for an
        // absent key, which callers read as not owned by this mapper.
        MainBinderMapper.layoutIds.put(R.layout.vta, 1);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 4 matches the four mappers added, so layouts from other modules resolve through
        // their own mappers, including DetailBinderMapper.
        ArrayList<DataBinderMapper> arrayList = new ArrayList(4);
        arrayList.add(new DataBinderMapperImpl());
        arrayList.add(new app.binding2.BindingMapper());
        arrayList.add(new app.core.databinding.BinderMapper());
        arrayList.add(new app.feature.detail.DetailBinderMapper());
        return arrayList;
    }

    @Override
    public String convertBrIdToString(int i) {
        // SparseArray.get returns null for any id other than 0, the only one stored.
        return MainBinderMapper.BrIdMap.idNames.get(i);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        // For R.layout.vta this is 1; any other layout id gives 0, skips the block and returns
        // null so another mapper can claim it.
        int i2 = MainBinderMapper.layoutIds.get(i);
        if (i2 > 0) {
            Object tag = view.getTag();
            // A root with no tag cannot be matched to the expected layout, so this throws instead
            // of returning null.
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decodeBytes(new byte[]{}, 168));
            }
            if (i2 == 1) {
                // The tag must equal the expected string exactly; any other tag throws, with the
                // tag's value added to the message.
                if (StringDecrypt.decrypt2(new byte[]{}, 185).equals(tag)) {
                    return new WebFrameBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 93) + tag);
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String str) {
        // Null and unknown names both return 0, the value that means no layout.
        if (str == null) {
            return 0;
        }
        Integer object = MainBinderMapper.LayoutIdMap.layoutsByName.get(str);
        if (object == null) {
            return 0;
        }
        return object;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        if (!(viewArr == null || viewArr.length == 0 || MainBinderMapper.layoutIds.get(i) <= 0 || viewArr[0].getTag() != null)) {
            throw new RuntimeException(StringDecoder.decodeBytes(new byte[]{}, 160));
        }
        return null;
    }
}
