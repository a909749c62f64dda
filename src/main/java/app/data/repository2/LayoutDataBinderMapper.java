/*
 * Picks the binding class to build for an inflated view when asked by layout id, and lists the
 * other mappers this one depends on. A layout id first goes through layoutIdMap to a local index
 * from 1 to 19. getDataBinder then checks the root view's tag against an expected string for that
 * index, and either builds the matching LayoutBindingN or throws. getLayoutId goes the other way,
 * from a tag string to a layout id through InnerLayoutIdLookup, while convertBrIdToString reads
 * InnerBrLookup. All three tables are filled once in static initializers, and this class only
 * reads them afterwards.
 */
package app.data.repository2;

import android.mhlife.bigver.R;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.b.x.StringDecoder;

import app.text.decrypt.StringDecrypt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every override here signals a request it does not handle with a neutral result: null from both
 * getDataBinder overloads, 0 from getLayoutId, and null from convertBrIdToString for an unknown
 * id.
 */
public class LayoutDataBinderMapper extends DataBinderMapper {
  /**
   * Local indexes 1 to 19 match the values stored in layoutIdMap and the case labels in
   * getDataBinder. Index 0 is left unused because SparseIntArray.get returns 0 for a missing key,
   * so 0 must keep meaning "not one of ours".
   */
  private static final int LAYOUT_RBQ = 1;
  private static final int LAYOUT_PSG = 2;
  private static final int LAYOUT_VP5 = 3;
  private static final int LAYOUT_K6Z = 4;
  private static final int LAYOUT_X4F = 5;
  private static final int LAYOUT_BHB = 6;
  private static final int LAYOUT_KHT = 7;
  private static final int LAYOUT_F7Z = 8;
  private static final int LAYOUT_AZW = 9;
  private static final int LAYOUT_LKD = 10;
  private static final int LAYOUT_CW9 = 11;
  private static final int LAYOUT_Y2L = 12;
  private static final int LAYOUT_K8U = 13;
  private static final int LAYOUT_I8 = 14;
  private static final int LAYOUT_VIT = 15;
  private static final int LAYOUT_OYW = 16;
  private static final int LAYOUT_PYS = 17;
  private static final int LAYOUT_QOW = 18;
  private static final int LAYOUT_LS5 = 19;

  // Maps layout resource ids to the local index used by getDataBinder.
  private static final SparseIntArray layoutIdMap = new SparseIntArray(19);

