/*
 * Root data binding mapper that binds no layouts of its own. collectDependencies returns five
 * child mappers for the runtime to search. BR ids map to names through BrIds and tag strings map
 * to layout ids through LayoutIds. The two getDataBinder overloads require a non-null tag only for
 * layouts listed in requiredTags, and then return null.
 */
package app.binding.root;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.text.decrypt.StringDecrypt;

import com.runtime.text.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RootBinderMapper extends DataBinderMapper {
  private static final SparseIntArray requiredTags = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 10 is only a sizing hint; the list holds the five mappers added below, in that
    // order.
    final ArrayList<DataBinderMapper> result = new ArrayList<>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.binding2.BindingMapper());
    result.add(new app.di.databinding.listed.ListedDataBinderMapper());
    result.add(new app.di.databinding.GeneratedDataBinderMapper());
    result.add(new app.databinding.layout.LayoutDataBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(final int localizedId) {
    // The BrIds static block fills ids 0 to 3; any other id returns null from SparseArray.get.
    return BrIds.brIdNames.get(localizedId);
  }

  @Override
  public ViewDataBinding getDataBinder(final DataBindingComponent bindingComponent, final View view,
      final int layoutId) {
    Object tag;
    // requiredTags is private and has no entries, so get(layoutId) yields 0 for every id, no tag
    // is read and null is returned.
    if (requiredTags.get(layoutId) > 0) {
      tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException(StringDecoder.decodeBytes(new byte[] {}, 126));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(final String tag) {
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = LayoutIds.layoutIdMap.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(final DataBindingComponent bindingComponent, final View[] views,
      final int layoutId) {
    // Guards the views[0] access, so a null or empty array returns null instead of throwing.
    if (views == null || views.length == 0) {
      return null;
    }
    Object tag;
    if (requiredTags.get(layoutId) > 0) {
      tag = views[0].getTag();
      if (tag == null) {
          throw new RuntimeException(StringDecrypt.decrypt(new byte[] {}, 12));
      }
    }
    return null;
  }

  public static class LayoutIds {
    public static final HashMap<String, Integer> layoutIdMap = new HashMap<>(0);

    private LayoutIds() {
    }
  }

  public static class BrIds {
    public static final SparseArray<String> brIdNames = new SparseArray<>(4);

    static {
      brIdNames.put(0, StringDecrypt.decrypt(new byte[] {}, 194));
      brIdNames.put(1, StringDecrypt.decrypt(new byte[] {}, 51));
      brIdNames.put(2, StringDecoder.decodeBytes(new byte[] {}, 81));
      brIdNames.put(3, StringDecoder.decodeBytes(new byte[] {}, 123));
    }

    private BrIds() {
    }
  }
}
