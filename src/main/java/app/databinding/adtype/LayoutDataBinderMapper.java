/*
 * Maps Android layout resource ids to generated binding classes for the data binding runtime. A
 * static SparseIntArray turns each of eighteen layout ids into an index from 1 to 18.
 * getDataBinder reads that index, checks the root view's tag against an expected string and
 * constructs the matching ViewDataBinding subclass. getLayoutId runs the other way, from a tag
 * string to a layout id, through LayoutNameLookup, and convertBrIdToString reads BrIdLookup. Both
 * lookup tables are filled by static initializers when first accessed, so no setup call is needed.
 */
package app.databinding.adtype;

import android.mhlife.bigver.R;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.b.x.StringDecoder;

import app.binding.mapper2.AppDataBinderMapper;
import app.databinding.adtype.layout.FontScaleBinding;
import app.databinding.adtype.layout.Layout10Binding;
import app.databinding.adtype.layout.Layout11Binding;
import app.databinding.adtype.layout.Layout12Binding;
import app.databinding.adtype.layout.Layout14Binding;
import app.databinding.adtype.layout.Layout15Binding;
import app.databinding.adtype.layout.Layout16Binding;
import app.databinding.adtype.layout.Layout17Binding;
import app.databinding.adtype.layout.Layout18Binding;
import app.databinding.adtype.layout.Layout1Binding;
import app.databinding.adtype.layout.Layout2Binding;
import app.databinding.adtype.layout.Layout3Binding;
import app.databinding.adtype.layout.Layout5Binding;
import app.databinding.adtype.layout.Layout6Binding;
import app.databinding.adtype.layout.Layout7Binding;
import app.databinding.adtype.layout.Layout8Binding;
import app.databinding.adtype.layout.Layout9Binding;
import app.databinding.adtype.layout.TitleBarBinding;
import app.text.decrypt.StringDecrypt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The two getDataBinder methods and getLayoutId answer only for the eighteen layouts registered
 * here, giving null or 0 for any other id.
 */
public class LayoutDataBinderMapper extends DataBinderMapper {
    /**
     * Key is a layout resource id and value is an index from 1 to 18 that selects a case in
     * getDataBinder. A missing key reads as 0, because SparseIntArray.get returns 0 by default,
     * and that 0 is how unknown layouts are rejected.
     */
    private static final SparseIntArray LAYOUT_TYPES;
    /**
     * Named forms of the indexes 1 to 18 stored in LAYOUT_TYPES. The switch in getDataBinder uses
     * the literal numbers, so renumbering an index means changing both places.
     */
    private static final int LAYOUT_TYPE_1 = 1;
    private static final int LAYOUT_TYPE_10 = 10;
    private static final int LAYOUT_TYPE_11 = 11;
    private static final int LAYOUT_TYPE_12 = 12;
    private static final int LAYOUT_TYPE_13 = 13;
    private static final int LAYOUT_TYPE_14 = 14;
    private static final int LAYOUT_TYPE_15 = 15;
    private static final int LAYOUT_TYPE_16 = 16;
    private static final int LAYOUT_TYPE_17 = 17;
    private static final int LAYOUT_TYPE_18 = 18;
    private static final int LAYOUT_TYPE_2 = 2;
    private static final int LAYOUT_TYPE_3 = 3;
    private static final int LAYOUT_TYPE_4 = 4;
    private static final int LAYOUT_TYPE_5 = 5;
    private static final int LAYOUT_TYPE_6 = 6;
    private static final int LAYOUT_TYPE_7 = 7;
    private static final int LAYOUT_TYPE_8 = 8;
    private static final int LAYOUT_TYPE_9 = 9;

    static {
        // Capacity 18 holds the eighteen entries below without growing. Each layout id is put
        // once; a repeated put with the same id would overwrite the earlier index.
        SparseIntArray sparseIntArray = new SparseIntArray(18);
        LAYOUT_TYPES = sparseIntArray;
        sparseIntArray.put(R.layout.uwa, 1);
        sparseIntArray.put(R.layout.n03, 2);
        sparseIntArray.put(R.layout.u4t, 3);
        sparseIntArray.put(R.layout.r2b, 4);
        sparseIntArray.put(R.layout.h6_, 5);
        sparseIntArray.put(R.layout.gv8, 6);
        sparseIntArray.put(R.layout.b4v, 7);
        sparseIntArray.put(R.layout.swy, 8);
        sparseIntArray.put(R.layout.xv, 9);
        sparseIntArray.put(R.layout.xb3, 10);
        sparseIntArray.put(R.layout.u10, 11);
        sparseIntArray.put(R.layout.t83, 12);
        sparseIntArray.put(R.layout.ko9, 13);
        sparseIntArray.put(R.layout.mpo, 14);
        sparseIntArray.put(R.layout.m4q, 15);
        sparseIntArray.put(R.layout.zyo, 16);
        sparseIntArray.put(R.layout.n9j, 17);
        sparseIntArray.put(R.layout.jas, 18);
    }

