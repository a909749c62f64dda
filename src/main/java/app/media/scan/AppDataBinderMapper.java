/*
 * Maps this module's layout resource ids and layout tags to their generated ViewDataBinding
 * classes for the data binding framework. getDataBinder looks up a layout's kind in layoutIds,
 * requires a non-null root tag, and builds the matching binding only when the tag equals that
 * case's expected string, throwing otherwise. The View[] overload never builds a binding and
 * returns null after at most checking the first view's tag. collectDependencies names the other
 * mappers to consult, while getLayoutId and convertBrIdToString read the static tables in the two
 * nested classes.
 */
package app.media.scan;

import android.mhlife.bigver.R;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.b.x.StringDecoder;

import app.media.scan.binding.AdFragment;
import app.media.scan.binding.AdSdkHelper;
import app.media.scan.binding.AdTemplateView;
import app.media.scan.binding.AdUnit;
import app.media.scan.binding.ListItemBinding;
import app.media.scan.PickerBinding;
import app.text.decrypt.StringDecrypt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
  // Maps layout resource ids to the binding kind handled in getDataBinder
  public static final SparseIntArray layoutIds = new SparseIntArray(6);

  static {
    layoutIds.put(R.layout.a53, 1);
    layoutIds.put(R.layout.a9v, 2);
    layoutIds.put(R.layout.e8k, 3);
    layoutIds.put(R.layout.wng, 4);
    layoutIds.put(R.layout.den, 5);
    layoutIds.put(R.layout.id, 6);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unregistered layout id, so the kinds are numbered from 1
    // and any unknown id skips the switch and reaches the null return.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Bindings are matched by their root tag, so a tagless view is an error here rather than a
      // null result.
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decodeBytes(new byte[]{}, 227));
      }
      // Each case accepts exactly one tag string; for example, layout a53 maps to kind 1 and
      // yields AdTemplateView only when the tag equals that case's string, and otherwise it throws
      // with the received tag appended to the message.
      switch(localizedLayoutId) {
        case  1: {
          if(StringDecrypt.decrypt2(new byte[]{}, 237).equals(tag)) {
            return new AdTemplateView(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 161) + tag);
        }
        case  2: {
          if(StringDecrypt.decrypt2(new byte[]{}, 50).equals(tag)) {
            return new ListItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 95) + tag);
        }
        case  3: {
          if(StringDecrypt.decrypt2(new byte[]{}, 147).equals(tag)) {
            return new AdUnit(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 113) + tag);
        }
        case  4: {
          if(StringDecoder.decodeBytes(new byte[]{}, 99).equals(tag)) {
            return new PickerBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 232) + tag);
        }
        case  5: {
          if(StringDecoder.decodeBytes(new byte[]{}, 149).equals(tag)) {
            return new AdSdkHelper(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 91) + tag);
        }
        case  6: {
          if(StringDecrypt.decrypt2(new byte[]{}, 219).equals(tag)) {
            return new AdFragment(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 153) + tag);
        }
      }
    }
    // Null means this mapper supplies no binding for the layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns before views[0] is read, which avoids an index exception.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and even a non-null tag ends in null because no case
      // builds a multi-root binding.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decodeBytes(new byte[]{}, 236));
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the six mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.media.core.AppDataBinderMapper());
    result.add(new app.media.common.AppDataBinderMapper());
    result.add(new app.binding.empty.EmptyBindingMapper());
    result.add(new app.ui.util2.DetailBindingMapper());
    result.add(new app.binding2.BindingMapper());
    return result;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, which means no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check keeps auto-unboxing from throwing when the tag is not in the table.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than the single registered id 0.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, StringDecrypt.decrypt2(new byte[]{}, 69));
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Holds the tag-to-layout table read by getLayoutId; its six layouts are the ones registered
     * in layoutIds, so each tag here resolves to a kind that getDataBinder handles.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put(StringDecoder.decodeBytes(new byte[]{}, 36), R.layout.a53);
      sKeys.put(StringDecoder.decodeBytes(new byte[]{}, 174), R.layout.a9v);
      sKeys.put(StringDecoder.decodeBytes(new byte[]{}, 0), R.layout.e8k);
      sKeys.put(StringDecrypt.decrypt2(new byte[]{}, 173), R.layout.wng);
      sKeys.put(StringDecrypt.decrypt2(new byte[]{}, 166), R.layout.den);
      sKeys.put(StringDecoder.decodeBytes(new byte[]{}, 51), R.layout.id);
    }
  }
}
