/*
 * Turns layout resource ids into binding objects for the data binding framework, and turns tag
 * strings back into layout ids. A static table gives each of twenty layout ids a code from 1 to
 * 20. getDataBinder looks up that code, checks the root view's tag against an expected string, and
 * builds the binding class for that case. getLayoutId maps a tag string to a layout id through
 * LayoutIdMap, and convertBrIdToString reads names from BrNameTable. collectDependencies hands the
 * framework thirteen further mappers for layouts this one does not cover.
 */
package com.obrotix;

import android.mhlife.bigver.R;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.b.x.StringDecoder;

import app.ui.views.binding.AdFragment;
import app.ui.views.binding.AdLoader;
import app.ui.views.binding.AdSdkHelper;
import app.ui.views.binding.AdTemplateView;
import app.ui.views.binding.AdUnit;
import app.ui.views.binding.AdapterCreator;
import app.ui.views.binding.AppInfo;
import app.ui.views.binding.CircleCrop;
import app.ui.views.binding.Evaluator;
import app.ui.views.binding.GsonHolder;
import app.ui.views.binding.HeaderFiller;
import app.ui.views.binding.HostActivity;
import app.ui.views.binding.ItemAdapter;
import app.ui.views.binding.JsonHelper;
import app.ui.views.binding.actionCallback;
import app.ui.views.binding.apiAuthUrl;
import app.ui.views.binding.apiKeyName;
import app.ui.views.binding.apiSignature;
import app.ui.views.binding.isFirstShow;
import app.ui.views.binding.playerView;
import app.text.decrypt.StringDecrypt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All state sits in static tables that are filled by static initializers when the class loads.
 * Instances add no fields, so every instance answers the same way.
 */
public class LayoutDataBinderMapper extends DataBinderMapper {

  /**
   * These codes are used only as values in layoutIdToBinderType and as switch labels in
   * getDataBinder, so their declaration order does not matter. Every code must stay above zero,
   * because zero is what a lookup returns for an unknown layout.
   */
  private static final int LAYOUT_CODE_15 = 15;

  private static final int LAYOUT_CODE_8 = 8;

  private static final int LAYOUT_CODE_20 = 20;

  private static final int LAYOUT_CODE_4 = 4;

  private static final int LAYOUT_CODE_1 = 1;

  private static final int LAYOUT_CODE_3 = 3;

  private static final int LAYOUT_CODE_12 = 12;

  private static final int LAYOUT_CODE_10 = 10;

  private static final int LAYOUT_CODE_16 = 16;

  private static final int LAYOUT_CODE_14 = 14;

  private static final int LAYOUT_CODE_7 = 7;

  private static final int LAYOUT_CODE_17 = 17;

  private static final int LAYOUT_CODE_2 = 2;

  private static final int LAYOUT_CODE_18 = 18;

  private static final int LAYOUT_CODE_11 = 11;

  private static final int LAYOUT_CODE_13 = 13;

  private static final int LAYOUT_CODE_9 = 9;

  private static final int LAYOUT_CODE_6 = 6;

  private static final int LAYOUT_CODE_19 = 19;

  private static final int LAYOUT_CODE_5 = 5;

  /**
   * SparseIntArray.get returns 0 for a missing key, so a result of 0 means this mapper does not
   * handle the layout. The capacity of 20 matches the twenty entries put below.
   */
  private static final SparseIntArray layoutIdToBinderType = new SparseIntArray(20);

