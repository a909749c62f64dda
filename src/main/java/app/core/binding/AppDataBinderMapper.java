/*
 * Maps four data-binding layouts to their generated binding classes, and lists the mappers of
 * other modules so the framework can resolve their layouts as well. A static SparseIntArray turns
 * a layout resource id into a small local id. getDataBinder switches on that id and checks the
 * root view's tag against a decoded expected text before it builds the binding. Two nested tables
 * serve the reverse lookups: tag text to layout resource, and binding-variable id to name. Static
 * initializers fill every table, so all are ready before any instance method runs.
 */
package app.core.binding;

import android.mhlife.bigver.R;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.b.x.StringDecoder;

import app.core.common.binding.databinding.AfsBindingImpl;
import app.core.common.binding.databinding.G15BindingImpl;
import app.core.common.binding.databinding.L3tBindingImpl;
import app.core.common.binding.databinding.LdiBindingImpl;
import app.text.decrypt.StringDecrypt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
    /**
     * Local ids start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 means the
     * layout is not handled here.
     */
    private final static int LAYOUT_ID_1 = 1;// R.layout.l3t
    private final static int LAYOUT_ID_2 = 2;// R.layout.g15
    private final static int LAYOUT_ID_3 = 3;// R.layout.ldi
    private final static int LAYOUT_ID_4 = 4;// R.layout.afs

    /**
     * Capacity 4 matches the four entries added in the static block.
     */
    private static final SparseIntArray layouts = new SparseIntArray(4);

    static {
        layouts.put(R.layout.l3t, LAYOUT_ID_1);
        layouts.put(R.layout.g15, LAYOUT_ID_2);
        layouts.put(R.layout.ldi, LAYOUT_ID_3);
        layouts.put(R.layout.afs, LAYOUT_ID_4);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The base adapters mapper comes first, then four module mappers, and the capacity of 5
        // matches that count.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new DataBinderMapperImpl());
        result.add(new app.di.binding.mapper.core.CoreBinderMapper());
        result.add(new app.di.databinding.listed.ListedDataBinderMapper());
        result.add(new app.di.databinding.GeneratedDataBinderMapper());
        result.add(new app.module.binding.ModuleDataBinderMapper());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For a layout id that is not one of the four, this gives 0, the branch is skipped and the
        // method returns null.
        int localizedLayoutId = layouts.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A view inflated for binding carries a tag, so a null tag means the view was not set
            // up for binding and the method throws.
            if(tag == null) {
                throw new RuntimeException(StringDecoder.decodeBytes(new byte[]{}, 17));
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ID_1: {
                    // The tag must equal the decoded expected text exactly. Any other tag throws
                    // IllegalArgumentException, with the tag appended to the message.
                    if (StringDecrypt.decrypt(new byte[]{}, 50).equals(tag)) {
                        return new L3tBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 58) + tag);
                }
                case  LAYOUT_ID_2: {
                    if (StringDecoder.decodeBytes(new byte[]{}, 151).equals(tag)) {
                        return new G15BindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecrypt.decrypt(new byte[]{}, 126) + tag);
                }
                case  LAYOUT_ID_3: {
                    if (StringDecoder.decodeBytes(new byte[]{}, 235).equals(tag)) {
                        return new LdiBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecrypt.decrypt(new byte[]{}, 246) + tag);
                }
                case  LAYOUT_ID_4: {
                    if (StringDecrypt.decrypt(new byte[]{}, 27).equals(tag)) {
                        return new AfsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 132) + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below is never read
        // out of range.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layouts.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException(StringDecoder.decodeBytes(new byte[]{}, 6));
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and an unknown tag both give 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The null check keeps an unknown tag from unboxing null and throwing
        // NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Any id other than 0 or 1 returns null from SparseArray.get.
        return InnerBrLookup.sKeys.get(localId);
    }

    public static class InnerBrLookup {
        /**
         * Holds two entries, keyed 0 and 1.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(2);

        static {
            sKeys.put(0, StringDecoder.decodeBytes(new byte[]{}, 61));
            sKeys.put(1, StringDecrypt.decrypt(new byte[]{}, 43));
        }

        /**
         * The private constructor leaves only the static table in use.
         */
        private InnerBrLookup() {
        }
    }

    public static class InnerLayoutIdLookup {
        /**
         * Each decoded key maps to one of the same four layout resources used in layouts.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

        static {
            sKeys.put(StringDecrypt.decrypt(new byte[]{}, 207), R.layout.l3t);
            sKeys.put(StringDecrypt.decrypt(new byte[]{}, 225), R.layout.g15);
            sKeys.put(StringDecrypt.decrypt(new byte[]{}, 101), R.layout.ldi);
            sKeys.put(StringDecrypt.decrypt(new byte[]{}, 116), R.layout.afs);

        }

        private InnerLayoutIdLookup() {
        }
    }
}
