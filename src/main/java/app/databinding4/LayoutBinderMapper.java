/*
 * Maps Android layout resource ids and view tag strings to ViewDataBinding subclasses for 101
 * layouts. A layout resource id goes through LAYOUT_IDS to an internal index from 1 to 101.
 * getDataBinder uses that index to choose one of three binder methods, and each method compares
 * the view's tag with an expected string before it constructs the binding. LayoutIdLookup gives
 * the reverse path, from a tag string to a resource id, for getLayoutId, and BrKeyLookup turns
 * numeric binding variable ids into names. All tables are filled in static initializers, and this
 * class only reads them afterwards; collectDependencies returns further mappers to consult
 * alongside this one.
 */
package app.databinding4;

import android.mhlife.bigver.R;
import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;
import android.util.SparseArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;
import app.databinding4.LayoutBinding9;
import app.text.decrypt.StringDecrypt;
import app.ui.binding4.DetailLayoutBindingImpl;
import app.ui.binding4.ItemLoadingBinding;
import app.ui.binding4.LayoutBinding101;
import app.ui.binding4.LayoutBinding10;
import app.ui.binding4.LayoutBinding11;
import app.ui.binding4.LayoutBinding12;
import app.ui.binding4.LayoutBinding13;
import app.ui.binding4.LayoutBinding14;
import app.ui.binding4.LayoutBinding15;
import app.ui.binding4.LayoutBinding16;
import app.ui.binding4.LayoutBinding17;
import app.ui.binding4.LayoutBinding18;
import app.ui.binding4.LayoutBinding19;
import app.ui.binding4.LayoutBinding1;
import app.ui.binding4.LayoutBinding20;
import app.ui.binding4.LayoutBinding21;
import app.ui.binding4.LayoutBinding22;
import app.ui.binding4.LayoutBinding23;
import app.ui.binding4.LayoutBinding24;
import app.ui.binding4.LayoutBinding25;
import app.ui.binding4.LayoutBinding26;
import app.ui.binding4.LayoutBinding27;
import app.ui.binding4.LayoutBinding28;
import app.ui.binding4.LayoutBinding29;
import app.ui.binding4.LayoutBinding2;
import app.ui.binding4.LayoutBinding30;
import app.ui.binding4.LayoutBinding31;
import app.ui.binding4.LayoutBinding32;
import app.ui.binding4.LayoutBinding33;
import app.ui.binding4.LayoutBinding34;
import app.ui.binding4.LayoutBinding35;
import app.ui.binding4.LayoutBinding36;
import app.ui.binding4.LayoutBinding37;
import app.ui.binding4.LayoutBinding38;
import app.ui.binding4.LayoutBinding39;
import app.ui.binding4.LayoutBinding40;
import app.ui.binding4.LayoutBinding41;
import app.ui.binding4.LayoutBinding42;
import app.ui.binding4.LayoutBinding43;
import app.ui.binding4.LayoutBinding44;
import app.ui.binding4.LayoutBinding45;
import app.ui.binding4.LayoutBinding46;
import app.ui.binding4.LayoutBinding48;
import app.ui.binding4.LayoutBinding49;
import app.ui.binding4.LayoutBinding4;
import app.ui.binding4.LayoutBinding50;
import app.ui.binding4.LayoutBinding5;
import app.ui.binding4.LayoutBinding6;
import app.ui.binding4.LayoutBinding7;
import app.ui.binding4.LayoutBinding8;
import app.ui.databinding.binding.LayoutBinding47;
import app.ui.databinding.bindings.Layout100Binding;
import app.ui.databinding.bindings.Layout51Binding;
import app.ui.databinding.bindings.Layout52Binding;
import app.ui.databinding.bindings.Layout53Binding;
import app.ui.databinding.bindings.Layout54Binding;
import app.ui.databinding.bindings.Layout55Binding;
import app.ui.databinding.bindings.Layout56Binding;
import app.ui.databinding.bindings.Layout57Binding;
import app.ui.databinding.bindings.Layout58Binding;
import app.ui.databinding.bindings.Layout59Binding;
import app.ui.databinding.bindings.Layout60Binding;
import app.ui.databinding.bindings.Layout61Binding;
import app.ui.databinding.bindings.Layout62Binding;
import app.ui.databinding.bindings.Layout63Binding;
import app.ui.databinding.bindings.Layout64Binding;
import app.ui.databinding.bindings.Layout65Binding;
import app.ui.databinding.bindings.Layout66Binding;
import app.ui.databinding.bindings.Layout68Binding;
import app.ui.databinding.bindings.Layout69Binding;
import app.ui.databinding.bindings.Layout70Binding;
import app.ui.databinding.bindings.Layout71Binding;
import app.ui.databinding.bindings.Layout72Binding;
import app.ui.databinding.bindings.Layout73Binding;
import app.ui.databinding.bindings.Layout74Binding;
import app.ui.databinding.bindings.Layout75Binding;
import app.ui.databinding.bindings.Layout76Binding;
import app.ui.databinding.bindings.Layout77Binding;
import app.ui.databinding.bindings.Layout78Binding;
import app.ui.databinding.bindings.Layout79Binding;
import app.ui.databinding.bindings.Layout80Binding;
import app.ui.databinding.bindings.Layout81Binding;
import app.ui.databinding.bindings.Layout82Binding;
import app.ui.databinding.bindings.Layout83Binding;
import app.ui.databinding.bindings.Layout84Binding;
import app.ui.databinding.bindings.Layout85Binding;
import app.ui.databinding.bindings.Layout86Binding;
import app.ui.databinding.bindings.Layout87Binding;
import app.ui.databinding.bindings.Layout88Binding;
import app.ui.databinding.bindings.Layout89Binding;
import app.ui.databinding.bindings.Layout90Binding;
import app.ui.databinding.bindings.Layout91Binding;
import app.ui.databinding.bindings.Layout92Binding;
import app.ui.databinding.bindings.Layout93Binding;
import app.ui.databinding.bindings.Layout94Binding;
import app.ui.databinding.bindings.Layout95Binding;
import app.ui.databinding.bindings.Layout96Binding;
import app.ui.databinding.bindings.Layout97Binding;
import app.ui.databinding.bindings.Layout98Binding;
import app.ui.databinding.bindings.Layout99Binding;
import com.b.x.StringDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the data binding library's DataBinderMapper with no instance fields, so every
 * override depends only on its arguments and the static tables, and any instance gives the same
 * answers as any other.
 */
public class LayoutBinderMapper extends DataBinderMapper {
    /**
     * Internal layout indices run from 1 to 101 with no gaps. They must stay above zero because
     * getDataBinder reads a 0 from LAYOUT_IDS as "not mapped". Their value also decides the binder
     * method: 1 to 50 go to bindLayout, 51 to 100 to createBinding, and 101 to bindSpecialLayout.
     */
    private static final int LAYOUT_ID_1 = 1;

