/*
 * Maps this module's two layout resources to their binding classes for the data binding library.
 * getDataBinder turns a layout id into a local index through layoutIds, checks the root view's tag
 * against an expected string for that index, and then builds the matching binding or throws.
 * getLayoutId and convertBrIdToString answer reverse lookups from the nested tables, and
 * collectDependencies names three other mappers.
 */
package app.databinding2;

import android.mhlife.bigver.R;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.strings.decoder.StringDecoder;

import app.text.decrypt.StringDecrypt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BindingMapper extends DataBinderMapper {
  /**
   * Values 1 and 2 select a case in getDataBinder; SparseIntArray.get returns 0 for any other
   * layout id, which means the layout is not handled here.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(R.layout.pt0, 1);
    layoutIds.put(R.layout.snw, 2);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.ui.binding.AppDataBinderMapper());
    result.add(new app.binding2.BindingMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.snw gives 2, so case 2 builds PageLayoutBinding when the tag matches.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decodeBytes(new byte[]{  }, 161));
      }
      switch(localizedLayoutId) {
        case  1: {
          if(StringDecoder.decodeBytes(new byte[]{  }, 168).equals(tag)) {
            return new app.databinding2.binding.FrameLayoutBinding(component, view);
          }
          // A tag that differs from the expected one throws, with the tag added to the end of the
          // message.
          throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{  }, 37) + tag);
        }
        case  2: {
          if(StringDecrypt.decrypt(new byte[]{  }, 167).equals(tag)) {
            return new app.databinding2.binding.PageLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{  }, 199) + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A tag that is not in the HashMap yields 0, the same value returned for a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for every id except 0, the only key stored.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A layout of this module whose root view has no tag cannot be bound.
    if(views != null && views.length != 0) {
      if(layoutIds.get(layoutId) > 0) {
        if(views[0].getTag() == null) {
          throw new RuntimeException(StringDecoder.decodeBytes(new byte[]{  }, 65));
        }
      }
    }
     // Every path that does not throw ends here, so this variant only checks tags and never builds
     // a binding.
     return null;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);
    static {
      sKeys.put(0, StringDecoder.decodeBytes(new byte[]{  }, 23));
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);
    static {
      sKeys.put(StringDecoder.decodeBytes(new byte[]{  }, 40), android.mhlife.bigver.R.layout.pt0);
      sKeys.put(StringDecrypt.decrypt(new byte[]{  }, 165), android.mhlife.bigver.R.layout.snw);
    }
  }
}
