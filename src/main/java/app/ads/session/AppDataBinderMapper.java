/*
 * Resolves data binding requests for seventeen layouts and hands everything else to other mappers.
 * A layout resource id first goes through LAYOUT_CODES to a local code from 1 to 17. getDataBinder
 * then switches on that code, checks the root view's tag against an expected string and builds the
 * matching binding class. getLayoutId works the other way, turning a tag string into a layout
 * resource id through LayoutIdMap, and convertBrIdToString turns a binding variable id into a name
 * through BrIdMap. All three tables are static and filled in static initializers, so no setup call
 * is needed before a lookup.
 */
package app.ads.session;

import android.mhlife.bigver.R;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.b.x.StringDecoder;

import app.text.decrypt.StringDecrypt;
import app.ads.session.AdBindings.AdLoader;
import app.ads.session.AdBindings.LayoutBinding1;
import app.ads.session.AdBindings.LayoutBinding2;
import app.ads.session.AdBindings.LayoutBinding3;
import app.ads.session.AdBindings.LayoutBinding4;
import app.ads.session.AdBindings.LayoutBinding5;
import app.ads.session.AdBindings.LayoutBinding6;
import app.ads.session.AdBindings.LayoutBinding7;
import app.ads.session.AdBindings.LayoutBinding8;
import app.ads.session.AdBindings.LayoutBinding10;
import app.ads.session.AdBindings.LayoutBinding11;
import app.ads.session.AdBindings.LayoutBinding12;
import app.ads.session.AdBindings.LayoutBinding13;
import app.ads.session.AdBindings.LayoutBinding14;
import app.ads.session.AdBindings.LayoutBinding15;
import app.ads.session.AdBindings.LayoutBinding16;
import app.ads.session.AdBindings.LayoutBinding17;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the app's layouts to their data binding classes and collects the
 * binder mappers of the other modules.
 */
public class AppDataBinderMapper extends DataBinderMapper {

    /**
     * Local codes for the switch in getDataBinder. They start at 1 because SparseIntArray.get
     * returns 0 for a missing key, so 0 must stay free to mean that a layout is not one of these.
     */
    private final static int LAYOUT_ID_1 = 1;
    private final static int LAYOUT_ID_2 = 2;
    private final static int LAYOUT_ID_3 = 3;
    private final static int LAYOUT_ID_4 = 4;
    private final static int LAYOUT_ID_5 = 5;
    private final static int LAYOUT_ID_6 = 6;
    private final static int LAYOUT_ID_7 = 7;
    private final static int LAYOUT_ID_8 = 8;
    private final static int LAYOUT_ID_9 = 9;
    private final static int LAYOUT_ID_10 = 10;
    private final static int LAYOUT_ID_11 = 11;
    private final static int LAYOUT_ID_12 = 12;
    private final static int LAYOUT_ID_13 = 13;
    private final static int LAYOUT_ID_14 = 14;
    private final static int LAYOUT_ID_15 = 15;
    private final static int LAYOUT_ID_16 = 16;
    private final static int LAYOUT_ID_17 = 17;

    /**
     * Maps each layout resource id to its local code and is sized for the seventeen entries the
     * static block adds. A layout added here also needs a matching case in getDataBinder; without
     * one the switch falls through and the method returns null.
     */
    private final static SparseIntArray LAYOUT_CODES = new SparseIntArray(17);