    private static final int LAYOUT_ID_2 = 2;

    private static final int LAYOUT_ID_3 = 3;

    private static final int LAYOUT_ID_4 = 4;

    private static final int LAYOUT_ID_5 = 5;

    private static final int LAYOUT_ID_6 = 6;

    private static final int LAYOUT_ID_7 = 7;

    private static final int LAYOUT_ID_8 = 8;

    private static final int LAYOUT_ID_9 = 9;

    private static final int LAYOUT_ID_10 = 10;

    private static final int LAYOUT_ID_11 = 11;

    private static final int LAYOUT_ID_12 = 12;

    private static final int LAYOUT_ID_13 = 13;

    private static final int LAYOUT_ID_14 = 14;

    private static final int LAYOUT_ID_15 = 15;

    private static final int LAYOUT_ID_16 = 16;

    private static final int LAYOUT_ID_17 = 17;

    private static final int LAYOUT_ID_18 = 18;

    private static final int LAYOUT_ID_19 = 19;

    private static final int LAYOUT_ID_20 = 20;

    private static final int LAYOUT_ID_21 = 21;

    private static final int LAYOUT_ID_22 = 22;

    private static final int LAYOUT_ID_23 = 23;

    private static final int LAYOUT_ID_24 = 24;

    private static final int LAYOUT_ID_25 = 25;

    private static final int LAYOUT_ID_26 = 26;

    private static final int LAYOUT_ID_27 = 27;

    private static final int LAYOUT_ID_28 = 28;

    private static final int LAYOUT_ID_29 = 29;

    private static final int LAYOUT_ID_30 = 30;

    private static final int LAYOUT_ID_31 = 31;

    private static final int LAYOUT_ID_32 = 32;

    private static final int LAYOUT_ID_33 = 33;

    private static final int LAYOUT_ID_34 = 34;

    private static final int LAYOUT_ID_35 = 35;

    private static final int LAYOUT_ID_36 = 36;

    private static final int LAYOUT_ID_37 = 37;

    private static final int LAYOUT_ID_38 = 38;

    private static final int LAYOUT_ID_39 = 39;

    private static final int LAYOUT_ID_40 = 40;

    private static final int LAYOUT_ID_41 = 41;

    private static final int LAYOUT_ID_42 = 42;

    private static final int LAYOUT_ID_43 = 43;

    private static final int LAYOUT_ID_44 = 44;

    private static final int LAYOUT_ID_45 = 45;

    private static final int LAYOUT_ID_46 = 46;

    private static final int LAYOUT_ID_47 = 47;

    private static final int LAYOUT_ID_48 = 48;

    private static final int LAYOUT_ID_49 = 49;

    /**
     * Last index of the first block: (50 - 1) / 50 is 0 in integer division, so this layout is
     * still built by bindLayout.
     */
    private static final int LAYOUT_ID_50 = 50;

    /**
     * First index of the second block: (51 - 1) / 50 is 1, which sends this layout to
     * createBinding rather than bindLayout.
     */
    private static final int LAYOUT_ID_51 = 51;

    private static final int LAYOUT_ID_52 = 52;

    private static final int LAYOUT_ID_53 = 53;

    private static final int LAYOUT_ID_54 = 54;

    private static final int LAYOUT_ID_55 = 55;

    private static final int LAYOUT_ID_56 = 56;

    private static final int LAYOUT_ID_57 = 57;

    private static final int LAYOUT_ID_58 = 58;

    private static final int LAYOUT_ID_59 = 59;

    private static final int LAYOUT_ID_60 = 60;

    private static final int LAYOUT_ID_61 = 61;

    private static final int LAYOUT_ID_62 = 62;

    private static final int LAYOUT_ID_63 = 63;

    private static final int LAYOUT_ID_64 = 64;

    private static final int LAYOUT_ID_65 = 65;

    private static final int LAYOUT_ID_66 = 66;

    private static final int LAYOUT_ID_67 = 67;

    private static final int LAYOUT_ID_68 = 68;

    private static final int LAYOUT_ID_69 = 69;

    private static final int LAYOUT_ID_70 = 70;

    private static final int LAYOUT_ID_71 = 71;

    private static final int LAYOUT_ID_72 = 72;

    private static final int LAYOUT_ID_73 = 73;

    private static final int LAYOUT_ID_74 = 74;

    private static final int LAYOUT_ID_75 = 75;

    private static final int LAYOUT_ID_76 = 76;

    private static final int LAYOUT_ID_77 = 77;

    private static final int LAYOUT_ID_78 = 78;

    private static final int LAYOUT_ID_79 = 79;

    private static final int LAYOUT_ID_80 = 80;

    private static final int LAYOUT_ID_81 = 81;

    private static final int LAYOUT_ID_82 = 82;

    private static final int LAYOUT_ID_83 = 83;

    private static final int LAYOUT_ID_84 = 84;

    private static final int LAYOUT_ID_85 = 85;

    private static final int LAYOUT_ID_86 = 86;

    private static final int LAYOUT_ID_87 = 87;

    private static final int LAYOUT_ID_88 = 88;

    private static final int LAYOUT_ID_89 = 89;

    private static final int LAYOUT_ID_90 = 90;

    private static final int LAYOUT_ID_91 = 91;

    private static final int LAYOUT_ID_92 = 92;

    private static final int LAYOUT_ID_93 = 93;

    private static final int LAYOUT_ID_94 = 94;

    private static final int LAYOUT_ID_95 = 95;

    private static final int LAYOUT_ID_96 = 96;

    private static final int LAYOUT_ID_97 = 97;

    private static final int LAYOUT_ID_98 = 98;

    private static final int LAYOUT_ID_99 = 99;

    /**
     * Last index of the second block: (100 - 1) / 50 is 1, so createBinding handles it. Raising it
     * by one changes which method is used.
     */
    private static final int LAYOUT_ID_100 = 100;

    /**
     * The only index in the third block: (101 - 1) / 50 is 2, so it is the one layout routed to
     * bindSpecialLayout.
     */
    private static final int LAYOUT_ID_101 = 101;

    // Maps layout resource ids to this mapper's internal layout indices.
    private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(101);

