/*
 * Registers with Android data binding as a mapper that names the mappers from collectDependencies
 * as its dependencies. Its own lookups read three static tables: BrIds for BR id names, LayoutIds
 * for tag-to-layout ids, and tagKeys for layouts that need a tagged root view. Neither
 * getDataBinder overload builds a binding: each only checks the root tag, then returns null.
 */
package app.ui.binding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.text.decrypt.StringDecrypt;
import com.strings.decoder.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {

  public static class BrIds {
    public static final SparseArray<String> idToName = new SparseArray<String>(1);

    static {

      idToName.put(0, StringDecoder.decodeBytes(new byte[]{}, 81));
    }
  }

  public static class LayoutIds {
    public static final HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(0);
  }

  public static final SparseIntArray tagKeys = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new DataBinderMapperImpl());
    result.add(new app.binding2.BindingMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int id) {
    // BrIds registers id 0 in its static block, and SparseArray.get gives null for ids never put.
    return BrIds.idToName.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for absent keys, so only layouts mapped to a positive value
    // require a tag.
    if (tagKeys.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException(StringDecoder.decodeBytes(new byte[]{}, 102));
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Null tags and unregistered tags both give 0, and the null check avoids unboxing a missing
    // value.
    Integer tmpVal = LayoutIds.layoutIdMap.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = tagKeys.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecrypt.decrypt(new byte[]{}, 25));
      }
    }
    return null;
  }
}
