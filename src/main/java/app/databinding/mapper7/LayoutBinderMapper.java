/*
 * Builds Android data binding objects for twelve layouts and maps layout tags back to layout
 * resource ids. A static SparseIntArray turns each layout resource id into a local case number
 * from 1 to 12. getDataBinder switches on that number, checks the root view's tag against the
 * string expected for that case, and constructs the matching LayoutBinding class. getLayoutId goes
 * the other way, from a tag string to a resource id, through the LayoutIdMap holder.
 * collectDependencies hands the framework four further mappers to use alongside this one.
 */
package app.databinding.mapper7;

import android.mhlife.bigver.R;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.databinding.mapper2.AppBindingMapper;
import app.ui.banner.binding.LayoutBinding1;
import app.ui.banner.binding.LayoutBinding10;
import app.ui.banner.binding.LayoutBinding11;
import app.ui.banner.binding.LayoutBinding12;
import app.ui.banner.binding.LayoutBinding2;
import app.ui.banner.binding.LayoutBinding3;
import app.ui.banner.binding.LayoutBinding4;
import app.ui.banner.binding.LayoutBinding5;
import app.ui.banner.binding.LayoutBinding6;
import app.ui.banner.binding.LayoutBinding7;
import app.ui.banner.binding.LayoutBinding8;
import app.ui.banner.binding.LayoutBinding9;
import app.di.databinding.GeneratedDataBinderMapper;
import app.di.databinding.listed.ListedDataBinderMapper;
import app.text.decrypt.StringDecrypt;

