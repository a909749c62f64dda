/*
 * Connects the data binding framework to five layouts. layoutIds turns a layout resource id into a
 * local constant from 1 to 5, and getDataBinder uses that constant to choose which binding class
 * to build for a view. Before it builds one, the root view's tag must equal the decoded string
 * expected for that layout, or an exception is thrown. getLayoutId works in the opposite
 * direction, from a tag string to a layout resource id, through LayoutIdMap. Layouts that are not
 * listed give null or 0.
 */
package app.binding.layout2;

import android.mhlife.bigver.R;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.strings.codec.StringDecoder;

import app.text.decrypt.StringDecrypt;

import app.binding.layout2.databinding.ItemAdapter;
import app.binding.layout2.databinding.AdLoader;
import app.binding.layout2.databinding.AdSdkHelper;
import app.binding.layout2.databinding.AdUnit;
import app.binding.layout2.databinding.AdTemplateView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LayoutBinderMapper extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * can only mean the layout is not handled here.
   */
  private static final int LAYOUT_ADLOADER = 2;

  private static final int LAYOUT_ADSDKHELPER = 5;

  private static final int LAYOUT_ADTEMPLATEVIEW = 1;

  private static final int LAYOUT_ADUNIT = 3;

  private static final int LAYOUT_ITEMADAPTER = 4;

  /**
   * Keyed by R.layout id, and read by both getDataBinder overloads.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(5);

  static {
    layoutIds.put(R.layout.qie, LAYOUT_ADTEMPLATEVIEW);
    layoutIds.put(R.layout.aib, LAYOUT_ADLOADER);
    layoutIds.put(R.layout.h2y, LAYOUT_ADUNIT);
    layoutIds.put(R.layout.acd, LAYOUT_ITEMADAPTER);
    layoutIds.put(R.layout.v7h, LAYOUT_ADSDKHELPER);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns the base adapters mapper and EmptyBindingMapper as the further mappers alongside
    // this one.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.binding.empty.EmptyBindingMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0, which is the only entry in BrIdNames.
    return BrIdNames.names.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, a layout that is absent from layoutIds gives 0, fails the check below and falls
    // through to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag cannot match any expected value, so it is rejected with a RuntimeException
      // before the switch.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decodeBytes(new byte[]{}, 84));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ADTEMPLATEVIEW: {
          // Each case accepts only one exact tag string; any other tag raises an
          // IllegalArgumentException whose message ends with the actual tag.
          if (StringDecoder.decodeBytes(new byte[]{}, 5).equals(tag)) {
            return new AdTemplateView(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecrypt.decrypt(new byte[]{}, 125) + tag);
        }
        case  LAYOUT_ADLOADER: {
          if (StringDecoder.decodeBytes(new byte[]{}, 133).equals(tag)) {
            return new AdLoader(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecrypt.decrypt(new byte[]{}, 33) + tag);
        }
        case  LAYOUT_ADUNIT: {
          if (StringDecrypt.decrypt(new byte[]{}, 74).equals(tag)) {
            return new AdUnit(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecrypt.decrypt(new byte[]{}, 255) + tag);
        }
        case  LAYOUT_ITEMADAPTER: {
          if (StringDecoder.decodeBytes(new byte[]{}, 55).equals(tag)) {
            return new ItemAdapter(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 184) + tag);
        }
        case  LAYOUT_ADSDKHELPER: {
          if (StringDecrypt.decrypt(new byte[]{}, 38).equals(tag)) {
            return new AdSdkHelper(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 152) + tag);
        }
      }
    }
    // Reached only for layouts that are not in layoutIds, since each of the five cases either
    // returns a binding or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, the same "not found" value that layoutIds uses.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.idsByName.get(tag);
    // The ternary avoids unboxing a null Integer, which would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked, and the result is null in every case that does not
    // throw.
    if(layoutIds.get(layoutId) > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException(StringDecoder.decodeBytes(new byte[]{}, 138));
      }
    }
    return null;
  }

  public static class BrIdNames {
    /**
     * Holds a single name, at id 0.
     */
    public static final SparseArray<String> names = new SparseArray<String>(1);

    static {
      names.put(0, StringDecoder.decodeBytes(new byte[]{}, 88));
    }
  }

  public static class LayoutIdMap {
    /**
     * Keys are tag strings and values are R.layout ids, the same five ids that are registered in
     * layoutIds, so an id found here can be passed on to getDataBinder.
     */
    public static final HashMap<String, Integer> idsByName = new HashMap<String, Integer>(5);

    static {
      idsByName.put(StringDecrypt.decrypt(new byte[]{}, 123), R.layout.qie);
      idsByName.put(StringDecoder.decodeBytes(new byte[]{}, 152), R.layout.aib);
      idsByName.put(StringDecoder.decodeBytes(new byte[]{}, 29), R.layout.h2y);
      idsByName.put(StringDecoder.decodeBytes(new byte[]{}, 120), R.layout.acd);
      idsByName.put(StringDecoder.decodeBytes(new byte[]{}, 50), R.layout.v7h);
    }
  }
}
