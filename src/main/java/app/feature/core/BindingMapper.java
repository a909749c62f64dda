/*
 * Maps data-binding layout ids and tags to a generated binding for one layout, R.layout.faa, and
 * chains three other mappers through collectDependencies. layoutCodes turns a layout id into a
 * local code, and getDataBinder checks the root view's tag before creating an AdTemplateView.
 * getLayoutId and convertBrIdToString read the LayoutIds and BrIds tables filled by static
 * initializers.
 */
package app.feature.core;

import android.mhlife.bigver.R;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.b.x.StringDecoder;

import app.feature.core.databinding.AdTemplateView;
import app.text.decrypt.StringDecrypt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//binding实现类，查询符合的layoutid
//hashmap   key-value  string - int
//sparseintarray key - value int - int
public class BindingMapper extends DataBinderMapper {
  /**
   * SparseIntArray.get returns 0 for layouts not in the table, which both getDataBinder methods
   * treat as not handled here.
   */
  public static final SparseIntArray layoutCodes =
          new SparseIntArray(1);//创建一个sparseintarray类对象layoutCodes ,堆内存中
  static {
    layoutCodes.put(R.layout.faa, 1);
  }

  //关联的那几个
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity is only a hint; three mappers are added, in this order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new DataBinderMapperImpl());
    result.add(new app.ui.binding.AppDataBinderMapper());
    result.add(new app.databinding.mapper.BaseBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
                                       int layoutId) {
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A view without a tag cannot be matched to its layout, so binding fails with an exception
        // instead of returning null.
        throw new RuntimeException(StringDecrypt.decrypt2(new byte[]{}, 195));
      }
      switch(localizedLayoutId) {
        case 1: {
          // The tag must equal one exact string; any other tag for this layout throws, with the
          // tag appended to the message.
          if(StringDecoder.decodeBytes(new byte[]{}, 222).equals(tag)) {
            return new AdTemplateView(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecrypt.decrypt2(new byte[]{}, 28) + tag);
        }
      }
    }
    // Null means this mapper has no binding for the layout.
    return null;
  }
  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both yield 0, the id meaning no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Missing or empty arrays give null; otherwise only the first view's tag is checked, a null
    // tag throws, and every other path returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecrypt.decrypt2(new byte[]{}, 126));
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside 0 to 5.
    String tmpVal = BrIds.brNames.get(localId);
    return tmpVal;
  }

  /**
   * Maps one tag string to R.layout.faa, read by getLayoutId.
   */
  public static class LayoutIds {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(1);

    static {
      layoutIds.put(StringDecoder.decodeBytes(new byte[]{}, 203), R.layout.faa);
    }
  }

  public static class BrIds {
    /**
     * Six names keyed 0 to 5, filled once when the class loads and read by convertBrIdToString.
     */
    public static final SparseArray<String> brNames = new SparseArray<String>(6);

    static {
      brNames.put(0, StringDecoder.decodeBytes(new byte[]{}, 252));
      brNames.put(1, StringDecoder.decodeBytes(new byte[]{}, 78));
      brNames.put(2, StringDecrypt.decrypt2(new byte[]{}, 175));
      brNames.put(3, StringDecrypt.decrypt2(new byte[]{}, 126));
      brNames.put(4, StringDecrypt.decrypt2(new byte[]{}, 94));
      brNames.put(5, StringDecrypt.decrypt2(new byte[]{}, 147));
    }
  }
}
