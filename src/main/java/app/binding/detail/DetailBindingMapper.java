package app.binding.detail;

import android.mhlife.bigver.R;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.crypt.strings.StringDecoder;
import app.text.decrypt.StringDecrypt;
import app.databinding.detail.DetailBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DetailBindingMapper extends DataBinderMapper {
    public static final SparseIntArray requiredLayouts = new SparseIntArray(1);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int id = requiredLayouts.get(layoutId);
        if (id > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decodeBytes(new byte[]{},68));
            }
            switch(id) {
                case  1: {
                    if (StringDecrypt.decrypt(new byte[]{},105).equals(tag)) {
                        return new DetailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{},147) + tag);
                }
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
                throw new RuntimeException(StringDecoder.decodeBytes(new byte[]{},12));
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer out = DetailBindingMapper.LayoutIds.ids.get(tag);
        return out == null ? 0 : out;
    }

    @Override
    public String convertBrIdToString(int localId) {
        String out = DetailBindingMapper.BrIds.names.get(localId);
        return out;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(6);
        result.add(new DataBinderMapperImpl());
        result.add(new app.binding.aggregate.AggregateBindingMapper());
        return result;
    }

    static {
        requiredLayouts.put(R.layout.iko, 1);
    }

    public static class BrIds {
        public static final SparseArray<String> names = new SparseArray<>(1);
        static {
            names.put(0,StringDecrypt.decrypt(new byte[]{},138));
        }
    }

    public static class LayoutIds {
        public static final HashMap<String,Integer> ids = new HashMap<>(1);

        static {
            ids.put(StringDecoder.decodeBytes(new byte[]{},185),R.layout.iko);
        }

    }
}