  static {
    // Example: R.layout.k45 is stored with code 1, and case LAYOUT_CODE_1 in getDataBinder turns
    // that code into an AdTemplateView. Putting the same layout id twice would overwrite its
    // earlier code.
    layoutIdToBinderType.put(R.layout.k45, LAYOUT_CODE_1);
    layoutIdToBinderType.put(R.layout.m61, LAYOUT_CODE_2);
    layoutIdToBinderType.put(R.layout.hm5, LAYOUT_CODE_3);
    layoutIdToBinderType.put(R.layout.txb, LAYOUT_CODE_4);
    layoutIdToBinderType.put(R.layout.e23, LAYOUT_CODE_5);
    layoutIdToBinderType.put(R.layout.q34, LAYOUT_CODE_6);
    layoutIdToBinderType.put(R.layout.vyg, LAYOUT_CODE_7);
    layoutIdToBinderType.put(R.layout.gd_, LAYOUT_CODE_8);
    layoutIdToBinderType.put(R.layout.gr9, LAYOUT_CODE_9);
    layoutIdToBinderType.put(R.layout.nou, LAYOUT_CODE_10);
    layoutIdToBinderType.put(R.layout.s5f, LAYOUT_CODE_11);
    layoutIdToBinderType.put(R.layout.rjp, LAYOUT_CODE_12);
    layoutIdToBinderType.put(R.layout.yb7, LAYOUT_CODE_13);
    layoutIdToBinderType.put(R.layout.ji8, LAYOUT_CODE_14);
    layoutIdToBinderType.put(R.layout.odt, LAYOUT_CODE_15);
    layoutIdToBinderType.put(R.layout.z3u, LAYOUT_CODE_16);
    layoutIdToBinderType.put(R.layout.i6a, LAYOUT_CODE_17);
    layoutIdToBinderType.put(R.layout.z4c, LAYOUT_CODE_18);
    layoutIdToBinderType.put(R.layout.cl4, LAYOUT_CODE_19);
    layoutIdToBinderType.put(R.layout.i_h, LAYOUT_CODE_20);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 13 matches the thirteen add calls. Each call builds a fresh list and fresh
    // mapper instances, so callers may keep or change the result without affecting later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(13);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.di.databinding.mappers.core.CoreBinderMapper());
    result.add(new app.di.databinding.listed.ListedDataBinderMapper());
    result.add(new app.di.databinding.GeneratedDataBinderMapper());
    result.add(new app.di.feature.AppDataBinderMapper());
    result.add(new app.databinding.mapper7.LayoutBinderMapper());
    result.add(new app.modules.shared.AppDataBinderMapper());
    result.add(new app.modules.platform.PlatformBinderMapper());
    result.add(new app.modules.ads.AppDataBinderMapper());
    result.add(new app.ui.mapper.AppDataBinderMapper());
    result.add(new app.ui.lifecycle.cache.AppDataBinderMapper());
    result.add(new app.ui.lifecycle.common.CommonBinderMapper());
    result.add(new app.ui.lifecycle.core.AppDataBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry. Because BrNameTable fills only ids 0
    // through 6, any other id, such as 7 or -1, yields null here.
    String localizedName = BrNameTable.brNameById.get(localId);
    return localizedName;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
                                       int layoutId) {
    // Example: a layout id missing from the table gives 0, which skips the whole block and returns
    // null, so the caller can try another mapper.
    int localizedLayoutId = layoutIdToBinderType.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view must carry a tag. For a layout this mapper owns, a missing tag is an error
      // and throws, instead of returning null as it would for an unknown layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecrypt.decrypt2(new byte[]{}, 15));
      }
      // Each case calls equals on the expected string with the tag as argument, so a tag that is
      // not a String never matches. A mismatch throws IllegalArgumentException, with the actual
      // tag appended to the message to help diagnose it.
      switch(localizedLayoutId) {
        // Code 1 accepts only its one expected tag value. Any other tag for this layout ends in
        // the exception below, never in a different binding class.
        case  LAYOUT_CODE_1: {
          if (StringDecoder.decodeBytes(new byte[]{}, 58).equals(tag)) {
            return new AdTemplateView(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 208) + tag);
        }
        case  LAYOUT_CODE_2: {
          if (StringDecoder.decodeBytes(new byte[]{}, 3).equals(tag)) {
            return new AdLoader(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 99) + tag);
        }
        case  LAYOUT_CODE_3: {
          if (StringDecoder.decodeBytes(new byte[]{}, 119).equals(tag)) {
            return new AdUnit(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 164) + tag);
        }
        case  LAYOUT_CODE_4: {
          if (StringDecrypt.decrypt2(new byte[]{}, 61).equals(tag)) {
            return new ItemAdapter(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 0) + tag);
        }
        case  LAYOUT_CODE_5: {
          if (StringDecoder.decodeBytes(new byte[]{}, 224).equals(tag)) {
            return new AdSdkHelper(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 208) + tag);
        }
        case  LAYOUT_CODE_6: {
          if (StringDecoder.decodeBytes(new byte[]{}, 140).equals(tag)) {
            return new HostActivity(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 164) + tag);
        }
        case  LAYOUT_CODE_7: {
          if (StringDecoder.decodeBytes(new byte[]{}, 193).equals(tag)) {
            return new AdFragment(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 8) + tag);
        }
        case  LAYOUT_CODE_8: {
          if (StringDecrypt.decrypt2(new byte[]{}, 181).equals(tag)) {
            return new AdapterCreator(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 171) + tag);
        }
        case  LAYOUT_CODE_9: {
          if (StringDecrypt.decrypt2(new byte[]{}, 146).equals(tag)) {
            return new GsonHolder(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 164) + tag);
        }
        case  LAYOUT_CODE_10: {
          if (StringDecoder.decodeBytes(new byte[]{}, 161).equals(tag)) {
            return new AppInfo(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 124) + tag);
        }
        case  LAYOUT_CODE_11: {
          if (StringDecrypt.decrypt2(new byte[]{}, 204).equals(tag)) {
            return new Evaluator(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 49) + tag);
        }
        case  LAYOUT_CODE_12: {
          if (StringDecrypt.decrypt2(new byte[]{}, 253).equals(tag)) {
            return new actionCallback(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 150) + tag);
        }
        case  LAYOUT_CODE_13: {
          if (StringDecrypt.decrypt2(new byte[]{}, 45).equals(tag)) {
            return new CircleCrop(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 155) + tag);
        }
        case  LAYOUT_CODE_14: {
          if (StringDecoder.decodeBytes(new byte[]{}, 161).equals(tag)) {
            return new isFirstShow(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 98) + tag);
        }
        // Example: a view inflated from R.layout.odt gets code 15 and yields a JsonHelper only if
        // its tag equals the expected string.
        case  LAYOUT_CODE_15: {
          if (StringDecoder.decodeBytes(new byte[]{}, 246).equals(tag)) {
            return new JsonHelper(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 204) + tag);
        }
        case  LAYOUT_CODE_16: {
          if (StringDecoder.decodeBytes(new byte[]{}, 181).equals(tag)) {
            return new playerView(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 91) + tag);
        }
        case  LAYOUT_CODE_17: {
          if (StringDecrypt.decrypt2(new byte[]{}, 86).equals(tag)) {
            return new apiAuthUrl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 38) + tag);
        }
        case  LAYOUT_CODE_18: {
          if (StringDecrypt.decrypt2(new byte[]{}, 20).equals(tag)) {
            return new HeaderFiller(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 195) + tag);
        }
        case  LAYOUT_CODE_19: {
          if (StringDecoder.decodeBytes(new byte[]{}, 251).equals(tag)) {
            return new apiKeyName(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 18) + tag);
        }
        // Code 20 is the largest value stored in the table, so this is the last reachable case.
        // Once the table lookup has returned a code above zero, the switch has a case for it.
        case  LAYOUT_CODE_20: {
          if (StringDecoder.decodeBytes(new byte[]{}, 165).equals(tag)) {
            return new apiSignature(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 242) + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, because every case above either returns a binding or
    // throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is read, which matches the result for a tag with no
    // entry.
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIdByName.get(tag);
    // The null check keeps an absent key from unboxing null into an int. An absent key becomes 0
    // instead of a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
                                       int layoutId) {
    // Returns early for a null or empty array, so the read of views[0] below cannot fail on a
    // missing element.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdToBinderType.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. A null tag throws when the layout id is one this
      // mapper knows.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecrypt.decrypt2(new byte[]{}, 13));
      }
    }
    return null;
  }

