/*
 * Connects three layout resources to their binding classes for the data-binding framework.
 * getDataBinder first turns a resource id into a local constant from 1 to 3 through
 * INTERNAL_LAYOUT_ID_LOOKUP. Its switch then checks that the root view's tag equals the expected
 * string before it builds LinearTextBinding, FragmentListBinding or ConstraintBinding. getLayoutId
 * runs the reverse path, from a tag string to a resource id, through InnerLayoutIdLookup. Static
 * initializers fill both tables when the class loads, before any method can run.
 * collectDependencies lists four further mappers.
 */
package app.fragment.home;

import android.mhlife.bigver.R;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.ui.binding.layout.ConstraintBinding;
import app.ui.binding.layout.FragmentListBinding;
import app.ui.binding.layout.LinearTextBinding;
import app.databinding.mapper2.AppBindingMapper;
import app.binding.empty.EmptyBindingMapper;
import app.binding2.BindingMapper;
import app.text.decrypt.StringDecrypt;

import com.text.guard.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LayoutBinderMapper extends DataBinderMapper {

  public LayoutBinderMapper() {
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.tan gives 2 (LAYOUT_TAN) and reaches the second case. Any layout outside
    // the three gives 0, skips the block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A tag is required before the switch can compare it, so a null tag throws here.
        throw new RuntimeException(StringDecrypt.decrypt(new byte[]{}, 150));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_AQ0: {
          // Only an exact match of the tag builds the binding. Any other tag throws
          // IllegalArgumentException with the tag appended to the message.
          if (StringDecrypt.decrypt(new byte[]{}, 249).equals(tag)) {
            return new LinearTextBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 108) + tag);
        }
        case  LAYOUT_TAN: {
          if (StringDecoder.decodeBytes(new byte[]{}, 125).equals(tag)) {
            return new FragmentListBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 177) + tag);
        }
        case  LAYOUT_W2Y: {
          if (StringDecoder.decodeBytes(new byte[]{}, 92).equals(tag)) {
            return new ConstraintBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecrypt.decrypt(new byte[]{}, 23) + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // This overload checks only that the first view has a tag. It has no switch, so even a known
    // layout ends in null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decodeBytes(new byte[]{}, 206));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Keys are tag strings and values are layout resource ids; a miss gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    String tmpVal = InnerBrLookup.sKeys.get(id);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // 10 is only the initial capacity; four mappers are added, in this order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new DataBinderMapperImpl());
    result.add(new AppBindingMapper());
    result.add(new EmptyBindingMapper());
    result.add(new BindingMapper());
    return result;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      InnerBrLookup.sKeys.put(0, StringDecrypt.decrypt(new byte[]{}, 9));
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      // Each put maps a tag string to one of the three layout resource ids and sets up the reverse
      // lookup used by getLayoutId.
      InnerLayoutIdLookup.sKeys.put(StringDecrypt.decrypt(new byte[]{}, 212), R.layout.aq0);
      InnerLayoutIdLookup.sKeys.put(StringDecoder.decodeBytes(new byte[]{}, 206), R.layout.tan);
      InnerLayoutIdLookup.sKeys.put(StringDecoder.decodeBytes(new byte[]{}, 49), R.layout.w2y);
    }
  }

  /**
   * These constants must match the switch cases and the values in INTERNAL_LAYOUT_ID_LOOKUP. They
   * must stay above 0, because 0 is what an unknown layout returns.
   */
  private final static int LAYOUT_AQ0 = 1;

  private final static int LAYOUT_TAN = 2;

  private final static int LAYOUT_W2Y = 3;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    // Adding a layout needs an entry here, a case in the switch and a key in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aq0, LAYOUT_AQ0);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tan, LAYOUT_TAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.w2y, LAYOUT_W2Y);
  }
}
