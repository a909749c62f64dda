package app.binding.aggregate;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.crypt.strings.StringDecoder;
import app.text.decrypt.StringDecrypt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AggregateBindingMapper extends DataBinderMapper {
    public static final SparseIntArray requiredLayouts = new SparseIntArray(0);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int id = requiredLayouts.get(layoutId);
        if (id > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException(StringDecrypt.decrypt(new byte[]{},35));
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int id = requiredLayouts.get(layoutId);
        if (id > 0) {
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decodeBytes(new byte[]{},65));
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer out = AggregateBindingMapper.LayoutIds.ids.get(tag);
        return out == null ? 0 : out;
    }

    @Override
    public String convertBrIdToString(int localId) {
        String out = AggregateBindingMapper.BrIds.names.get(localId);
        return out;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(5);
        result.add(new DataBinderMapperImpl());
        return result;
    }

    public static class BrIds {
        public static final SparseArray<String> names = new SparseArray<>(1);
        static {
            names.put(0,StringDecoder.decodeBytes(new byte[]{},106));
        }
    }

    public static class LayoutIds {
        public static final HashMap<String,Integer> ids = new HashMap<>(0);
    }
}