  /**
   * Holds seven names keyed 0 through 6. convertBrIdToString is the only reader of this table in
   * the document.
   */
  public static class BrNameTable {
    public static final SparseArray<String> brNameById = new SparseArray<String>(7);

    static {
      // Keys are consecutive from 0. Adding an entry means choosing the next free id, because
      // putting an existing key replaces that key's name.
      brNameById.put(0, StringDecrypt.decrypt2(new byte[]{}, 169));
      brNameById.put(1, StringDecrypt.decrypt2(new byte[]{}, 205));
      brNameById.put(2, StringDecrypt.decrypt2(new byte[]{}, 72));
      brNameById.put(3, StringDecoder.decodeBytes(new byte[]{}, 172));
      brNameById.put(4, StringDecoder.decodeBytes(new byte[]{}, 244));
      brNameById.put(5, StringDecoder.decodeBytes(new byte[]{}, 207));
      brNameById.put(6, StringDecoder.decodeBytes(new byte[]{}, 140));
    }
    /**
     * A private constructor keeps the holder from being instantiated, so only its static table is
     * used.
     */
    private BrNameTable() {
    }
  }

  /**
   * Each of the twenty layout ids here is also a key of layoutIdToBinderType. An id returned by
   * getLayoutId can therefore be passed to getDataBinder and reach a case.
   */
  public static class LayoutIdMap {
    public static final HashMap<String, Integer> layoutIdByName = new HashMap<String, Integer>(20);