    static {LAYOUT_CODES.put(R.layout.k4, LAYOUT_ID_1)
                    ;        LAYOUT_CODES.put(R.layout.tv7, LAYOUT_ID_2)
                    ;        LAYOUT_CODES.put(R.layout.q2n, LAYOUT_ID_3)
                    ;        LAYOUT_CODES.put(R.layout.xx0, LAYOUT_ID_4)
                    ;        LAYOUT_CODES.put(R.layout.zm8, LAYOUT_ID_5)
                    ;        LAYOUT_CODES.put(R.layout.bni, LAYOUT_ID_6)
                    ;        LAYOUT_CODES.put(R.layout.vgd, LAYOUT_ID_7)
                    ;        LAYOUT_CODES.put(R.layout.kq7, LAYOUT_ID_8)
                    ;        LAYOUT_CODES.put(R.layout.m1l, LAYOUT_ID_9)
                    ;        LAYOUT_CODES.put(R.layout.jq_, LAYOUT_ID_10)
                    ;        LAYOUT_CODES.put(R.layout.hei, LAYOUT_ID_11)
                    ;        LAYOUT_CODES.put(R.layout.bh2, LAYOUT_ID_12)
                    ;        LAYOUT_CODES.put(R.layout.b3w, LAYOUT_ID_13)
                    ;        LAYOUT_CODES.put(R.layout.uqv, LAYOUT_ID_14)
                    ;        LAYOUT_CODES.put(R.layout.uyk, LAYOUT_ID_15)
                    ;        LAYOUT_CODES.put(R.layout.v3y, LAYOUT_ID_16)
                    ;        LAYOUT_CODES.put(R.layout.t7t, LAYOUT_ID_17)
                    ;    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Builds a new list on every call, holding nine mappers to match the initial capacity, in
        // the order of the add calls below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
        result.add(new DataBinderMapperImpl());
        result.add(new app.di.databinding.modules.core.CoreBinderMapper());
        result.add(new app.di.databinding.listed.ListedDataBinderMapper());
        result.add(new app.di.databinding.GeneratedDataBinderMapper());
        result.add(new app.databinding.mapper7.LayoutBinderMapper());
        result.add(new app.ads.binding.AdsBinderMapper());
        result.add(new app.core.binding.telvezo.TelveZoBinderMapper());
        result.add(new app.core.binding.common.CommonBinderMapper());
        result.add(new app.core.binding.base.BaseBinderMapper());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id without an entry, so an id outside 0 to 5 yields
        // null rather than an exception.
        return BrIdMap.BR_ID_TO_NAME.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout id that is not in the table comes back as 0, for example one handled by another
        // mapper, so the check below skips the switch and the method returns null.
        int localizedLayoutId = LAYOUT_CODES.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read once and reused both for the match and for the error message.
            final Object tag = view.getTag();
            // A known layout with a null tag ends in a RuntimeException instead of a null result,
            // because the layout id already matched this mapper.
            if(tag == null) {
                throw new RuntimeException(StringDecrypt.decrypt2(new byte[]{}, 141));
            }
            // Every case has the same shape: it calls equals on the expected string with the
            // view's tag, so a tag that is not a String fails the match. It then either builds the
            // binding or throws. Worked case: a view from R.layout.k4 gives code 1, reaches
            // LAYOUT_ID_1 and returns a LayoutBinding1 when the tag matches.
            switch(localizedLayoutId) {
                case  LAYOUT_ID_1: {
                    if(StringDecoder.decodeBytes(new byte[]{}, 11).equals(tag)) {
                        return new LayoutBinding1(component, view);
                    }
                    // The actual tag is appended to the message, so the exception shows which tag
                    // was found in place of the expected one.
                    throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 181) + tag);
                }
                case  LAYOUT_ID_2: {
                    if(StringDecoder.decodeBytes(new byte[]{}, 120).equals(tag)) {
                        return new LayoutBinding2(component, view);
                    }
                    throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 50) + tag);
                }
                case  LAYOUT_ID_3: {
                    if(StringDecrypt.decrypt2(new byte[]{}, 219).equals(tag)) {
                        return new LayoutBinding3(component, view);
                    }
                    throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 168) + tag);
                }
                case  LAYOUT_ID_4: {
                    if(StringDecoder.decodeBytes(new byte[]{}, 227).equals(tag)) {
                        return new LayoutBinding4(component, view);
                    }
                    throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 134) + tag);
                }
                case  LAYOUT_ID_5: {
                    if(StringDecrypt.decrypt2(new byte[]{}, 161).equals(tag)) {
                        return new LayoutBinding5(component, view);
                    }
                    throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 99) + tag);
                }
                case  LAYOUT_ID_6: {
                    if(StringDecrypt.decrypt2(new byte[]{}, 155).equals(tag)) {
                        return new LayoutBinding6(component, view);
                    }
                    throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 173) + tag);
                }
                case  LAYOUT_ID_7: {
                    if(StringDecoder.decodeBytes(new byte[]{}, 179).equals(tag)) {
                        return new LayoutBinding7(component, view);
                    }
                    throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 250) + tag);
                }
                case  LAYOUT_ID_8: {
                    if(StringDecrypt.decrypt2(new byte[]{}, 30).equals(tag)) {
                        return new LayoutBinding8(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 222) + tag);
                }
                // Code 9 is the only case that builds an AdLoader rather than a numbered
                // LayoutBinding class.
                case  LAYOUT_ID_9: {
                    if(StringDecoder.decodeBytes(new byte[]{}, 233).equals(tag)) {
                        return new AdLoader(component, view);
                    }
                    throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 169) + tag);
                }
                case  LAYOUT_ID_10: {
                    if(StringDecrypt.decrypt2(new byte[]{}, 51).equals(tag)) {
                        return new LayoutBinding10(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 227) + tag);
                }
                case  LAYOUT_ID_11: {
                    if(StringDecrypt.decrypt2(new byte[]{}, 246).equals(tag)) {
                        return new LayoutBinding11(component, view);
                    }
                    throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 10) + tag);
                }
                case  LAYOUT_ID_12: {
                    if(StringDecoder.decodeBytes(new byte[]{}, 9).equals(tag)) {
                        return new LayoutBinding12(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 255) + tag);
                }
                case  LAYOUT_ID_13: {
                    if(StringDecrypt.decrypt2(new byte[]{}, 163).equals(tag)) {
                        return new LayoutBinding13(component, view);
                    }
                    throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 54) + tag);
                }
                case  LAYOUT_ID_14: {
                    if(StringDecrypt.decrypt2(new byte[]{}, 124).equals(tag)) {
                        return new LayoutBinding14(component, view);
                    }
                    throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 70) + tag);
                }
                case  LAYOUT_ID_15: {
                    if(StringDecoder.decodeBytes(new byte[]{}, 100).equals(tag)) {
                        return new LayoutBinding15(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 73) + tag);
                }
                case  LAYOUT_ID_16: {
                    if(StringDecoder.decodeBytes(new byte[]{}, 13).equals(tag)) {
                        return new LayoutBinding16(component, view);
                    }
                    throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 57) + tag);
                }
                case  LAYOUT_ID_17: {
                    if(StringDecoder.decodeBytes(new byte[]{}, 196).equals(tag)) {
                        return new LayoutBinding17(component, view);
                    }
                    throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 186) + tag);
                }
            }
        }
        // Reached only when layoutId is missing from LAYOUT_CODES, since each of the seventeen
        // cases either returns or throws.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0, the same value an unknown tag gets, so callers only need to test
        // for 0.
        if (tag == null) {
            return 0;
        }
        // Looks the tag up in the table filled by LayoutIdMap's static block, which holds the same
        // seventeen layout resources as LAYOUT_CODES.
        Integer tmpVal = LayoutIdMap.LAYOUT_NAME_TO_ID.get(tag);
        // The null check comes before unboxing, so a missing key returns 0 instead of throwing a
        // NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view,
        int layoutId) {
        // Returns null when the array is null or empty, when the layout is not one of the
        // seventeen, or when the first root view has a tag. The first element must not be null,
        // because getTag is called on it directly.
        if(view == null || view.length == 0 || LAYOUT_CODES.get(layoutId) <= 0 || view[0].getTag() != null) {
            return null;
        }
        // No layout gets a binding from this overload. A known layout whose first root view has no
        // tag leads only to this exception.
        throw new RuntimeException(StringDecrypt.decrypt2(new byte[]{}, 53));
    }

    /**
     * Lookup from tag string to layout resource id for getLayoutId. The private constructor means
     * only the static table is used.
     */
    public static class LayoutIdMap {
        /**
         * The reference is final but the HashMap can still be changed. It is sized for the
         * seventeen entries put below.
         */
        public static final HashMap<String, Integer> LAYOUT_NAME_TO_ID = new HashMap<String, Integer>(17);

        private LayoutIdMap() {
        }

        static {
            // Puts one tag per layout resource. If two keys were equal, the later put would
            // replace the earlier entry and one layout would lose its tag.
            LAYOUT_NAME_TO_ID.put(StringDecrypt.decrypt2(new byte[]{}, 155), R.layout.k4);
                LAYOUT_NAME_TO_ID.put(StringDecrypt.decrypt2(new byte[]{}, 184), R.layout.tv7);
                LAYOUT_NAME_TO_ID.put(StringDecoder.decodeBytes(new byte[]{}, 185), R.layout.q2n);
                LAYOUT_NAME_TO_ID.put(StringDecrypt.decrypt2(new byte[]{}, 121), R.layout.xx0);
                LAYOUT_NAME_TO_ID.put(StringDecrypt.decrypt2(new byte[]{}, 36), R.layout.zm8);
                LAYOUT_NAME_TO_ID.put(StringDecrypt.decrypt2(new byte[]{}, 250), R.layout.bni);
                LAYOUT_NAME_TO_ID.put(StringDecoder.decodeBytes(new byte[]{}, 28), R.layout.vgd);
                LAYOUT_NAME_TO_ID.put(StringDecrypt.decrypt2(new byte[]{}, 57), R.layout.kq7);
                LAYOUT_NAME_TO_ID.put(StringDecoder.decodeBytes(new byte[]{}, 74), R.layout.m1l);
                LAYOUT_NAME_TO_ID.put(StringDecoder.decodeBytes(new byte[]{}, 121), R.layout.jq_);
                LAYOUT_NAME_TO_ID.put(StringDecrypt.decrypt2(new byte[]{}, 150), R.layout.hei);
                LAYOUT_NAME_TO_ID.put(StringDecrypt.decrypt2(new byte[]{}, 146), R.layout.bh2);
                LAYOUT_NAME_TO_ID.put(StringDecoder.decodeBytes(new byte[]{}, 120), R.layout.b3w);
                LAYOUT_NAME_TO_ID.put(StringDecrypt.decrypt2(new byte[]{}, 92), R.layout.uqv);
                LAYOUT_NAME_TO_ID.put(StringDecoder.decodeBytes(new byte[]{}, 201), R.layout.uyk);
                LAYOUT_NAME_TO_ID.put(StringDecoder.decodeBytes(new byte[]{}, 31), R.layout.v3y);
                LAYOUT_NAME_TO_ID.put(StringDecoder.decodeBytes(new byte[]{}, 94), R.layout.t7t);
            }}

    /**
     * Lookup from binding variable id to name for convertBrIdToString. The private constructor
     * means only the static table is used.
     */
    public static class BrIdMap {
        /**
         * Sized for the six entries put in the static block below.
         */
        public static final SparseArray<String> BR_ID_TO_NAME = new SparseArray<String>(6);

        private BrIdMap() {
        }

        static {
            // Keys run from 0 to 5 without gaps, so any other id has no name and gets null from
            // convertBrIdToString.
            BR_ID_TO_NAME.put(0, StringDecrypt.decrypt2(new byte[]{}, 22));
                BR_ID_TO_NAME.put(1, StringDecoder.decodeBytes(new byte[]{}, 25));
                BR_ID_TO_NAME.put(2, StringDecoder.decodeBytes(new byte[]{}, 86));
                BR_ID_TO_NAME.put(3, StringDecrypt.decrypt2(new byte[]{}, 109));
                BR_ID_TO_NAME.put(4, StringDecoder.decodeBytes(new byte[]{}, 66));
                BR_ID_TO_NAME.put(5, StringDecrypt.decrypt2(new byte[]{}, 210));
            }}
}