import com.b.x.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LayoutBinderMapper extends DataBinderMapper {
    /**
     * These constants hold the same values 1 to 12 that the static table and the switch in
     * getDataBinder write as literals, so any renumbering has to change all three together.
     */
    private static final int BINDING_ID_1 = 1;
    private static final int BINDING_ID_10 = 10;
    private static final int BINDING_ID_11 = 11;
    private static final int BINDING_ID_12 = 12;
    private static final int BINDING_ID_2 = 2;
    private static final int BINDING_ID_3 = 3;
    private static final int BINDING_ID_4 = 4;
    private static final int BINDING_ID_5 = 5;
    private static final int BINDING_ID_6 = 6;
    private static final int BINDING_ID_7 = 7;
    private static final int BINDING_ID_8 = 8;
    private static final int BINDING_ID_9 = 9;
    /**
     * SparseIntArray.get returns 0 for a missing key, so 0 means "not one of these layouts"; this
     * is why the case numbers start at 1 and callers test for a value greater than 0.
     */
    private static final SparseIntArray LAYOUT_TO_BINDING_ID = new SparseIntArray(12);

    static {
        // Each put links a layout to a switch case, so R.layout.rhu gives 2, and case 2 builds
        // LayoutBinding2.
        LAYOUT_TO_BINDING_ID.put(R.layout.er9, 1);
        LAYOUT_TO_BINDING_ID.put(R.layout.rhu, 2);
        LAYOUT_TO_BINDING_ID.put(R.layout.nvd, 3);
        LAYOUT_TO_BINDING_ID.put(R.layout.ypq, 4);
        LAYOUT_TO_BINDING_ID.put(R.layout.up_, 5);
        LAYOUT_TO_BINDING_ID.put(R.layout.gu5, 6);
        LAYOUT_TO_BINDING_ID.put(R.layout.lwg, 7);
        LAYOUT_TO_BINDING_ID.put(R.layout.hab, 8);
        LAYOUT_TO_BINDING_ID.put(R.layout.pqe, 9);
        LAYOUT_TO_BINDING_ID.put(R.layout.w_a, 10);
        LAYOUT_TO_BINDING_ID.put(R.layout.a43, 11);
        LAYOUT_TO_BINDING_ID.put(R.layout.uc4, 12);
    }

    /**
     * Lookup table for convertBrIdToString, holding names for BR ids 0 and 1 only.
     */
    public static class BrIdNames {
        public static final SparseArray<String> BR_ID_NAMES = new SparseArray<>(2);

        static {
            // Java runs this initializer once, on first use of BrIdNames, so the names are
            // computed only when convertBrIdToString is first called.
            BR_ID_NAMES.put(0, StringDecoder.decodeBytes(new byte[0], 17));
            BR_ID_NAMES.put(1, StringDecoder.decodeBytes(new byte[0], 35));
        }

        private BrIdNames() {
        }
    }

    /**
     * Reverse table read only by getLayoutId, with one entry for each of the twelve layouts in
     * LAYOUT_TO_BINDING_ID.
     */
    public static class LayoutIdMap {
        public static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>(12);

        static {
            // Keys come from two different decoders; the nested holder class puts off computing
            // all twelve until getLayoutId first touches LayoutIdMap.
            LAYOUT_IDS.put(StringDecoder.decodeBytes(new byte[0], 138), R.layout.er9);
            LAYOUT_IDS.put(StringDecrypt.decrypt2(new byte[0], 65), R.layout.rhu);
            LAYOUT_IDS.put(StringDecoder.decodeBytes(new byte[0], 120), R.layout.nvd);
            LAYOUT_IDS.put(StringDecrypt.decrypt2(new byte[0], 229), R.layout.ypq);
            LAYOUT_IDS.put(StringDecoder.decodeBytes(new byte[0], 42), R.layout.up_);
            LAYOUT_IDS.put(StringDecoder.decodeBytes(new byte[0], 89), R.layout.gu5);
            LAYOUT_IDS.put(StringDecrypt.decrypt2(new byte[0], 93), R.layout.lwg);
            LAYOUT_IDS.put(StringDecoder.decodeBytes(new byte[0], 110), R.layout.hab);
            LAYOUT_IDS.put(StringDecrypt.decrypt2(new byte[0], 18), R.layout.pqe);
            LAYOUT_IDS.put(StringDecoder.decodeBytes(new byte[0], 133), R.layout.w_a);
            LAYOUT_IDS.put(StringDecrypt.decrypt2(new byte[0], 170), R.layout.a43);
            LAYOUT_IDS.put(StringDecrypt.decrypt2(new byte[0], 113), R.layout.uc4);
        }

        private LayoutIdMap() {
        }
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        // A new list is built on every call, and the mappers appear in the order they are added
        // here.
        ArrayList<DataBinderMapper> mappers = new ArrayList<>(6);
        mappers.add(new DataBinderMapperImpl());
        mappers.add(new ListedDataBinderMapper());
        mappers.add(new GeneratedDataBinderMapper());
        mappers.add(new AppBindingMapper());
        return mappers;
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int id) {
        // SparseArray.get returns null for any id other than 0 and 1.
        return BrIdNames.BR_ID_NAMES.get(id);
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Looks up the local case number; a layout not in the table gives 0, skips the whole block
        // and ends in the null return below.
        int localizedLayoutId = LAYOUT_TO_BINDING_ID.get(layoutId);
        if (localizedLayoutId > 0) {
            // The generated binding code identifies the inflated layout by the root view's tag, so
            // a known layout whose root has no tag fails here before any case is tried.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException(StringDecrypt.decrypt2(new byte[0], 75));
            }
            // Every case calls equals on its expected string, so a tag that is not an equal String
            // never matches and falls through to IllegalArgumentException, whose message ends with
            // the actual tag. For example, R.layout.nvd gives 3, and the tag must equal the case 3
            // string before LayoutBinding3 is built from bindingComponent and view.
            switch (localizedLayoutId) {
                case 1:
                    if (StringDecrypt.decrypt2(new byte[0], 110).equals(tag)) {
                        return new LayoutBinding1(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[0], 68) + tag);
                case 2:
                    if (StringDecoder.decodeBytes(new byte[0], 210).equals(tag)) {
                        return new LayoutBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[0], 146) + tag);
                case 3:
                    if (StringDecoder.decodeBytes(new byte[0], 119).equals(tag)) {
                        return new LayoutBinding3(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[0], 14) + tag);
                case 4:
                    if (StringDecoder.decodeBytes(new byte[0], 139).equals(tag)) {
                        return new LayoutBinding4(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[0], 104) + tag);
                case 5:
                    if (StringDecrypt.decrypt2(new byte[0], 59).equals(tag)) {
                        return new LayoutBinding5(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[0], 205) + tag);
                case 6:
                    if (StringDecrypt.decrypt2(new byte[0], 18).equals(tag)) {
                        return new LayoutBinding6(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[0], 81) + tag);
                case 7:
                    if (StringDecrypt.decrypt2(new byte[0], 237).equals(tag)) {
                        return new LayoutBinding7(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[0], 118) + tag);
                case 8:
                    if (StringDecoder.decodeBytes(new byte[0], 27).equals(tag)) {
                        return new LayoutBinding8(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[0], 206) + tag);
                case 9:
                    if (StringDecoder.decodeBytes(new byte[0], 251).equals(tag)) {
                        return new LayoutBinding9(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[0], 133) + tag);
                case 10:
                    if (StringDecrypt.decrypt2(new byte[0], 168).equals(tag)) {
                        return new LayoutBinding10(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[0], 168) + tag);
                case 11:
                    if (StringDecoder.decodeBytes(new byte[0], 234).equals(tag)) {
                        return new LayoutBinding11(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[0], 96) + tag);
                case 12:
                    if (StringDecrypt.decrypt2(new byte[0], 139).equals(tag)) {
                        return new LayoutBinding12(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[0], 179) + tag);
            }
        }
        // Reached only when layoutId is not in LAYOUT_TO_BINDING_ID; a null result means this
        // mapper has no binding for the layout.
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        Integer tmpVal;
        // The assignment inside the condition does the map lookup once: a null tag short-circuits
        // before get, and an unknown tag leaves tmpVal null, so both return 0.
        if (tag == null || (tmpVal = LayoutIdMap.LAYOUT_IDS.get(tag)) == null) {
            return 0;
        }
        // Unboxes the stored resource id; a null value is never reached here because the condition
        // above already returned 0 for it.
        return tmpVal.intValue();
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below always exists.
        if (views == null || views.length == 0) {
            return null;
        }
        // Uses the same table as the single-view overload, and again 0 means the layout is not one
        // of the twelve.
        int localizedLayoutId = LAYOUT_TO_BINDING_ID.get(layoutId);
        // Only the first view's tag is checked, and only for layouts in the table; a null tag
        // there raises RuntimeException.
        if (localizedLayoutId > 0 && views[0].getTag() == null) {
            throw new RuntimeException(StringDecoder.decodeBytes(new byte[0], 138));
        }
        // Every other path, including a known layout whose first view has a tag, returns null from
        // this overload.
        return null;
    }
}
