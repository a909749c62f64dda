/*
 * Lets the data binding library create bindings for this module's list layout, R.layout.d68, and
 * pulls in the mappers of the modules it depends on. A layout resource id is first mapped to an
 * internal index. Only index 1 is known, and it yields a ListItemBinding when the root view's tag
 * equals an expected decoded value. String lookups go the other way: getLayoutId turns a layout
 * name into R.layout.d68, and convertBrIdToString turns a binding variable id into its name.
 */
package app.feature.list;

import android.mhlife.bigver.R;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.b.x.StringDecoder;

import app.common.binding.BindingMapper;
import app.feature.list.databinding.ListItemBinding;
import app.module.binding.ModuleBindingMapper;
import app.text.decrypt.StringDecrypt;
import app.ui.base.BaseBinderMapper;
import app.ui.util2.DetailBindingMapper;
import app.binding.empty.EmptyBindingMapper;
import app.ui.layout.LayoutBinderMapper;
import app.ui.shared.AppDataBinderMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ListBinderMapper extends DataBinderMapper {
  /**
   * SparseIntArray.get returns 0 for absent keys, so every layout except R.layout.d68 maps to 0
   * and is left to other mappers.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);
  
  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.d68, 1);
  }
  
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Eight dependency mappers in a list sized exactly; the binding library consults them for
    // layouts this mapper does not know.
    ArrayList<DataBinderMapper> arrayList = new ArrayList<>(8);
    arrayList.add(new DataBinderMapperImpl());
    arrayList.add(new AppDataBinderMapper());
    arrayList.add(new BaseBinderMapper());
    arrayList.add(new LayoutBinderMapper());
    arrayList.add(new EmptyBindingMapper());
    arrayList.add(new DetailBindingMapper());
    arrayList.add(new BindingMapper());
    arrayList.add(new ModuleBindingMapper());
    return arrayList;
  }
  
  @Override
  public String convertBrIdToString(int paramInt) {
    // Only id 0 is registered, and SparseArray.get returns null for any other id.
    return BrIdLookup.BR_NAMES.get(paramInt);
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent paramDataBindingComponent, View paramView, int paramInt) {
    // Reuses the parameter for the internal index: R.layout.d68 becomes 1, and every other id
    // becomes 0 and falls through to the null return.
    paramInt = INTERNAL_LAYOUT_ID_LOOKUP.get(paramInt);
    if (paramInt > 0) {
      Object object = paramView.getTag();
      // A known layout whose root has no tag cannot be matched, so this fails at once with a
      // decoded message.
      if (object == null)
        throw new RuntimeException(
            StringDecrypt.decrypt(new byte[] {}, 11)); 
      if (paramInt == 1) {
        // The tag must equal the decoded expected value; any other tag raises
        // IllegalArgumentException with the tag appended to its message.
        if (StringDecrypt.decrypt(new byte[] {}, 43).equals(object))
          return new ListItemBinding(paramDataBindingComponent, paramView); 
        throw new IllegalArgumentException(
            StringDecoder.decodeBytes(new byte[] {}, 105) + object);
      } 
    } 
    return null;
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent paramDataBindingComponent, View[] paramArrayOfView, int paramInt) {
    // Multi-root variant: a null or empty array returns null before any lookup.
    if (paramArrayOfView == null || paramArrayOfView.length == 0)
      return null; 
    paramInt = INTERNAL_LAYOUT_ID_LOOKUP.get(paramInt);
    // Only the first root's tag is checked for the known layout. No binding is built here, so
    // every path that does not throw ends in null.
    if (paramInt > 0 && paramArrayOfView[0].getTag() == null)
      throw new RuntimeException(
          StringDecrypt.decrypt(new byte[] {}, 213)); 
    return null;
  }
  
  @Override
  public int getLayoutId(String paramString) {
    // A null name maps to 0, as does any name missing from LAYOUT_MAP.
    if (paramString == null)
      return 0; 
    Integer integer = LayoutIdLookup.LAYOUT_MAP.get(paramString);
    return (integer != null) ? integer.intValue() : 0;
  }
  
  public static class BrIdLookup {
    public static final SparseArray<String> BR_NAMES = new SparseArray<>(1);
    
    static {
      BR_NAMES.put(0, StringDecoder.decodeBytes(new byte[] {}, 90));
    }
  }
  
  public static class LayoutIdLookup {
    public static final HashMap<String, Integer> LAYOUT_MAP = new HashMap<>(1);
    
    static {
      // The single key is a decoded layout name: getLayoutId returns R.layout.d68 for it, and
      // getDataBinder then maps that id to index 1.
      LAYOUT_MAP.put(StringDecrypt.decrypt(new byte[] {}, 107), 
          R.layout.d68);
    }
  }
}