    static {
        // Each put ties one layout resource id from R.layout to an internal index. The binder
        // methods switch on that index, not on the resource id, so changing a pair here changes
        // which binding class is built for that layout. A resource id with no entry here makes
        // getDataBinder return null for it.
        LAYOUT_IDS.put(R.layout.o53, LAYOUT_ID_1);
        LAYOUT_IDS.put(R.layout.zss, LAYOUT_ID_2);
        LAYOUT_IDS.put(R.layout.zhi, LAYOUT_ID_3);
        LAYOUT_IDS.put(R.layout.osu, LAYOUT_ID_4);
        LAYOUT_IDS.put(R.layout.ol2, LAYOUT_ID_5);
        LAYOUT_IDS.put(R.layout.m67, LAYOUT_ID_6);
        LAYOUT_IDS.put(R.layout.xg5, LAYOUT_ID_7);
        LAYOUT_IDS.put(R.layout.agj, LAYOUT_ID_8);
        LAYOUT_IDS.put(R.layout.f0x, LAYOUT_ID_9);
        LAYOUT_IDS.put(R.layout.ztk, LAYOUT_ID_10);
        LAYOUT_IDS.put(R.layout.qga, LAYOUT_ID_11);
        LAYOUT_IDS.put(R.layout.rav, LAYOUT_ID_12);
        LAYOUT_IDS.put(R.layout.qzr, LAYOUT_ID_13);
        LAYOUT_IDS.put(R.layout.p7a, LAYOUT_ID_14);
        LAYOUT_IDS.put(R.layout.jne, LAYOUT_ID_15);
        LAYOUT_IDS.put(R.layout.r93, LAYOUT_ID_16);
        LAYOUT_IDS.put(R.layout.s0q, LAYOUT_ID_17);
        LAYOUT_IDS.put(R.layout.xsa, LAYOUT_ID_18);
        LAYOUT_IDS.put(R.layout.vkj, LAYOUT_ID_19);
        LAYOUT_IDS.put(R.layout.pq4, LAYOUT_ID_20);
        LAYOUT_IDS.put(R.layout.e8z, LAYOUT_ID_21);
        LAYOUT_IDS.put(R.layout.uhf, LAYOUT_ID_22);
        LAYOUT_IDS.put(R.layout.zl5, LAYOUT_ID_23);
        LAYOUT_IDS.put(R.layout.fou, LAYOUT_ID_24);
        LAYOUT_IDS.put(R.layout.t4c, LAYOUT_ID_25);
        LAYOUT_IDS.put(R.layout.vv1, LAYOUT_ID_26);
        LAYOUT_IDS.put(R.layout.mly, LAYOUT_ID_27);
        LAYOUT_IDS.put(R.layout.bvw, LAYOUT_ID_28);
        LAYOUT_IDS.put(R.layout.pbm, LAYOUT_ID_29);
        LAYOUT_IDS.put(R.layout.is9, LAYOUT_ID_30);
        LAYOUT_IDS.put(R.layout.bq9, LAYOUT_ID_31);
        LAYOUT_IDS.put(R.layout.npe, LAYOUT_ID_32);
        LAYOUT_IDS.put(R.layout.uea, LAYOUT_ID_33);
        LAYOUT_IDS.put(R.layout.f7c, LAYOUT_ID_34);
        LAYOUT_IDS.put(R.layout.wt5, LAYOUT_ID_35);
        LAYOUT_IDS.put(R.layout.gtm, LAYOUT_ID_36);
        LAYOUT_IDS.put(R.layout.fjq, LAYOUT_ID_37);
        LAYOUT_IDS.put(R.layout.gbo, LAYOUT_ID_38);
        LAYOUT_IDS.put(R.layout.hyy, LAYOUT_ID_39);
        LAYOUT_IDS.put(R.layout.wjx, LAYOUT_ID_40);
        LAYOUT_IDS.put(R.layout.onv, LAYOUT_ID_41);
        LAYOUT_IDS.put(R.layout.bbe, LAYOUT_ID_42);
        LAYOUT_IDS.put(R.layout.tzd, LAYOUT_ID_43);
        LAYOUT_IDS.put(R.layout.fid, LAYOUT_ID_44);
        LAYOUT_IDS.put(R.layout.v7e, LAYOUT_ID_45);
        LAYOUT_IDS.put(R.layout.lpz, LAYOUT_ID_46);
        LAYOUT_IDS.put(R.layout.b6f, LAYOUT_ID_47);
        LAYOUT_IDS.put(R.layout.j6e, LAYOUT_ID_48);
        LAYOUT_IDS.put(R.layout.nf3, LAYOUT_ID_49);
        LAYOUT_IDS.put(R.layout.x44, LAYOUT_ID_50);
        // R.layout.dz opens the second block. Its views are bound by createBinding through case
        // 51, not by bindLayout.
        LAYOUT_IDS.put(R.layout.dz, LAYOUT_ID_51);
        LAYOUT_IDS.put(R.layout.ae2, LAYOUT_ID_52);
        LAYOUT_IDS.put(R.layout.z1o, LAYOUT_ID_53);
        LAYOUT_IDS.put(R.layout.xhz, LAYOUT_ID_54);
        LAYOUT_IDS.put(R.layout.us7, LAYOUT_ID_55);
        LAYOUT_IDS.put(R.layout.ka9, LAYOUT_ID_56);
        LAYOUT_IDS.put(R.layout.zwi, LAYOUT_ID_57);
        LAYOUT_IDS.put(R.layout.v5g, LAYOUT_ID_58);
        LAYOUT_IDS.put(R.layout.gig, LAYOUT_ID_59);
        LAYOUT_IDS.put(R.layout.ock, LAYOUT_ID_60);
        LAYOUT_IDS.put(R.layout.zo0, LAYOUT_ID_61);
        LAYOUT_IDS.put(R.layout.u8c, LAYOUT_ID_62);
        LAYOUT_IDS.put(R.layout.i90, LAYOUT_ID_63);
        LAYOUT_IDS.put(R.layout.x2r, LAYOUT_ID_64);
        LAYOUT_IDS.put(R.layout.hxa, LAYOUT_ID_65);
        LAYOUT_IDS.put(R.layout.vab, LAYOUT_ID_66);
        LAYOUT_IDS.put(R.layout.yt6, LAYOUT_ID_67);
        LAYOUT_IDS.put(R.layout.doq, LAYOUT_ID_68);
        LAYOUT_IDS.put(R.layout.eto, LAYOUT_ID_69);
        LAYOUT_IDS.put(R.layout.esf, LAYOUT_ID_70);
        LAYOUT_IDS.put(R.layout.kkr, LAYOUT_ID_71);
        LAYOUT_IDS.put(R.layout.taz, LAYOUT_ID_72);
        LAYOUT_IDS.put(R.layout.se5, LAYOUT_ID_73);
        LAYOUT_IDS.put(R.layout.t5n, LAYOUT_ID_74);
        LAYOUT_IDS.put(R.layout.olm, LAYOUT_ID_75);
        LAYOUT_IDS.put(R.layout.wsi, LAYOUT_ID_76);
        LAYOUT_IDS.put(R.layout.qu8, LAYOUT_ID_77);
        LAYOUT_IDS.put(R.layout.q54, LAYOUT_ID_78);
        LAYOUT_IDS.put(R.layout.uow, LAYOUT_ID_79);
        LAYOUT_IDS.put(R.layout.bti, LAYOUT_ID_80);
        LAYOUT_IDS.put(R.layout.hgc, LAYOUT_ID_81);
        LAYOUT_IDS.put(R.layout.mwy, LAYOUT_ID_82);
        LAYOUT_IDS.put(R.layout.bkt, LAYOUT_ID_83);
        LAYOUT_IDS.put(R.layout.jxx, LAYOUT_ID_84);
        LAYOUT_IDS.put(R.layout.b_6, LAYOUT_ID_85);
        LAYOUT_IDS.put(R.layout.rwe, LAYOUT_ID_86);
        LAYOUT_IDS.put(R.layout.u1f, LAYOUT_ID_87);
        LAYOUT_IDS.put(R.layout.wvj, LAYOUT_ID_88);
        LAYOUT_IDS.put(R.layout.og7, LAYOUT_ID_89);
        LAYOUT_IDS.put(R.layout.lj8, LAYOUT_ID_90);
        LAYOUT_IDS.put(R.layout.pss, LAYOUT_ID_91);
        LAYOUT_IDS.put(R.layout.knb, LAYOUT_ID_92);
        LAYOUT_IDS.put(R.layout.z28, LAYOUT_ID_93);
        LAYOUT_IDS.put(R.layout.yq3, LAYOUT_ID_94);
        LAYOUT_IDS.put(R.layout.c2b, LAYOUT_ID_95);
        LAYOUT_IDS.put(R.layout.qyg, LAYOUT_ID_96);
        LAYOUT_IDS.put(R.layout.yar, LAYOUT_ID_97);
        LAYOUT_IDS.put(R.layout.qso, LAYOUT_ID_98);
        LAYOUT_IDS.put(R.layout.nwq, LAYOUT_ID_99);
        LAYOUT_IDS.put(R.layout.lx_, LAYOUT_ID_100);
        // R.layout.bv8 is the only layout given index 101, and so it is the only one
        // bindSpecialLayout ever builds a binding for.
        LAYOUT_IDS.put(R.layout.bv8, LAYOUT_ID_101);
    }