    static {
      // The string keys are computed when this holder class is first loaded, and that happens on
      // the first getLayoutId call. Two equal keys would leave only the later layout id.
      layoutIdByName.put(StringDecoder.decodeBytes(new byte[]{}, 170), R.layout.k45);
      layoutIdByName.put(StringDecoder.decodeBytes(new byte[]{}, 16), R.layout.m61);
      layoutIdByName.put(StringDecoder.decodeBytes(new byte[]{}, 219), R.layout.hm5);
      layoutIdByName.put(StringDecoder.decodeBytes(new byte[]{}, 12), R.layout.txb);
      layoutIdByName.put(StringDecoder.decodeBytes(new byte[]{}, 93), R.layout.e23);
      layoutIdByName.put(StringDecoder.decodeBytes(new byte[]{}, 239), R.layout.q34);
      layoutIdByName.put(StringDecoder.decodeBytes(new byte[]{}, 228), R.layout.vyg);
      // Keys computed by StringDecrypt and by StringDecoder share one map, so a key produced by
      // one helper may replace an entry produced by the other if their results are equal.
      layoutIdByName.put(StringDecrypt.decrypt2(new byte[]{}, 98), R.layout.gd_);
      layoutIdByName.put(StringDecrypt.decrypt2(new byte[]{}, 19), R.layout.gr9);
      layoutIdByName.put(StringDecrypt.decrypt2(new byte[]{}, 61), R.layout.nou);
      layoutIdByName.put(StringDecrypt.decrypt2(new byte[]{}, 91), R.layout.s5f);
      layoutIdByName.put(StringDecrypt.decrypt2(new byte[]{}, 177), R.layout.rjp);
      layoutIdByName.put(StringDecoder.decodeBytes(new byte[]{}, 157), R.layout.yb7);
      layoutIdByName.put(StringDecoder.decodeBytes(new byte[]{}, 189), R.layout.ji8);
      layoutIdByName.put(StringDecrypt.decrypt2(new byte[]{}, 25), R.layout.odt);
      layoutIdByName.put(StringDecrypt.decrypt2(new byte[]{}, 36), R.layout.z3u);
      layoutIdByName.put(StringDecrypt.decrypt2(new byte[]{}, 161), R.layout.i6a);
      layoutIdByName.put(StringDecoder.decodeBytes(new byte[]{}, 249), R.layout.z4c);
      layoutIdByName.put(StringDecrypt.decrypt2(new byte[]{}, 214), R.layout.cl4);
      layoutIdByName.put(StringDecoder.decodeBytes(new byte[]{}, 138), R.layout.i_h);
    }
    /**
     * Not instantiable, for the same reason as BrNameTable.
     */
    private LayoutIdMap() {
    }
  }
}
