/*
 * Tells the data binding framework which binding class to create for two layouts: R.layout.m1l
 * becomes a ListItemBinding and R.layout.u0a becomes a DetailBinding. It uses the same static
 * tables as MainBinderMapper, which lists this mapper among its dependencies. getDataBinder turns
 * the layout id into an index, and the index picks a branch that checks the root view's tag before
 * building the binding. This mapper's dependency list holds three mappers and leaves out
 * MainBinderMapper.
 */
package app.feature.detail;

import android.mhlife.bigver.R;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.feature.detail.databinding.DetailBinding;
import app.feature.detail.databinding.ListItemBinding;
import app.text.decrypt.StringDecrypt;

import com.strings.decode.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DetailBinderMapper extends DataBinderMapper {
    // layout resource id -> index of the binding class to create
    public static final SparseIntArray layoutIds = new SparseIntArray(2);

    public static class LayoutIdMap {
        /**
         * One entry per layout, read by getLayoutId; adding a layout needs an entry here as well
         * as in layoutIds and a branch in getDataBinder.
         */
        public static final HashMap<String, Integer> layoutsByName = new HashMap(2);
        static {
            LayoutIdMap.layoutsByName.put(StringDecrypt.decrypt2(new byte[]{}, 123), Integer.valueOf(R.layout.m1l));
            LayoutIdMap.layoutsByName.put(StringDecoder.decodeBytes(new byte[]{}, 154), Integer.valueOf(R.layout.u0a));
        }
    }

    public static class BrIdMap {
        public static final SparseArray<String> idNames = new SparseArray(1);
        static {
            // Only variable id 0 has a name, so convertBrIdToString returns null for every other
            // id.
            BrIdMap.idNames.put(0, StringDecoder.decodeBytes(new byte[]{}, 184));
        }
    }

    static {
        // These indices pick the branch in getDataBinder, so each must be distinct and greater
        // than 0.
        DetailBinderMapper.layoutIds.put(R.layout.m1l, 1);
        DetailBinderMapper.layoutIds.put(R.layout.u0a, 2);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList(3);
        arrayList.add(new DataBinderMapperImpl());
        arrayList.add(new app.binding2.BindingMapper());
        arrayList.add(new app.core.databinding.BinderMapper());
        return arrayList;
    }

    @Override
    public String convertBrIdToString(int i) {
        return DetailBinderMapper.BrIdMap.idNames.get(i);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        // For example, R.layout.u0a gives 2 and picks the DetailBinding branch, while an id not
        // listed gives 0 and the method returns null.
        int i2 = DetailBinderMapper.layoutIds.get(i);
        if (i2 > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                // Checked before the index branches, so an untagged root throws for either layout.
                throw new RuntimeException(StringDecrypt.decrypt2(new byte[]{}, 216));
            }
            if (i2 == 1) {
                // The tag must match exactly; a wrong tag throws instead of falling through to the
                // index 2 check.
                if (StringDecoder.decodeBytes(new byte[]{}, 252).equals(tag)) {
                    return new ListItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 186) + tag);
            } else if (i2 == 2) {
                // The same exact match, with a different expected string, guards creation of the
                // DetailBinding.
                if (StringDecrypt.decrypt2(new byte[]{}, 89).equals(tag)) {
                    return new DetailBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 83) + tag);
            }
        }
        // Also reached if the index were positive but neither 1 nor 2, which the static table
        // never produces.
        return null;
    }

    @Override
    public int getLayoutId(String str) {
        // Null and unknown names both return 0, the value that means no layout.
        if (str == null) {
            return 0;
        }
        Integer object = DetailBinderMapper.LayoutIdMap.layoutsByName.get(str);
        if (object == null) {
            return 0;
        }
        return object;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        if (!(viewArr == null || viewArr.length == 0 || DetailBinderMapper.layoutIds.get(i) <= 0 || viewArr[0].getTag() != null)) {
            throw new RuntimeException(StringDecrypt.decrypt2(new byte[]{}, 192));
        }
        return null;
    }
}