    /**
     * Builds a new two-element list on every call, the library's base-adapter mapper followed by
     * AppDataBinderMapper, so the data binding runtime can also consult those mappers for ids this
     * one does not cover.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> l = new ArrayList<>(2);
        l.add(new DataBinderMapperImpl());
        l.add(new AppDataBinderMapper());
        return l;
    }

    /**
     * Looks the id up in BrIdLookup, which holds a single entry under key 0. SparseArray.get
     * returns null for any other id.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return BrIdLookup.brIdNames.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View root, int layoutId) {
        // For example, R.layout.r2b gives index 4 and, with a matching tag, a FontScaleBinding. An
        // id not in the table gives 0, and the method returns null before the root's tag is read.
        int localizedLayoutId = LAYOUT_TYPES.get(layoutId);
        if (localizedLayoutId <= 0) {
            return null;
        }
        // Only an unknown layout id produces null up front. Once the layout is known, a null tag
        // goes to the else branch and throws a RuntimeException instead.
        Object tag = root.getTag();
        if (tag != null) {
            // Each case compares the tag with that layout's expected string, calling equals on the
            // string side, so a tag that is not an equal String never matches. A mismatch throws
            // IllegalArgumentException with the tag appended to the message.
            switch (localizedLayoutId) {
                case 1:
                    if (StringDecrypt.decrypt2(new byte[0],129).equals(tag)) {
                        return new Layout1Binding(dataBindingComponent, root);
                    }
                    throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[0],139) + tag);
                case 2:
                    if (StringDecoder.decodeBytes(new byte[0],211).equals(tag)) {
                        return new Layout2Binding(dataBindingComponent, root);
                    }
                    throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[0],45) + tag);
                case 3:
                    if (StringDecrypt.decrypt2(new byte[0],142).equals(tag)) {
                        return new Layout3Binding(dataBindingComponent, root);
                    }
                    throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[0],24) + tag);
                case 4:
                    if (StringDecoder.decodeBytes(new byte[0],245).equals(tag)) {
                        // Index 4 yields FontScaleBinding and index 13 yields TitleBarBinding.
                        // Every other index builds the LayoutNBinding with the same number.
                        return new FontScaleBinding(dataBindingComponent, root);
                    }
                    throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[0],173) + tag);
                case 5:
                    if (StringDecrypt.decrypt2(new byte[0],16).equals(tag)) {
                        return new Layout5Binding(dataBindingComponent, root);
                    }
                    throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[0],109) + tag);
                case 6:
                    if (StringDecrypt.decrypt2(new byte[0],150).equals(tag)) {
                        return new Layout6Binding(dataBindingComponent, root);
                    }
                    throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[0],178) + tag);
                case 7:
                    if (StringDecoder.decodeBytes(new byte[0],47).equals(tag)) {
                        return new Layout7Binding(dataBindingComponent, root);
                    }
                    throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[0],24) + tag);
                case 8:
                    if (StringDecoder.decodeBytes(new byte[0],118).equals(tag)) {
                        return new Layout8Binding(dataBindingComponent, root);
                    }
                    throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[0],160) + tag);
                case 9:
                    if (StringDecrypt.decrypt2(new byte[0],200).equals(tag)) {
                        return new Layout9Binding(dataBindingComponent, root);
                    }
                    throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[0],148) + tag);
                case 10:
                    if (StringDecrypt.decrypt2(new byte[0],161).equals(tag)) {
                        return new Layout10Binding(dataBindingComponent, root);
                    }
                    throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[0],221) + tag);
                case 11:
                    if (StringDecrypt.decrypt2(new byte[0],166).equals(tag)) {
                        return new Layout11Binding(dataBindingComponent, root);
                    }
                    throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[0],58) + tag);
                case 12:
                    if (StringDecoder.decodeBytes(new byte[0],240).equals(tag)) {
                        return new Layout12Binding(dataBindingComponent, root);
                    }
                    throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[0],146) + tag);
                case 13:
                    if (StringDecrypt.decrypt2(new byte[0],107).equals(tag)) {
                        return new TitleBarBinding(dataBindingComponent, root);
                    }
                    throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[0],193) + tag);
                case 14:
                    if (StringDecoder.decodeBytes(new byte[0],210).equals(tag)) {
                        return new Layout14Binding(dataBindingComponent, root);
                    }
                    throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[0],186) + tag);
                case 15:
                    if (StringDecrypt.decrypt2(new byte[0],160).equals(tag)) {
                        return new Layout15Binding(dataBindingComponent, root);
                    }
                    throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[0],112) + tag);
                case 16:
                    if (StringDecoder.decodeBytes(new byte[0],75).equals(tag)) {
                        return new Layout16Binding(dataBindingComponent, root);
                    }
                    throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[0],0) + tag);
                case 17:
                    if (StringDecrypt.decrypt2(new byte[0],158).equals(tag)) {
                        return new Layout17Binding(dataBindingComponent, root);
                    }
                    throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[0],83) + tag);
                case 18:
                    if (StringDecrypt.decrypt2(new byte[0],87).equals(tag)) {
                        return new Layout18Binding(dataBindingComponent, root);
                    }
                    throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[0],65) + tag);
            }
        } else {
            // Reached when the root view of a known layout carries no tag, which is treated as an
            // error rather than a lookup miss.
            throw new RuntimeException(StringDecrypt.decrypt2(new byte[0],233));
        }
        return null;
    }

    /**
     * Reverse lookup from a tag string to a layout resource id through LayoutNameLookup. A null
     * tag or an unknown name gives 0, which Android never uses as a resource id, so callers can
     * test the result against 0.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutNameLookup.layoutIdsByName.get(tag);
        if (tmpVal == null) {
            return 0;
        }
        // Auto-unboxing turns the Integer into an int. The null check above keeps that step from
        // throwing NullPointerException.
        return tmpVal;
    }

    /**
     * Array form for bindings with several root views. It returns null for a null or empty array,
     * for a layout not in LAYOUT_TYPES, or when the first root carries a tag. Only a known layout
     * whose first root is untagged reaches the RuntimeException.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] rootArr, int layoutId) {
        // The conditions run left to right and stop at the first true one, so rootArr[0] is read
        // only after the array is known to be non-null and non-empty.
        if (rootArr == null || rootArr.length == 0 || LAYOUT_TYPES.get(layoutId) <= 0 || rootArr[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException(StringDecrypt.decrypt2(new byte[0],255));
    }

    /**
     * Holds the names that convertBrIdToString returns, keyed by binding id. The table has one
     * entry, at key 0, and the private constructor prevents instances.
     */
    public static class BrIdLookup {
        /**
         * Capacity 1 matches the single entry added in the static block.
         */
        public static final SparseArray<String> brIdNames = new SparseArray<>(1);