  static {
    // Each layout gets a distinct positive index. If a new layout were given 0 or a negative
    // value, getDataBinder's greater-than-zero test would treat it as unknown and return null.
    layoutIdMap.put(R.layout.rbq, 1);
    layoutIdMap.put(R.layout.psg, 2);
    layoutIdMap.put(R.layout.vp5, 3);
    layoutIdMap.put(R.layout.k6z, 4);
    layoutIdMap.put(R.layout.x4f, 5);
    layoutIdMap.put(R.layout.bhb, 6);
    layoutIdMap.put(R.layout.kht, 7);
    layoutIdMap.put(R.layout.f7z, 8);
    layoutIdMap.put(R.layout.azw, 9);
    layoutIdMap.put(R.layout.lkd, 10);
    layoutIdMap.put(R.layout.cw9, 11);
    layoutIdMap.put(R.layout.y2l, 12);
    layoutIdMap.put(R.layout.k8u, 13);
    layoutIdMap.put(R.layout.i8, 14);
    layoutIdMap.put(R.layout.vit, 15);
    layoutIdMap.put(R.layout.oyw, 16);
    layoutIdMap.put(R.layout.pys, 17);
    layoutIdMap.put(R.layout.qow, 18);
    layoutIdMap.put(R.layout.ls5, 19);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 15 equals the number of add calls below. Each call builds new mapper
    // instances instead of reusing shared ones, so adding or removing a module's mapper means
    // editing this list and the capacity together.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(15);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.binding2.BindingMapper());
    result.add(new app.di.databinding.modules.core.CoreBinderMapper());
    result.add(new app.di.databinding.listed.ListedDataBinderMapper());
    result.add(new app.di.databinding.GeneratedDataBinderMapper());
    result.add(new app.binding.root.RootBinderMapper());
    result.add(new app.ui.binding.layout.LayoutDataBinderMapper());
    result.add(new app.databinding.mapper7.LayoutBinderMapper());
    result.add(new app.data.mapper2.AppDataBinderMapper());
    result.add(new app.data.util.UtilBinderMapper());
    result.add(new app.data.config.ConfigBinderMapper());
    result.add(new app.data.session.AppDataBinderMapper());
    result.add(new app.core.binding.telvezo.AppDataBinderMapper());
    result.add(new app.core.binding.common.CommonBinderMapper());
    result.add(new app.core.binding.main.AppDataBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only keys 0 to 5 are filled in InnerBrLookup. Any other id, such as 6 or -1, makes
    // SparseArray.get return null, which is passed straight to the caller.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unregistered layout id yields 0 here, which skips the whole tag check and falls to the
    // null return at the end.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read from the root view only. A null tag throws RuntimeException instead of
      // returning null, so a registered layout whose view carries no tag counts as an error, not
      // as a miss.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecrypt.decrypt2(new byte[] { }, 212));
      }
      // The view tag must match the expected layout tag before the binding is created.
      switch(localizedLayoutId) {
        // For example, a layout id mapped to index 1 builds LayoutBinding1 only if the tag equals
        // the string from this decrypt2 call. Any other tag throws IllegalArgumentException, whose
        // message is a decoded prefix followed by the actual tag.
        case  1: {
          if(StringDecrypt.decrypt2(new byte[] { }, 51).equals(tag)) {
            return new app.data.repository2.binding.LayoutBinding1(component, view);
          }
          throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[] { }, 27) + tag);
        }
        case  2: {
          // The cases differ only in which helper, StringDecoder.decodeBytes or
          // StringDecrypt.decrypt2, produces the expected tag and the error prefix, and in which
          // LayoutBindingN is built. The case number always equals the class suffix.
          if(StringDecoder.decodeBytes(new byte[] { }, 227).equals(tag)) {
            return new app.data.repository2.binding.LayoutBinding2(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[] { }, 124) + tag);
        }
        case  3: {
          if(StringDecoder.decodeBytes(new byte[] { }, 132).equals(tag)) {
            return new app.data.repository2.binding.LayoutBinding3(component, view);
          }
          throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[] { }, 21) + tag);
        }
        case  4: {
          if(StringDecrypt.decrypt2(new byte[] { }, 39).equals(tag)) {
            return new app.data.repository2.binding.LayoutBinding4(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[] { }, 158) + tag);
        }
        case  5: {
          if(StringDecrypt.decrypt2(new byte[] { }, 17).equals(tag)) {
            return new app.data.repository2.binding.LayoutBinding5(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[] { }, 100) + tag);
        }
        case  6: {
          if(StringDecrypt.decrypt2(new byte[] { }, 6).equals(tag)) {
            return new app.data.repository2.binding.LayoutBinding6(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[] { }, 36) + tag);
        }
        case  7: {
          if(StringDecrypt.decrypt2(new byte[] { }, 39).equals(tag)) {
            return new app.data.repository2.binding.LayoutBinding7(component, view);
          }
          throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[] { }, 250) + tag);
        }
        case  8: {
          if(StringDecoder.decodeBytes(new byte[] { }, 237).equals(tag)) {
            return new app.data.repository2.binding.LayoutBinding8(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[] { }, 64) + tag);
        }
        case  9: {
          if(StringDecoder.decodeBytes(new byte[] { }, 166).equals(tag)) {
            return new app.data.repository2.binding.LayoutBinding9(component, view);
          }
          throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[] { }, 3) + tag);
        }
        case  10: {
          if(StringDecoder.decodeBytes(new byte[] { }, 64).equals(tag)) {
            return new app.data.repository2.binding.LayoutBinding10(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[] { }, 183) + tag);
        }
        case  11: {
          if(StringDecrypt.decrypt2(new byte[] { }, 24).equals(tag)) {
            return new app.data.repository2.binding.LayoutBinding11(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[] { }, 228) + tag);
        }
        case  12: {
          if(StringDecrypt.decrypt2(new byte[] { }, 93).equals(tag)) {
            return new app.data.repository2.binding.LayoutBinding12(component, view);
          }
          throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[] { }, 52) + tag);
        }
        case  13: {
          if(StringDecoder.decodeBytes(new byte[] { }, 29).equals(tag)) {
            return new app.data.repository2.binding.LayoutBinding13(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[] { }, 183) + tag);
        }
        case  14: {
          if(StringDecrypt.decrypt2(new byte[] { }, 141).equals(tag)) {
            return new app.data.repository2.binding.LayoutBinding14(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[] { }, 72) + tag);
        }
        case  15: {
          if(StringDecrypt.decrypt2(new byte[] { }, 7).equals(tag)) {
            return new app.data.repository2.binding.LayoutBinding15(component, view);
          }
          throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[] { }, 152) + tag);
        }
        case  16: {
          if(StringDecoder.decodeBytes(new byte[] { }, 210).equals(tag)) {
            return new app.data.repository2.binding.LayoutBinding16(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[] { }, 68) + tag);
        }
        case  17: {
          if(StringDecrypt.decrypt2(new byte[] { }, 195).equals(tag)) {
            return new app.data.repository2.binding.LayoutBinding17(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[] { }, 87) + tag);
        }
        case  18: {
          if(StringDecrypt.decrypt2(new byte[] { }, 47).equals(tag)) {
            return new app.data.repository2.binding.LayoutBinding18(component, view);
          }
          throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[] { }, 58) + tag);
        }
        case  19: {
          if(StringDecrypt.decrypt2(new byte[] { }, 195).equals(tag)) {
            return new app.data.repository2.binding.LayoutBinding19(component, view);
          }
          throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[] { }, 153) + tag);
        }
      }
    }
    // This is reached only for ids missing from layoutIdMap, because every index the map can hold
    // (1 to 19) has a case that either returns or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null is answered with 0 before the map is consulted, so a null key is never looked up.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check, so a tag missing from the map returns 0
    // instead of throwing NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before views[0] is read, since indexing an empty array
    // would throw ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. For a registered layout a null tag throws, while a
      // non-null tag leaves the block and reaches the null return below, because no binding is
      // constructed on this path.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecrypt.decrypt2(new byte[] { }, 136));
      }
    }
    return null;
  }

  public static class InnerBrLookup {
    /**
     * Holds six entries keyed 0 to 5 and is read only through convertBrIdToString. The capacity of
     * 6 equals the number of put calls.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(6);
    static {
      sKeys.put(0, StringDecoder.decodeBytes(new byte[] { }, 150));
      sKeys.put(1, StringDecrypt.decrypt2(new byte[] { }, 168));
      sKeys.put(2, StringDecrypt.decrypt2(new byte[] { }, 12));
      sKeys.put(3, StringDecoder.decodeBytes(new byte[] { }, 39));
      sKeys.put(4, StringDecrypt.decrypt2(new byte[] { }, 144));
      sKeys.put(5, StringDecrypt.decrypt2(new byte[] { }, 101));
    }

    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    /**
     * Maps tag strings to the same nineteen layout values registered in layoutIdMap and is read
     * only by getLayoutId. Because this is a HashMap, a put with a key equal to an earlier one
     * replaces that mapping, so every key must be distinct for each layout to stay reachable from
     * its tag.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);
    static {
      sKeys.put(StringDecrypt.decrypt2(new byte[] { }, 2), R.layout.rbq);
      sKeys.put(StringDecrypt.decrypt2(new byte[] { }, 43), R.layout.psg);
      sKeys.put(StringDecrypt.decrypt2(new byte[] { }, 243), R.layout.vp5);
      sKeys.put(StringDecrypt.decrypt2(new byte[] { }, 196), R.layout.k6z);
      sKeys.put(StringDecrypt.decrypt2(new byte[] { }, 250), R.layout.x4f);
      sKeys.put(StringDecrypt.decrypt2(new byte[] { }, 101), R.layout.bhb);
      sKeys.put(StringDecoder.decodeBytes(new byte[] { }, 152), R.layout.kht);
      sKeys.put(StringDecoder.decodeBytes(new byte[] { }, 228), R.layout.f7z);
      sKeys.put(StringDecoder.decodeBytes(new byte[] { }, 245), R.layout.azw);
      sKeys.put(StringDecrypt.decrypt2(new byte[] { }, 24), R.layout.lkd);
      sKeys.put(StringDecoder.decodeBytes(new byte[] { }, 218), R.layout.cw9);
      sKeys.put(StringDecoder.decodeBytes(new byte[] { }, 3), R.layout.y2l);
      sKeys.put(StringDecrypt.decrypt2(new byte[] { }, 153), R.layout.k8u);
      sKeys.put(StringDecoder.decodeBytes(new byte[] { }, 112), R.layout.i8);
      sKeys.put(StringDecrypt.decrypt2(new byte[] { }, 115), R.layout.vit);
      sKeys.put(StringDecrypt.decrypt2(new byte[] { }, 26), R.layout.oyw);
      sKeys.put(StringDecrypt.decrypt2(new byte[] { }, 250), R.layout.pys);
      sKeys.put(StringDecrypt.decrypt2(new byte[] { }, 142), R.layout.qow);
      sKeys.put(StringDecoder.decodeBytes(new byte[] { }, 133), R.layout.ls5);
    }

    /**
     * The private constructor, like the one in InnerBrLookup, stops instantiation, so the class
     * acts only as a holder for its static map.
     */
    private InnerLayoutIdLookup() {}
  }
}
