/*
 * Maps five layout resources to their generated binding classes for the data binding framework,
 * and also lists six other mappers it depends on. LAYOUT_IDS turns a layout resource id into a
 * local number from 1 to 5. getDataBinder switches on that number, checks the root view's tag
 * against a decoded string, then builds the matching binding. InnerLayoutIdLookup goes the other
 * way, from a tag string to the layout resource id, for getLayoutId. Layouts this mapper does not
 * know yield null or 0, so the framework can turn to the dependency mappers.
 */
package app.binding.mapper2;

import android.mhlife.bigver.R;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.b.x.StringDecoder;

import app.binding.mapper.LayoutBinderMapper;
import app.binding2.BindingMapper;
import app.core.databinding.BinderMapper;
import app.feature.detail.DetailBinderMapper;
import app.core.web.MainBinderMapper;
import app.text.decrypt.StringDecrypt;
import app.ui.mapper2.position.AdInfoView;
import app.ui.mapper2.position.AdSdkHelper;
import app.ui.mapper2.position.AdTemplateView;
import app.ui.mapper2.position.AdUnit;
import app.ui.mapper2.position.ItemAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
    /**
     * The local numbers are all above 0, because SparseIntArray.get returns 0 for a missing key
     * and getDataBinder treats 0 as a layout it does not handle.
     */
    private static final int LAYOUT_ACTIVITY_AD_SDK = 5;
    private static final int LAYOUT_ITEM_AD_INFO_VIEW = 2;
    private static final int LAYOUT_ITEM_AD_TEMPLATE = 1;
    private static final int LAYOUT_ITEM_ADAPTER = 4;
    private static final int LAYOUT_ITEM_AD_UNIT = 3;

    /**
     * Keyed by R.layout id, with the local numbers above as values; the capacity of 5 matches the
     * five entries put in the static block.
     */
    private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(5);

    static {
        LAYOUT_IDS.put(R.layout.c8i, LAYOUT_ITEM_AD_TEMPLATE);
        LAYOUT_IDS.put(R.layout.jt_, LAYOUT_ITEM_AD_INFO_VIEW);
        LAYOUT_IDS.put(R.layout.fs1, LAYOUT_ITEM_AD_UNIT);
        LAYOUT_IDS.put(R.layout.s71, LAYOUT_ITEM_ADAPTER);
        LAYOUT_IDS.put(R.layout.wuw, LAYOUT_ACTIVITY_AD_SDK);
    }

    /**
     * Builds a fresh list on each call, holding a new instance of each of six mappers, starting
     * with the base adapters mapper; the framework merges these with this one so layouts they know
     * can also be bound.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        final List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);

        result.add(new DataBinderMapperImpl());
        result.add(new BindingMapper());
        result.add(new LayoutBinderMapper());
        result.add(new BinderMapper());
        result.add(new DetailBinderMapper());
        result.add(new MainBinderMapper());
        return result;
    }

    /**
     * Only id 0 has a name in InnerBrLookup; any other id yields null from SparseArray.get.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A layoutId missing from LAYOUT_IDS gives 0 here, skips the whole block and ends at
        // return null.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if(localizedLayoutId > 0) {
            // The root's tag confirms which layout the view came from; a missing tag throws a
            // RuntimeException with a decoded message instead of returning null.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException(StringDecoder.decodeBytes(new byte[]{}, 238));
            }
            // Each case accepts only its own decoded tag string, and a mismatch throws
            // IllegalArgumentException whose message ends with the actual tag. For example, layout
            // jt_ maps to 2, and the view gets an AdInfoView only when its tag equals the string
            // decoded for that case.
            switch(localizedLayoutId) {
                case  LAYOUT_ITEM_AD_TEMPLATE: {
                    if(StringDecoder.decodeBytes(new byte[]{}, 9).equals(tag)) {
                        return new AdTemplateView(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 142) + tag);
                }
                case  LAYOUT_ITEM_AD_INFO_VIEW: {
                    if(StringDecoder.decodeBytes(new byte[]{}, 79).equals(tag)) {
                        return new AdInfoView(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecrypt.decrypt(new byte[]{}, 185) + tag);
                }
                case  LAYOUT_ITEM_AD_UNIT: {
                    if(StringDecrypt.decrypt(new byte[]{}, 124).equals(tag)) {
                        return new AdUnit(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecrypt.decrypt(new byte[]{}, 220) + tag);
                }
                case  LAYOUT_ITEM_ADAPTER: {
                    if(StringDecoder.decodeBytes(new byte[]{}, 88).equals(tag)) {
                        return new ItemAdapter(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecrypt.decrypt(new byte[]{}, 234) + tag);
                }
                case  LAYOUT_ACTIVITY_AD_SDK: {
                    if(StringDecrypt.decrypt(new byte[]{}, 6).equals(tag)) {
                        return new AdSdkHelper(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecrypt.decrypt(new byte[]{}, 209) + tag);
                }
            }
        }
        // Reached only when localizedLayoutId is 0, since each of the five cases returns or throws
        // and they cover every value LAYOUT_IDS holds.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Null and unknown tags both give 0; the ternary avoids unboxing a null Integer from the
        // map.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array has no first view to read a tag from, so it returns null at once.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        // Only the tag of views[0] is checked; a known layout with a null tag throws, and every
        // other path reaches return null, so this overload builds no binding.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException(StringDecoder.decodeBytes(new byte[]{}, 40));
            }
        }
        return null;
    }

    // Binding resource id -> name lookup.
    public static class InnerBrLookup {
        /**
         * Holds a single entry, at key 0.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, StringDecoder.decodeBytes(new byte[]{}, 91));
        }

        private InnerBrLookup() {}
    }

    // Layout tag -> layout resource id lookup.
    public static class InnerLayoutIdLookup {
        /**
         * Each of the five decoded tag keys maps to one of the same five layout resources held in
         * LAYOUT_IDS.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

        static {
            sKeys.put(StringDecrypt.decrypt(new byte[]{}, 240), R.layout.c8i);
            sKeys.put(StringDecrypt.decrypt(new byte[]{}, 33), R.layout.jt_);
            sKeys.put(StringDecoder.decodeBytes(new byte[]{}, 73), R.layout.fs1);
            sKeys.put(StringDecoder.decodeBytes(new byte[]{}, 151), R.layout.s71);
            sKeys.put(StringDecrypt.decrypt(new byte[]{}, 140), R.layout.wuw);
        }

        private InnerLayoutIdLookup() {}
    }
}