        static {
            brIdNames.put(0, StringDecoder.decodeBytes(new byte[0],79));
        }

        private BrIdLookup() {
        }
    }

    /**
     * Maps tag strings to the same eighteen layout ids that key LAYOUT_TYPES, so getLayoutId and
     * getDataBinder cover one set of layouts. The private constructor prevents instances, and the
     * static block fills the map once on first access.
     */
    public static class LayoutNameLookup {
        public static final HashMap<String, Integer> layoutIdsByName = new HashMap<>(18);

        private LayoutNameLookup() {
        }

        static {
            // HashMap keeps one value per key, so every decoded name must be distinct for all
            // eighteen layouts to be found by name. A repeated name would leave only the layout
            // from the later put.
            layoutIdsByName.put(StringDecoder.decodeBytes(new byte[0],206), Integer.valueOf(R.layout.uwa));
            layoutIdsByName.put(StringDecoder.decodeBytes(new byte[0],184), Integer.valueOf(R.layout.n03));
            layoutIdsByName.put(StringDecoder.decodeBytes(new byte[0],172), Integer.valueOf(R.layout.u4t));
            layoutIdsByName.put(StringDecoder.decodeBytes(new byte[0],64), Integer.valueOf(R.layout.r2b));
            layoutIdsByName.put(StringDecrypt.decrypt2(new byte[0],55), Integer.valueOf(R.layout.h6_));
            layoutIdsByName.put(StringDecrypt.decrypt2(new byte[0],87), Integer.valueOf(R.layout.gv8));
            layoutIdsByName.put(StringDecrypt.decrypt2(new byte[0],138), Integer.valueOf(R.layout.b4v));
            layoutIdsByName.put(StringDecoder.decodeBytes(new byte[0],62), Integer.valueOf(R.layout.swy));
            layoutIdsByName.put(StringDecoder.decodeBytes(new byte[0],129), Integer.valueOf(R.layout.xv));
            layoutIdsByName.put(StringDecoder.decodeBytes(new byte[0],63), Integer.valueOf(R.layout.xb3));
            layoutIdsByName.put(StringDecoder.decodeBytes(new byte[0],107), Integer.valueOf(R.layout.u10));
            layoutIdsByName.put(StringDecoder.decodeBytes(new byte[0],219), Integer.valueOf(R.layout.t83));
            layoutIdsByName.put(StringDecoder.decodeBytes(new byte[0],5), Integer.valueOf(R.layout.ko9));
            layoutIdsByName.put(StringDecrypt.decrypt2(new byte[0],57), Integer.valueOf(R.layout.mpo));
            layoutIdsByName.put(StringDecrypt.decrypt2(new byte[0],155), Integer.valueOf(R.layout.m4q));
            layoutIdsByName.put(StringDecoder.decodeBytes(new byte[0],208), Integer.valueOf(R.layout.zyo));
            layoutIdsByName.put(StringDecrypt.decrypt2(new byte[0],67), Integer.valueOf(R.layout.n9j));
            layoutIdsByName.put(StringDecoder.decodeBytes(new byte[0],86), Integer.valueOf(R.layout.jas));
        }
    }
}
