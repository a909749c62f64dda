/*
 * Maps layout resource ids to the binding classes that wrap inflated views. getDataBinder turns a
 * resource id into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP, checks the root
 * view's tag against an expected string, and builds the matching binding. getLayoutId and
 * convertBrIdToString answer reverse lookups from the nested LayoutIdMap and BrIdMap tables.
 * collectDependencies returns further mappers. All tables are filled once in static initializers
 * and only read afterwards.
 */
package app.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.text.decrypt.StringDecrypt;

import com.b.x.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for an absent key, so 0
   * can mean "not one of these layouts".
   */
  private static final int LAYOUT_BUTTONLAYOUT = 1;

  private static final int LAYOUT_CAMERALAYOUT = 2;

  private static final int LAYOUT_FRAMELAYOUT = 3;

  private static final int LAYOUT_TEXTPANEL = 4;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.mhlife.bigver.R.layout.g2d, LAYOUT_BUTTONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.mhlife.bigver.R.layout.y61, LAYOUT_CAMERALAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.mhlife.bigver.R.layout.il5, LAYOUT_FRAMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(android.mhlife.bigver.R.layout.fh7, LAYOUT_TEXTPANEL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId that was never put in the static block yields 0, skips the branch and ends at the
    // null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A tagged root is required: an untagged view throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException(StringDecrypt.decrypt2(new byte[]{},243));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BUTTONLAYOUT: {
          // The tag must equal the expected string exactly; any other tag throws
          // IllegalArgumentException with the tag appended to the message.
          if(!StringDecoder.decodeBytes(new byte[]{},229).equals(tag)) {
            throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{},252) + tag);
          }
          return new app.binding.layout.ButtonLayoutBinding(component, view);
        }
        case  LAYOUT_CAMERALAYOUT: {
          if(!StringDecrypt.decrypt2(new byte[]{},14).equals(tag)) {
            throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{},30) + tag);
          }
          return new app.binding.layout.CameraLayoutBinding(component, view);
        }
        case  LAYOUT_FRAMELAYOUT: {
          if(!StringDecoder.decodeBytes(new byte[]{},189).equals(tag)) {
            throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{},248) + tag);
          }
          return new app.binding.layout.FrameLayoutBinding(component, view);
        }
        case  LAYOUT_TEXTPANEL: {
          if(!StringDecrypt.decrypt2(new byte[]{},92).equals(tag)) {
            throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{},237) + tag);
          }
          return new app.binding.layout.TextPanelBinding(component, view);
        }
      }
    }
    // Reached for every id absent from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only views[0] is checked for a tag; no binding is built here, so this
    // overload returns null whenever it does not throw.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decodeBytes(new byte[]{},155));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIdsByName.get(tag);
    // The null check guards the unboxing, so an unknown tag name returns 0 instead of throwing.
    int tmpVal2 = tmpVal == null ? 0 : tmpVal;
    return tmpVal2;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for absent ids; only id 0 is registered in BrIdMap.
    String tmpVal = BrIdMap.idToName.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.ui.binding.AppDataBinderMapper());
    result.add(new app.databinding.mapper4.AppDataBinderMapper());
    result.add(new app.binding.empty.EmptyBindingMapper());
    result.add(new app.binding2.BindingMapper());
    return result;
  }

  public static class BrIdMap {
    public static final SparseArray<String> idToName = new SparseArray<String>(1);
    static {
      idToName.put(0, StringDecrypt.decrypt2(new byte[]{},74));
    }
  }

  /**
   * Holds the same four resource ids as INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag name, so an id
   * from getLayoutId can be passed on to getDataBinder.
   */
  public static class LayoutIdMap {
    public static final HashMap<String, Integer> layoutIdsByName = new HashMap<String, Integer>(4);

    static {
      layoutIdsByName.put(StringDecrypt.decrypt2(new byte[]{},28), android.mhlife.bigver.R.layout.g2d);
      layoutIdsByName.put(StringDecoder.decodeBytes(new byte[]{},228), android.mhlife.bigver.R.layout.y61);
      layoutIdsByName.put(StringDecoder.decodeBytes(new byte[]{},245), android.mhlife.bigver.R.layout.il5);
      layoutIdsByName.put(StringDecrypt.decrypt2(new byte[]{},148), android.mhlife.bigver.R.layout.fh7);
    }
  }
}
