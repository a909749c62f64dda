/*
 * Top-level data-binding mapper that maps no layouts itself and lists three dependency mappers in
 * order: the base adapters mapper, GeneratedDataBinderMapper and AppDataBinderMapper. Its own
 * layout and binding lookups return 0 or null in the same way as GeneratedDataBinderMapper.
 */
package app.di.databinding.listed;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.b.x.StringDecoder;

import app.binding.mapper2.AppDataBinderMapper;
import app.text.decrypt.StringDecrypt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ListedDataBinderMapper extends DataBinderMapper {
  /**
   * No entries are added to this private array, so get returns 0 and neither throw branch below is
   * reached from this class's own data.
   */
  private static final SparseIntArray dataBindingIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new DataBinderMapperImpl());
    result.add(new app.di.databinding.GeneratedDataBinderMapper());
    result.add(new AppDataBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int id) {
    return BrIds.brIdNames.get(id);
  }

  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for a null tag or one absent from layoutIdMap.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.layoutIdMap.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class BrIds {
    public static final SparseArray<String> brIdNames = new SparseArray<String>(1);

    static {
      // Only BR id 0 has a name; any other id returns null.
      brIdNames.put(0, StringDecrypt.decrypt2(new byte[]{}, 237));
    }

    private BrIds() {
    }
  }

  public static class LayoutIds {
    public static final HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(0);

    private LayoutIds() {
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int id = dataBindingIds.get(layoutId);
    // A positive id with an untagged root view throws; otherwise the result is null.
    if (id > 0 && view.getTag() == null) {
      throw new RuntimeException(StringDecrypt.decrypt2(new byte[]{}, 96));
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Returns null for a null or empty array before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int id = dataBindingIds.get(layoutId);
    if (id > 0 && views[0].getTag() == null) {
      throw new RuntimeException(StringDecoder.decodeBytes(new byte[]{}, 88));
    }
    return null;
  }
}
