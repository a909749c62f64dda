/*
 * Maps layout resource ids to their binding classes for the androidx data binding framework. A
 * resource id is first turned into a local constant from 1 to 4 through LAYOUT_IDS. getDataBinder
 * then switches on that constant, requires the root view's tag to equal the decoded string
 * expected for that layout, and only then builds the matching binding. getLayoutId goes the other
 * way, from a tag string to a resource id through InnerLayoutIdLookup, and BrIdNames turns binding
 * variable ids into names. collectDependencies gives the framework further mappers to consult.
 */
package app.binding.layout5;

import android.mhlife.bigver.R;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.b.x.StringDecoder;

import app.binding.layout5.unit.AdUnit;
import app.binding.layout5.unit.ItemAdapter;
import app.binding.layout5.unit.NbmBinding;
import app.binding.layout5.unit.SzsBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AdLoader extends DataBinderMapper {

  /**
   * Local layout constants must be positive and distinct, because getDataBinder treats 0 as an
   * unknown layout and switches on these values.
   */
  private static final int LAYOUT_K6N = 4;

  private static final int LAYOUT_SZS = 2;

  private static final int LAYOUT_CJV = 3;

  private static final int LAYOUT_NBM = 1;

  /**
   * Keyed by R.layout id; SparseIntArray.get returns 0 for a missing key, which is how
   * unregistered layouts reach the final return null.
   */
  private static final SparseIntArray LAYOUT_IDS;

  static {
    LAYOUT_IDS = new SparseIntArray(4);
    LAYOUT_IDS.put(R.layout.k6n, LAYOUT_K6N);
    LAYOUT_IDS.put(R.layout.szs, LAYOUT_SZS);
    LAYOUT_IDS.put(R.layout.cjv, LAYOUT_CJV);
    LAYOUT_IDS.put(R.layout.nbm, LAYOUT_NBM);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 45 only presizes the list; 27 mappers are added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(45);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.ui.binding.AppDataBinderMapper());
    result.add(new app.databinding.mapper4.AppDataBinderMapper());
    result.add(new app.databinding.AppDataBinderMapper());
    result.add(new app.databinding.mapper3.AppDataBinderMapper());
    result.add(new app.binding.layout2.LayoutBinderMapper());
    result.add(new app.binding.detail.DetailBindingMapper());
    result.add(new app.databinding.mapper2.AppBindingMapper());
    result.add(new app.binding.aggregate.AggregateBindingMapper());
    result.add(new app.databinding2.BindingMapper());
    result.add(new app.binding.empty.EmptyBindingMapper());
    result.add(new app.fragment.home.LayoutBinderMapper());
    result.add(new app.databinding.mapper.BaseBinderMapper());
    result.add(new app.binding2.BindingMapper());
    result.add(new app.di.databinding.listed.ListedDataBinderMapper());
    result.add(new app.di.databinding.GeneratedDataBinderMapper());
    result.add(new app.binding.root.RootBinderMapper());
    result.add(new app.databinding.layout.LayoutDataBinderMapper());
    result.add(new app.binding.mapper.LayoutBinderMapper());
    result.add(new app.databinding.mapper7.LayoutBinderMapper());
    result.add(new app.binding.mapper2.AppDataBinderMapper());
    result.add(new app.databinding.mapper6.AppBinderMapper());
    result.add(new app.databinding.adtype.LayoutDataBinderMapper());
    result.add(new app.databinding4.LayoutBinderMapper());
    result.add(new app.binding.layout4.LayoutBinderMapper());
    result.add(new app.databinding.mapper5.AppDataBinderMapper());
    result.add(new app.binding4.ViewBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id not put into names (only 0 to 12 are), so an unknown
    // id yields null, not an exception.
    return BrIdNames.names.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = 0;

    // For example, R.layout.szs yields 2 and selects the LAYOUT_SZS case, while an unregistered
    // layout yields 0, skips the block and returns null.
    localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Without a tag the view cannot be matched to its layout variant, so this throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException(app.text.decrypt.StringDecrypt.decrypt2(new byte[]{}, 7));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_NBM: {
          // The tag must match exactly through equals; on a mismatch the tag is appended to the
          // exception message so the bad value is visible.
          if(app.text.decrypt.StringDecrypt.decrypt2(new byte[]{}, 155).equals(tag)) {
            return new NbmBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.text.decrypt.StringDecrypt.decrypt2(new byte[]{}, 191) + tag);
        }
        case  LAYOUT_SZS: {
          if(app.text.decrypt.StringDecrypt.decrypt2(new byte[]{}, 128).equals(tag)) {
            return new SzsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 16) + tag);
        }
        case  LAYOUT_CJV: {
          if(app.text.decrypt.StringDecrypt.decrypt2(new byte[]{}, 171).equals(tag)) {
            return new AdUnit(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 78) + tag);
        }
        case  LAYOUT_K6N: {
          if(app.text.decrypt.StringDecrypt.decrypt2(new byte[]{}, 24).equals(tag)) {
            return new ItemAdapter(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decodeBytes(new byte[]{}, 196) + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as a tag absent from sKeys, so callers cannot tell the
    // two cases apart.
    if (tag == null) {
      return 0;
    }
    // The null check is needed before unboxing, since returning a null Integer as int would throw
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, which keeps views[0] from throwing an
    // index error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = 0;

    localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the remaining views are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decodeBytes(new byte[]{}, 190));
      }
    }
    return null;
  }

  public static class BrIdNames {
    /**
     * Indexed by binding variable id; the capacity of 13 equals the number of entries added below,
     * ids 0 to 12.
     */
    public static final SparseArray<String> names = new SparseArray<String>(13);

    static {
      names.put(0, app.text.decrypt.StringDecrypt.decrypt2(new byte[]{}, 82));
      names.put(1, StringDecoder.decodeBytes(new byte[]{}, 199));
      names.put(2, StringDecoder.decodeBytes(new byte[]{}, 81));
      names.put(3, StringDecoder.decodeBytes(new byte[]{}, 26));
      names.put(4, app.text.decrypt.StringDecrypt.decrypt2(new byte[]{}, 80));
      names.put(5, StringDecoder.decodeBytes(new byte[]{}, 232));
      names.put(6, StringDecoder.decodeBytes(new byte[]{}, 254));
      names.put(7, app.text.decrypt.StringDecrypt.decrypt2(new byte[]{}, 8));
      names.put(8, StringDecoder.decodeBytes(new byte[]{}, 82));
      names.put(9, StringDecoder.decodeBytes(new byte[]{}, 197));
      names.put(10, app.text.decrypt.StringDecrypt.decrypt2(new byte[]{}, 101));
      names.put(11, app.text.decrypt.StringDecrypt.decrypt2(new byte[]{}, 102));
      names.put(12, StringDecoder.decodeBytes(new byte[]{}, 107));
    }

    /**
     * The private constructor leaves the class usable only through its static map.
     */
    private BrIdNames() {}
  }

  public static class InnerLayoutIdLookup {
    /**
     * Filled once at class load with four entries, one for each layout registered in LAYOUT_IDS,
     * so getLayoutId can resolve a tag to any of them.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put(StringDecoder.decodeBytes(new byte[]{}, 254), R.layout.k6n);
      sKeys.put(app.text.decrypt.StringDecrypt.decrypt2(new byte[]{}, 203), R.layout.szs);
      sKeys.put(StringDecoder.decodeBytes(new byte[]{}, 61), R.layout.cjv);
      sKeys.put(StringDecoder.decodeBytes(new byte[]{}, 32), R.layout.nbm);
    }

    private InnerLayoutIdLookup() {}
  }
}