  /**
   * Returns the binding for one inflated view, or null when the layout is not in LAYOUT_IDS. For
   * example, a resource id mapped to 75 gives (75 - 1) / 50 = 1. It goes to createBinding, which
   * compares the tag under case 75 and builds Layout75Binding. An unmapped resource id returns
   * null without reading the view's tag at all.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get yields 0 for a key that was never put. That is why no layout uses index 0
    // and why the test below is group > 0, not a containsKey check.
    int group = LAYOUT_IDS.get(layoutId);
    if(group > 0) {
      // The tag is read once and passed down, so the chosen binder method compares against exactly
      // this object and does not query the view again.
      Object tagCache = view.getTag();
      if(tagCache == null) {
        // A mapped layout whose view carries no tag cannot be matched against an expected tag
        // string. This stops with a RuntimeException instead of returning null, so the caller can
        // tell this case apart from an unmapped layout.
        throw new RuntimeException(StringDecoder.decodeBytes(new byte[]{},192));
      }
      // Layouts are handled in blocks of 50 by separate binder methods
      int switchCase = (group-1)/50;
      // With indices ending at 101, switchCase is only ever 0, 1 or 2. The switch has no default,
      // so an index of 151 or more, for example (151 - 1) / 50 = 3, would fall through to the
      // final return null.
      switch(switchCase) {
        case 0: {
          // bindLayout covers only indices 1 to 50. The block number computed above and that
          // method's case labels must move together if the table is renumbered.
          return bindLayout(bindingComponent, view, group, tagCache);
        }
        case 1: {
          // createBinding covers 51 to 100. The worked example with index 75 in the method comment
          // lands here.
          return createBinding(bindingComponent, view, group, tagCache);
        }
        case 2: {
          // Block 2 would also receive indices 102 to 150 if they were added to LAYOUT_IDS, but
          // bindSpecialLayout builds a binding only for 101 and returns null for the rest.
          return bindSpecialLayout(bindingComponent, view, group, tagCache);
        }
      }
    }
    // Reached for resource ids absent from LAYOUT_IDS and for any index whose block has no case.
    // Callers get null here, whereas a missing or mismatched tag throws.
    return null;
  }

  /**
   * Reverse lookup from a view tag string to a layout resource id through
   * LayoutIdLookup.LAYOUT_ID_MAP. A null tag and a tag that is not a key both give 0. Android
   * resource ids are never 0, so LAYOUT_IDS has no entry for it, and passing that 0 on to
   * getDataBinder yields null.
   */
  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.LAYOUT_ID_MAP.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing key is turned into 0
    // before the int is returned.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant for a layout inflated as several root views. Null or empty arrays and unmapped
   * resource ids return null. For a mapped layout, this method never constructs a binding: it
   * returns null when the first view has a tag and throws RuntimeException when it has none.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Checked before views[0] is indexed, which would otherwise throw
    // ArrayIndexOutOfBoundsException on an empty array or NullPointerException on a null one.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same rule as the single-view method: SparseIntArray.get returns 0 for an unmapped resource
    // id, and that 0 is treated as absent.
    int group = LAYOUT_IDS.get(layoutId);
    if(group <= 0) {
      return null;
    }
    // Only the first view's tag is read. Whatever tags the other views in the array carry has no
    // effect on the result.
    if(views[0].getTag() != null) {
      return null;
    }
    // A mapped layout whose first view has no tag ends in an exception, matching the single-view
    // method's handling of a null tag rather than its null result for unknown layouts.
    throw new RuntimeException(app.text.decrypt.StringDecrypt.decrypt(new byte[]{},112));
  }

  /**
   * Turns a binding variable id into its name via BrKeyLookup.keyNames. Ids 0 to 11 have entries.
   * SparseArray.get returns null for any other id, including negative ones, and that null is
   * handed straight to the caller with no fallback name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrKeyLookup.keyNames.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one depends on: the library's base adapters DataBinderMapperImpl
   * first, then four mappers from other app packages, in the order added. A new list holding new
   * mapper instances is built on every call, so a caller may keep or change the returned list
   * without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new DataBinderMapperImpl());
    result.add(new app.binding2.BindingMapper());
    result.add(new app.di.databinding.listed.ListedDataBinderMapper());
    result.add(new app.di.databinding.GeneratedDataBinderMapper());
    result.add(new app.binding.root.RootBinderMapper());
    return result;
  }

  /**
   * Builds bindings for indices 1 to 50. Each case calls equals on the expected string with the
   * view's tag as argument. A tag of another type, or a String with other content, therefore never
   * matches, and the case throws IllegalArgumentException. The tag is never null here, because
   * getDataBinder throws before calling this method on an untagged view. An index outside 1 to 50
   * reaches default and returns null.
   */
  private final ViewDataBinding bindLayout(DataBindingComponent component, View view, int layoutId, Object tag) {
    switch(layoutId) {
      // Example: a view inflated from R.layout.o53 arrives with index 1. If its tag equals the
      // string returned by StringDecrypt.decrypt2, LayoutBinding1 is constructed over that view;
      // otherwise the method throws without constructing anything.
      case 1:{
        if (!StringDecrypt.decrypt2(new byte[]{}, 249).equals(tag)) {
          // The message is a second computed string followed by the tag. String concatenation
          // appends the tag's toString text, so the exception reports which tag was actually found
          // on the view.
          throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 251) + tag);
        }
        // The binding is constructed only after the tag check passes, so a view with a mismatched
        // tag never gets a binding object attached to it.
        return new LayoutBinding1(component, view);
      }
      case 2:{
        if (!StringDecoder.decodeBytes(new byte[]{}, 194).equals(tag)) {
          throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 17) + tag);
        }
        // The component passed to getDataBinder reaches the constructor unchanged. Every binding
        // this mapper builds therefore sees the same DataBindingComponent the caller supplied,
        // including null if that is what was passed.
        return new LayoutBinding2(component, view);
      }
      case 3:{
        if (!StringDecoder.decodeBytes(new byte[]{}, 90).equals(tag)) {
          throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 132) + tag);
        }
        // Index 3, from R.layout.zhi, is built as DetailLayoutBindingImpl rather than a numbered
        // LayoutBinding class. No LayoutBinding3 class is referenced anywhere in this mapper.
        return new DetailLayoutBindingImpl(component, view);
      }
      case 4:{
        if (!StringDecoder.decodeBytes(new byte[]{}, 40).equals(tag)) {
          throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 86) + tag);
        }
        return new LayoutBinding4(component, view);
      }
      case 5:{
        if (!StringDecrypt.decrypt2(new byte[]{}, 114).equals(tag)) {
          throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 194) + tag);
        }
        return new LayoutBinding5(component, view);
      }
      case 6:{
        if (!StringDecoder.decodeBytes(new byte[]{}, 239).equals(tag)) {
          throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 72) + tag);
        }
        return new LayoutBinding6(component, view);
      }
      case 7:{
        if (!StringDecoder.decodeBytes(new byte[]{}, 63).equals(tag)) {
          throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 215) + tag);
        }
        return new LayoutBinding7(component, view);
      }
      case 8:{
        if (!StringDecrypt.decrypt2(new byte[]{}, 44).equals(tag)) {
          throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 132) + tag);
        }
        return new LayoutBinding8(component, view);
      }
      case 9:{
        if (!StringDecrypt.decrypt2(new byte[]{}, 222).equals(tag)) {
          throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 229) + tag);
        }
        // LayoutBinding9 is imported from this same package, app.databinding4. The other numbered
        // bindings in this method come from app.ui.binding4, except case 47.
        return new LayoutBinding9(component, view);
      }
      case 10:{
        if (!StringDecoder.decodeBytes(new byte[]{}, 213).equals(tag)) {
          throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 61) + tag);
        }
        return new LayoutBinding10(component, view);
      }
      case 11:{
        if (!StringDecrypt.decrypt2(new byte[]{}, 88).equals(tag)) {
          throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 14) + tag);
        }
        return new LayoutBinding11(component, view);
      }
      case 12:{
        if (!StringDecrypt.decrypt2(new byte[]{}, 177).equals(tag)) {
          throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 133) + tag);
        }
        return new LayoutBinding12(component, view);
      }
      case 13:{
        if (!StringDecoder.decodeBytes(new byte[]{}, 113).equals(tag)) {
          throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 46) + tag);
        }
        return new LayoutBinding13(component, view);
      }
      case 14:{
        if (!StringDecrypt.decrypt2(new byte[]{}, 239).equals(tag)) {
          throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 156) + tag);
        }
        return new LayoutBinding14(component, view);
      }
      case 15:{
        if (!StringDecrypt.decrypt2(new byte[]{}, 217).equals(tag)) {
          throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 7) + tag);
        }
        return new LayoutBinding15(component, view);
      }
      case 16:{
        if (!StringDecrypt.decrypt2(new byte[]{}, 148).equals(tag)) {
          throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 166) + tag);
        }
        return new LayoutBinding16(component, view);
      }
      case 17:{
        if (!StringDecrypt.decrypt2(new byte[]{}, 200).equals(tag)) {
          throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 127) + tag);
        }
        return new LayoutBinding17(component, view);
      }
      case 18:{
        if (!StringDecrypt.decrypt2(new byte[]{}, 107).equals(tag)) {
          throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 111) + tag);
        }
        return new LayoutBinding18(component, view);
      }
      case 19:{
        if (!StringDecoder.decodeBytes(new byte[]{}, 14).equals(tag)) {
          throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 157) + tag);
        }
        return new LayoutBinding19(component, view);
      }
      case 20:{
        if (!StringDecrypt.decrypt2(new byte[]{}, 201).equals(tag)) {
          throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 35) + tag);
        }
        return new LayoutBinding20(component, view);
      }
      case 21:{
        if (!StringDecrypt.decrypt2(new byte[]{}, 11).equals(tag)) {
          throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 127) + tag);
        }
        return new LayoutBinding21(component, view);
      }
      case 22:{
        if (!StringDecrypt.decrypt2(new byte[]{}, 184).equals(tag)) {
          throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 42) + tag);
        }
        return new LayoutBinding22(component, view);
      }
      case 23:{
        if (!StringDecoder.decodeBytes(new byte[]{}, 215).equals(tag)) {
          throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 154) + tag);
        }
        return new LayoutBinding23(component, view);
      }
      case 24:{
        if (!StringDecoder.decodeBytes(new byte[]{}, 61).equals(tag)) {
          throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 29) + tag);
        }
        return new LayoutBinding24(component, view);
      }
      case 25:{
        if (!StringDecrypt.decrypt2(new byte[]{}, 106).equals(tag)) {
          throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 139) + tag);
        }
        return new LayoutBinding25(component, view);
      }
      case 26:{
        if (!StringDecrypt.decrypt2(new byte[]{}, 145).equals(tag)) {
          throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 186) + tag);
        }
        return new LayoutBinding26(component, view);
      }
      case 27:{
        if (!StringDecrypt.decrypt2(new byte[]{}, 169).equals(tag)) {
          throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 98) + tag);
        }
        return new LayoutBinding27(component, view);
      }
      case 28:{
        if (!StringDecrypt.decrypt2(new byte[]{}, 45).equals(tag)) {
          throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 15) + tag);
        }
        return new LayoutBinding28(component, view);
      }
      case 29:{
        if (!StringDecrypt.decrypt2(new byte[]{}, 235).equals(tag)) {
          throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 142) + tag);
        }
        return new LayoutBinding29(component, view);
      }
      case 30:{
        if (!StringDecrypt.decrypt2(new byte[]{}, 234).equals(tag)) {
          throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 193) + tag);
        }
        return new LayoutBinding30(component, view);
      }
      case 31:{
        if (!StringDecoder.decodeBytes(new byte[]{}, 55).equals(tag)) {
          throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 131) + tag);
        }
        return new LayoutBinding31(component, view);
      }
      case 32:{
        if (!StringDecrypt.decrypt2(new byte[]{}, 43).equals(tag)) {
          throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 142) + tag);
        }
        return new LayoutBinding32(component, view);
      }
      case 33:{
        if (!StringDecoder.decodeBytes(new byte[]{}, 45).equals(tag)) {
          throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 145) + tag);
        }
        return new LayoutBinding33(component, view);
      }
      case 34:{
        if (!StringDecoder.decodeBytes(new byte[]{}, 165).equals(tag)) {
          throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 60) + tag);
        }
        return new LayoutBinding34(component, view);
      }
      case 35:{
        if (!StringDecoder.decodeBytes(new byte[]{}, 159).equals(tag)) {
          throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 180) + tag);
        }
        return new LayoutBinding35(component, view);
      }
      case 36:{
        if (!StringDecrypt.decrypt2(new byte[]{}, 137).equals(tag)) {
          throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 80) + tag);
        }
        return new LayoutBinding36(component, view);
      }
      case 37:{
        if (!StringDecrypt.decrypt2(new byte[]{}, 72).equals(tag)) {
          throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 255) + tag);
        }
        return new LayoutBinding37(component, view);
      }
      case 38:{
        if (!StringDecoder.decodeBytes(new byte[]{}, 208).equals(tag)) {
          throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 7) + tag);
        }
        return new LayoutBinding38(component, view);
      }
      case 39:{
        if (!StringDecrypt.decrypt2(new byte[]{}, 74).equals(tag)) {
          throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 97) + tag);
        }
        return new LayoutBinding39(component, view);
      }
      case 40:{
        if (!StringDecoder.decodeBytes(new byte[]{}, 145).equals(tag)) {
          throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 23) + tag);
        }
        return new LayoutBinding40(component, view);
      }
      case 41:{
        if (!StringDecrypt.decrypt2(new byte[]{}, 143).equals(tag)) {
          throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 184) + tag);
        }
        return new LayoutBinding41(component, view);
      }
      case 42:{
        if (!StringDecrypt.decrypt2(new byte[]{}, 173).equals(tag)) {
          throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 37) + tag);
        }
        return new LayoutBinding42(component, view);
      }
      case 43:{
        if (!StringDecrypt.decrypt2(new byte[]{}, 244).equals(tag)) {
          throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 80) + tag);
        }
        return new LayoutBinding43(component, view);
      }
      case 44:{
        if (!StringDecrypt.decrypt2(new byte[]{}, 194).equals(tag)) {
          throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 10) + tag);
        }
        return new LayoutBinding44(component, view);
      }
      case 45:{
        if (!StringDecrypt.decrypt2(new byte[]{}, 54).equals(tag)) {
          throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 109) + tag);
        }
        return new LayoutBinding45(component, view);
      }
      case 46:{
        if (!StringDecrypt.decrypt2(new byte[]{}, 88).equals(tag)) {
          throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 207) + tag);
        }
        return new LayoutBinding46(component, view);
      }
      case 47:{
        if (!StringDecoder.decodeBytes(new byte[]{}, 180).equals(tag)) {
          throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 181) + tag);
        }
        // LayoutBinding47 is imported from app.ui.databinding.binding, not app.ui.binding4 like
        // its neighbours. Moving or renaming either package breaks this case on its own.
        return new LayoutBinding47(component, view);
      }
      case 48:{
        if (!StringDecrypt.decrypt2(new byte[]{}, 145).equals(tag)) {
          throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 238) + tag);
        }
        return new LayoutBinding48(component, view);
      }
      case 49:{
        if (!StringDecoder.decodeBytes(new byte[]{}, 235).equals(tag)) {
          throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 201) + tag);
        }
        return new LayoutBinding49(component, view);
      }
      // Case 50 is the highest index this method handles. Index 51 is sent to createBinding by
      // getDataBinder's block arithmetic, so a case 51 added here would never run.
      case 50:{
        if (!StringDecrypt.decrypt2(new byte[]{}, 74).equals(tag)) {
          throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 137) + tag);
        }
        return new LayoutBinding50(component, view);
      }
      default:{
        // Reached only if this method is called with an index outside 1 to 50. getDataBinder never
        // does that while its block calculation and LAYOUT_IDS stay as they are.
        return null;
      }
    }

  }

  // Creates the binding for layouts 51 to 100 after checking that the view tag matches.
  private final ViewDataBinding createBinding(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Unlike bindLayout, each case tests for a match first and returns, so the throw after the if
    // runs only on a mismatch; the outcome for any tag is the same. The cases cover 51 to 100, and
    // there is no default label, so other indices fall through to the final return.
    switch (internalId) {
      case 51: {
        if (StringDecoder.decodeBytes(new byte[]{}, 24).equals(tag)) {
          // Example: a view from R.layout.dz has index 51, and (51 - 1) / 50 is 1, so
          // getDataBinder calls this method. A tag equal to the expected string yields
          // Layout51Binding; any other tag throws with that tag in the message.
          return new Layout51Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 235) + tag);
      }
      case 52: {
        if (StringDecoder.decodeBytes(new byte[]{}, 176).equals(tag)) {
          return new Layout52Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 206) + tag);
      }
      case 53: {
        if (StringDecrypt.decrypt2(new byte[]{}, 29).equals(tag)) {
          return new Layout53Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 86) + tag);
      }
      case 54: {
        if (StringDecoder.decodeBytes(new byte[]{}, 10).equals(tag)) {
          return new Layout54Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 49) + tag);
      }
      case 55: {
        if (StringDecoder.decodeBytes(new byte[]{}, 160).equals(tag)) {
          return new Layout55Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 149) + tag);
      }
      case 56: {
        if (StringDecrypt.decrypt2(new byte[]{}, 218).equals(tag)) {
          return new Layout56Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 219) + tag);
      }
      case 57: {
        if (StringDecrypt.decrypt2(new byte[]{}, 67).equals(tag)) {
          return new Layout57Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 18) + tag);
      }
      case 58: {
        if (StringDecrypt.decrypt2(new byte[]{}, 117).equals(tag)) {
          return new Layout58Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 68) + tag);
      }
      case 59: {
        if (StringDecrypt.decrypt2(new byte[]{}, 108).equals(tag)) {
          return new Layout59Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 188) + tag);
      }
      case 60: {
        if (StringDecoder.decodeBytes(new byte[]{}, 140).equals(tag)) {
          return new Layout60Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 109) + tag);
      }
      case 61: {
        if (StringDecoder.decodeBytes(new byte[]{}, 193).equals(tag)) {
          return new Layout61Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 226) + tag);
      }
      case 62: {
        if (StringDecrypt.decrypt2(new byte[]{}, 193).equals(tag)) {
          return new Layout62Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 223) + tag);
      }
      case 63: {
        if (StringDecrypt.decrypt2(new byte[]{}, 232).equals(tag)) {
          return new Layout63Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 12) + tag);
      }
      case 64: {
        if (StringDecrypt.decrypt2(new byte[]{}, 215).equals(tag)) {
          return new Layout64Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 51) + tag);
      }
      case 65: {
        if (StringDecoder.decodeBytes(new byte[]{}, 151).equals(tag)) {
          return new Layout65Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 194) + tag);
      }
      case 66: {
        if (StringDecoder.decodeBytes(new byte[]{}, 130).equals(tag)) {
          return new Layout66Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 188) + tag);
      }
      case 67: {
        if (StringDecrypt.decrypt2(new byte[]{}, 134).equals(tag)) {
          // Index 67, from R.layout.yt6, builds ItemLoadingBinding from app.ui.binding4. It is the
          // only class in this method not taken from app.ui.databinding.bindings, and no
          // Layout67Binding is referenced.
          return new ItemLoadingBinding(component, view);
        }
        throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 131) + tag);
      }
      case 68: {
        if (StringDecrypt.decrypt2(new byte[]{}, 188).equals(tag)) {
          return new Layout68Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 176) + tag);
      }
      case 69: {
        if (StringDecoder.decodeBytes(new byte[]{}, 124).equals(tag)) {
          return new Layout69Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 138) + tag);
      }
      case 70: {
        if (StringDecoder.decodeBytes(new byte[]{}, 176).equals(tag)) {
          return new Layout70Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 106) + tag);
      }
      case 71: {
        if (StringDecrypt.decrypt2(new byte[]{}, 12).equals(tag)) {
          return new Layout71Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 220) + tag);
      }
      case 72: {
        if (StringDecrypt.decrypt2(new byte[]{}, 166).equals(tag)) {
          return new Layout72Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 187) + tag);
      }
      case 73: {
        if (StringDecrypt.decrypt2(new byte[]{}, 72).equals(tag)) {
          return new Layout73Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 162) + tag);
      }
      case 74: {
        if (StringDecoder.decodeBytes(new byte[]{}, 134).equals(tag)) {
          return new Layout74Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 140) + tag);
      }
      case 75: {
        if (StringDecrypt.decrypt2(new byte[]{}, 159).equals(tag)) {
          return new Layout75Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 96) + tag);
      }
      case 76: {
        if (StringDecrypt.decrypt2(new byte[]{}, 224).equals(tag)) {
          return new Layout76Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 11) + tag);
      }
      case 77: {
        if (StringDecrypt.decrypt2(new byte[]{}, 85).equals(tag)) {
          return new Layout77Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 17) + tag);
      }
      case 78: {
        if (StringDecoder.decodeBytes(new byte[]{}, 17).equals(tag)) {
          return new Layout78Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 61) + tag);
      }
      case 79: {
        if (StringDecrypt.decrypt2(new byte[]{}, 50).equals(tag)) {
          return new Layout79Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 152) + tag);
      }
      case 80: {
        if (StringDecoder.decodeBytes(new byte[]{}, 135).equals(tag)) {
          return new Layout80Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 124) + tag);
      }
      case 81: {
        if (StringDecoder.decodeBytes(new byte[]{}, 172).equals(tag)) {
          return new Layout81Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 205) + tag);
      }
      case 82: {
        if (StringDecrypt.decrypt2(new byte[]{}, 78).equals(tag)) {
          return new Layout82Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 206) + tag);
      }
      case 83: {
        if (StringDecoder.decodeBytes(new byte[]{}, 206).equals(tag)) {
          return new Layout83Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 109) + tag);
      }
      case 84: {
        if (StringDecrypt.decrypt2(new byte[]{}, 253).equals(tag)) {
          return new Layout84Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 224) + tag);
      }
      case 85: {
        if (StringDecrypt.decrypt2(new byte[]{}, 218).equals(tag)) {
          return new Layout85Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 74) + tag);
      }
      case 86: {
        if (StringDecoder.decodeBytes(new byte[]{}, 19).equals(tag)) {
          return new Layout86Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 165) + tag);
      }
      case 87: {
        if (StringDecrypt.decrypt2(new byte[]{}, 205).equals(tag)) {
          return new Layout87Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 20) + tag);
      }
      case 88: {
        if (StringDecrypt.decrypt2(new byte[]{}, 78).equals(tag)) {
          return new Layout88Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 86) + tag);
      }
      case 89: {
        if (StringDecrypt.decrypt2(new byte[]{}, 76).equals(tag)) {
          return new Layout89Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 12) + tag);
      }
      case 90: {
        if (StringDecrypt.decrypt2(new byte[]{}, 238).equals(tag)) {
          return new Layout90Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 3) + tag);
      }
      case 91: {
        if (StringDecrypt.decrypt2(new byte[]{}, 110).equals(tag)) {
          return new Layout91Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 22) + tag);
      }
      case 92: {
        if (StringDecoder.decodeBytes(new byte[]{}, 102).equals(tag)) {
          return new Layout92Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 219) + tag);
      }
      case 93: {
        if (StringDecrypt.decrypt2(new byte[]{}, 190).equals(tag)) {
          return new Layout93Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 34) + tag);
      }
      case 94: {
        if (StringDecrypt.decrypt2(new byte[]{}, 237).equals(tag)) {
          return new Layout94Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 1) + tag);
      }
      case 95: {
        if (StringDecoder.decodeBytes(new byte[]{}, 91).equals(tag)) {
          return new Layout95Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 247) + tag);
      }
      case 96: {
        if (StringDecoder.decodeBytes(new byte[]{}, 150).equals(tag)) {
          return new Layout96Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 254) + tag);
      }
      case 97: {
        if (StringDecoder.decodeBytes(new byte[]{}, 221).equals(tag)) {
          return new Layout97Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 43) + tag);
      }
      case 98: {
        if (StringDecoder.decodeBytes(new byte[]{}, 204).equals(tag)) {
          return new Layout98Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 40) + tag);
      }
      case 99: {
        if (StringDecrypt.decrypt2(new byte[]{}, 39).equals(tag)) {
          return new Layout99Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 245) + tag);
      }
      // Index 100, from R.layout.lx_, is the top of this block. One higher, 101, is computed into
      // block 2 and handled by bindSpecialLayout.
      case 100: {
        if (StringDecrypt.decrypt2(new byte[]{}, 179).equals(tag)) {
          return new Layout100Binding(component, view);
        }
        throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 54) + tag);
      }
    }
    // Reached for any index outside 51 to 100. With the current LAYOUT_IDS table, getDataBinder
    // never passes such an index here.
    return null;
  }

  /**
   * Handles the single index 101. Any other index returns null before the tag is examined. For
   * 101, a tag that does not equal the expected string throws IllegalArgumentException, and a
   * match builds LayoutBinding101 over the view.
   */
  private final ViewDataBinding bindSpecialLayout(DataBindingComponent component, View view, int layoutId, Object tag) {
    if (layoutId != 101) {
      return null;
    }
    // Same equals-on-the-expected-string form as the other binder methods, so a tag of a
    // non-String type fails the check and throws rather than returning null.
    if (!StringDecoder.decodeBytes(new byte[]{}, 206).equals(tag)) {
      throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 163) + tag);
    }
    return new LayoutBinding101(component, view);
  }

  /**
   * Table from tag strings to layout resource ids, read by getLayoutId. It is filled once, when
   * the class is first initialized. Its puts follow the same layout order as LAYOUT_IDS, so the
   * n-th put here names the layout that LAYOUT_IDS gives index n. A tag can thus be traced to its
   * binder method: tag, then resource id here, then index there, then block.
   */
  public static class LayoutIdLookup {
    /**
     * The 101 is only an initial capacity. HashMap grows past it if more entries are put, and the
     * actual entry count depends on how many distinct keys are stored.
     */
    public static final HashMap<String, Integer> LAYOUT_ID_MAP = new HashMap<>(101);

        static {
            // Each put stores one tag string against a resource id. HashMap.put keeps only the
            // most recent value stored under a given key, so the order of these puts matters
            // wherever keys coincide.
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 76), R.layout.o53);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 215), R.layout.zss);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 146), R.layout.zhi);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 2), R.layout.osu);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 53), R.layout.ol2);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 29), R.layout.m67);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 40), R.layout.xg5);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 195), R.layout.agj);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 83), R.layout.f0x);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 246), R.layout.ztk);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 102), R.layout.qga);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 83), R.layout.rav);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 100), R.layout.qzr);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 182), R.layout.p7a);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 158), R.layout.jne);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 167), R.layout.r93);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 142), R.layout.s0q);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 175), R.layout.xsa);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 86), R.layout.vkj);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 115), R.layout.pq4);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 234), R.layout.e8z);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 78), R.layout.uhf);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 58), R.layout.zl5);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 49), R.layout.fou);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 4), R.layout.t4c);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 232), R.layout.vv1);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 169), R.layout.mly);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 175), R.layout.bvw);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 7), R.layout.pbm);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 171), R.layout.is9);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 246), R.layout.bq9);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 13), R.layout.npe);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 220), R.layout.uea);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 183), R.layout.f7c);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 125), R.layout.wt5);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 197), R.layout.gtm);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 93), R.layout.fjq);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 201), R.layout.gbo);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 105), R.layout.hyy);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 188), R.layout.wjx);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 32), R.layout.onv);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 99), R.layout.bbe);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 225), R.layout.tzd);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 218), R.layout.fid);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 239), R.layout.v7e);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 90), R.layout.lpz);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 175), R.layout.b6f);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 91), R.layout.j6e);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 10), R.layout.nf3);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 72), R.layout.x44);
            // From here on, the resource ids are the ones LAYOUT_IDS places in the 51 to 100
            // block. Tags looked up from this point on lead to createBinding.
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 36), R.layout.dz);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 132), R.layout.ae2);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 120), R.layout.z1o);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 231), R.layout.xhz);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 221), R.layout.us7);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 48), R.layout.ka9);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 182), R.layout.zwi);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 175), R.layout.v5g);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 155), R.layout.gig);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 5), R.layout.ock);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 70), R.layout.zo0);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 237), R.layout.u8c);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 196), R.layout.i90);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 178), R.layout.x2r);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 247), R.layout.hxa);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 7), R.layout.vab);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 154), R.layout.yt6);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 227), R.layout.doq);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 52), R.layout.eto);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 163), R.layout.esf);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 234), R.layout.kkr);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 48), R.layout.taz);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 76), R.layout.se5);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 104), R.layout.t5n);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 34), R.layout.olm);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 99), R.layout.wsi);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 213), R.layout.qu8);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 83), R.layout.q54);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 174), R.layout.uow);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 87), R.layout.bti);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 69), R.layout.hgc);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 6), R.layout.mwy);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 104), R.layout.bkt);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 164), R.layout.jxx);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 88), R.layout.b_6);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 134), R.layout.rwe);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 154), R.layout.u1f);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 67), R.layout.wvj);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 63), R.layout.og7);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 164), R.layout.lj8);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 246), R.layout.pss);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 46), R.layout.knb);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 168), R.layout.z28);
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 161), R.layout.yq3);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 83), R.layout.c2b);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 81), R.layout.qyg);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 35), R.layout.yar);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 49), R.layout.qso);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 51), R.layout.nwq);
            LAYOUT_ID_MAP.put(StringDecrypt.decrypt2(new byte[]{}, 71), R.layout.lx_);
            // The last entry, R.layout.bv8, is the layout LAYOUT_IDS gives index 101. Its tag
            // therefore leads through getDataBinder to bindSpecialLayout.
            LAYOUT_ID_MAP.put(StringDecoder.decodeBytes(new byte[]{}, 146), R.layout.bv8);
        }
  }

    /**
     * Names for binding variable ids 0 to 11, read by convertBrIdToString. Each key in that range
     * is put exactly once below, so every id from 0 to 11 has a name and every other id has none.
     */
    public static class BrKeyLookup {
        /**
         * The 12 is the initial capacity and equals the number of keys put in the static block.
         * More puts would still succeed, because SparseArray grows as needed.
         */
        public static final SparseArray<String> keyNames = new SparseArray<>(12);

        static {
            // Key 0 is an ordinary entry here. Unlike LAYOUT_IDS, where 0 means absent,
            // SparseArray.get signals a missing key by returning null, so id 0 has a real name.
            keyNames.put(0, StringDecoder.decodeBytes(new byte[]{}, 98));
            keyNames.put(1, StringDecrypt.decrypt(new byte[]{}, 81));
            keyNames.put(2, StringDecrypt.decrypt(new byte[]{}, 12));
            keyNames.put(3, StringDecrypt.decrypt(new byte[]{}, 149));
            keyNames.put(4, StringDecoder.decodeBytes(new byte[]{}, 89));
            keyNames.put(5, StringDecrypt.decrypt(new byte[]{}, 208));
            keyNames.put(6, StringDecrypt.decrypt(new byte[]{}, 193));
            keyNames.put(7, StringDecrypt.decrypt(new byte[]{}, 19));
            keyNames.put(8, StringDecrypt.decrypt(new byte[]{}, 65));
            keyNames.put(9, StringDecoder.decodeBytes(new byte[]{}, 219));
            keyNames.put(10, StringDecrypt.decrypt(new byte[]{}, 54));
            keyNames.put(11, StringDecrypt.decrypt(new byte[]{}, 57));
        }

        /**
         * The private constructor prevents instances. The class is used only for its static
         * keyNames table.
         */
        private BrKeyLookup() { }
    }
}
