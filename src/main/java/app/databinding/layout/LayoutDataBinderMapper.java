/*
 * Resolves generated data-binding classes for five layouts. A layout resource id is first turned
 * into a local constant from 1 to 5 through layoutIdByResId. The root view's tag is then compared
 * with an expected string before the matching binding class is constructed. LayoutIdLookup maps
 * tag names back to resource ids, and BrIdLookup maps binding-variable ids to names. All tables
 * are filled in static initializers, so they are complete before any method runs.
 */
package app.databinding.layout;

import android.mhlife.bigver.R;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.b.x.StringDecoder;

import app.databinding.core.layout.layout.AdSdkHelper;
import app.databinding.core.layout.layout.ItemAdapter;
import app.ui.databinding.card.ViewCardBindingImpl;

import app.util.core.impl.impl.TextDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layouts to their generated bindings.
 */
public class LayoutDataBinderMapper extends DataBinderMapper {
  /**
   * Local layout constants start at 1 so that 0, which SparseIntArray.get returns for an absent
   * key, can mean a layout this mapper does not own.
   */
  private final static int LAYOUT_pqe = 1;

  private final static int LAYOUT_bb4 = 2;

  private final static int LAYOUT_lly = 3;

  private final static int LAYOUT_s5r = 4;

  private final static int LAYOUT_lbx = 5;

  /**
   * Keyed by R.layout resource id; each entry maps to one of the five local constants that the
   * switch in getDataBinder dispatches on.
   */
  private final static SparseIntArray layoutIdByResId = new SparseIntArray(5);

  static {
    layoutIdByResId.put(R.layout.pqe, LAYOUT_pqe);
    layoutIdByResId.put(R.layout.bb4, LAYOUT_bb4);
    layoutIdByResId.put(R.layout.lly, LAYOUT_lly);
    layoutIdByResId.put(R.layout.s5r, LAYOUT_s5r);
    layoutIdByResId.put(R.layout.lbx, LAYOUT_lbx);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists five mappers, starting with the base adapters mapper; this mapper does not add itself.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    result.add(new DataBinderMapperImpl());
    result.add(new app.binding2.BindingMapper());
    result.add(new app.di.databinding.listed.ListedDataBinderMapper());
    result.add(new app.di.databinding.GeneratedDataBinderMapper());
    result.add(new app.databinding.mapper7.LayoutBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 5, since SparseArray.get yields null for a missing key.
    return BrIdLookup.brIdToName.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id not in the table gives 0, so the block is skipped and the method returns null.
    int localizedLayoutId = layoutIdByResId.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A view with no tag cannot be matched to a binding, so this fails with a RuntimeException
        // rather than returning null.
        throw new RuntimeException(TextDecoder.decode(new byte[]{}, 118));
      }
      // Each case accepts the view only when its tag equals the expected string. Any other tag
      // raises IllegalArgumentException with the tag appended, so for LAYOUT_lly a mismatched tag
      // never yields ViewCardBindingImpl.
      switch(localizedLayoutId) {
        case  LAYOUT_pqe: {
          if (StringDecoder.decode(new byte[]{}, 130).equals(tag)) {
            return new app.databinding.core.layout.layout.AdTemplateView(component, view);
          }
          throw new IllegalArgumentException(TextDecoder.decode(new byte[]{}, 217) + tag);
        }
        case  LAYOUT_bb4: {
          if (TextDecoder.decode(new byte[]{}, 8).equals(tag)) {
            return new app.databinding.core.layout.layout.AdLoader(component, view);
          }
          throw new IllegalArgumentException(TextDecoder.decode(new byte[]{}, 139) + tag);
        }
        case  LAYOUT_lly: {
          if (StringDecoder.decode(new byte[]{}, 89).equals(tag)) {
            return new ViewCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 184) + tag);
        }
        case  LAYOUT_s5r: {
          if (TextDecoder.decode(new byte[]{}, 187).equals(tag)) {
            return new ItemAdapter(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 139) + tag);
        }
        case  LAYOUT_lbx: {
          if (TextDecoder.decode(new byte[]{}, 76).equals(tag)) {
            return new AdSdkHelper(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 138) + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdByResId.get(layoutId);
    // For an owned layout only the first view's tag is checked. Whether or not that check passes,
    // no binding is built and the method ends with null.
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(TextDecoder.decode(new byte[]{}, 92));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value given for an unknown name.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.layoutIdByName.get(tag);
    // Unboxes the found resource id. A missing name gives 0 instead of a NullPointerException from
    // unboxing null.
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class LayoutIdLookup {
    /**
     * Holds five entries, one per layout, each pairing a tag name with a resource id that is also
     * registered in layoutIdByResId.
     */
    public final static HashMap<String, Integer> layoutIdByName = new HashMap<String, Integer>(5);

    static {
      layoutIdByName.put(StringDecoder.decode(new byte[]{}, 156), R.layout.pqe);
      layoutIdByName.put(TextDecoder.decode(new byte[]{}, 254), R.layout.bb4);
      layoutIdByName.put(StringDecoder.decode(new byte[]{}, 232), R.layout.lly);
      layoutIdByName.put(StringDecoder.decode(new byte[]{}, 142), R.layout.s5r);
      layoutIdByName.put(StringDecoder.decode(new byte[]{}, 239), R.layout.lbx);
    }

    private LayoutIdLookup() {
    }
  }

  public static class BrIdLookup {
    /**
     * Maps binding-variable ids 0 to 5 to names; the private constructor below means the class
     * only holds this static table.
     */
    public final static SparseArray<String> brIdToName = new SparseArray<String>(6);

    static {
      brIdToName.put(0, TextDecoder.decode(new byte[]{}, 97));
      brIdToName.put(1, StringDecoder.decode(new byte[]{}, 50));
      brIdToName.put(2, StringDecoder.decode(new byte[]{}, 198));
      brIdToName.put(3, TextDecoder.decode(new byte[]{}, 193));
      brIdToName.put(4, StringDecoder.decode(new byte[]{}, 114));
      brIdToName.put(5, StringDecoder.decode(new byte[]{}, 5));
    }

    private BrIdLookup() {
    }
  }
}
