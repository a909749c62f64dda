/*
 * Connects data-binding layouts to their generated binding classes for the Android DataBinding
 * framework. Layout resource ids map to 1-based local ordinals, and getDataBinder switches on the
 * ordinal to build the matching binding, but only after checking the root view's tag against an
 * expected string. getLayoutId does the reverse lookup from a tag string to a layout id through
 * AdTemplateView, and convertBrIdToString reads BrNames. collectDependencies lists further mappers
 * for the framework to consult alongside this one.
 */
package app.ui.home.telvezo;

import android.mhlife.bigver.R;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.b.x.StringDecoder;

import app.ui.databinding2.CheckTextBindingImpl;
import app.ui.databinding2.HeaderBinding;
import app.ui.databinding2.ItemBinding;
import app.ui.databinding2.ListBinding;
import app.ui.databinding2.ProfileBinding;
import app.ui.databinding2.SettingsBinding;
import app.databinding.mapper7.LayoutBinderMapper;
import app.di.databinding.GeneratedDataBinderMapper;
import app.di.databinding.listed.ListedDataBinderMapper;
import app.text.decrypt.StringDecrypt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AdFragment extends DataBinderMapper {
  /**
   * Ordinals start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "layout not handled here".
   */
  private static final int LAYOUT_ID_1 = 1;
  private static final int LAYOUT_ID_2 = 2;
  private static final int LAYOUT_ID_3 = 3;
  private static final int LAYOUT_ID_4 = 4;
  private static final int LAYOUT_ID_5 = 5;
  private static final int LAYOUT_ID_6 = 6;
  /**
   * Keys are R.layout ids and values are the ordinals above; the six put calls fill the sized
   * capacity exactly.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(6);

  static {
    layoutIdMap.put(R.layout.rep, LAYOUT_ID_1);
    layoutIdMap.put(R.layout.gcc, LAYOUT_ID_2);
    layoutIdMap.put(R.layout.wy2, LAYOUT_ID_3);
    layoutIdMap.put(R.layout.ub5, LAYOUT_ID_4);
    layoutIdMap.put(R.layout.wyh, LAYOUT_ID_5);
    layoutIdMap.put(R.layout.u08, LAYOUT_ID_6);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The mappers are returned in the order they are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new DataBinderMapperImpl());
    result.add(new ListedDataBinderMapper());
    result.add(new GeneratedDataBinderMapper());
    result.add(new LayoutBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localizedId) {
    String localizedName = null;
    localizedName = BrNames.brNames.get(localizedId);
    return localizedName;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout missing from the table gives 0, which fails the id > 0 test and falls through to
    // return null.
    int id = layoutIdMap.get(layoutId);
    if(id > 0) {
      Object tag = view.getTag();
      // A view with no tag fails here, before any layout case is tried.
      if(tag == null) {
        throw new RuntimeException(StringDecrypt.decrypt2(new byte[]{}, 154));
      }
      // Each case builds its binding only when the tag equals that case's expected string; any
      // other tag throws IllegalArgumentException with the tag appended to the message. For
      // example, R.layout.ub5 maps to 4, so a matching tag returns a CheckTextBindingImpl.
      switch(id) {
        case LAYOUT_ID_4: {
          if(StringDecoder.decodeBytes(new byte[]{}, 158).equals(tag)) {
            return new CheckTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException(String.valueOf(StringDecoder.decodeBytes(new byte[]{}, 198) + tag));
        }
        case LAYOUT_ID_6: {
          if(StringDecoder.decodeBytes(new byte[]{}, 124).equals(tag)) {
            return new SettingsBinding(component, view);
          }
          throw new IllegalArgumentException(String.valueOf(StringDecoder.decodeBytes(new byte[]{}, 118) + tag));
        }
        case LAYOUT_ID_1: {
          if(StringDecrypt.decrypt2(new byte[]{}, 214).equals(tag)) {
            return new ProfileBinding(component, view);
          }
          throw new IllegalArgumentException(String.valueOf(StringDecrypt.decrypt2(new byte[]{}, 194) + tag));
        }
        case LAYOUT_ID_2: {
          if(StringDecoder.decodeBytes(new byte[]{}, 103).equals(tag)) {
            return new ListBinding(component, view);
          }
          throw new IllegalArgumentException(String.valueOf(StringDecrypt.decrypt2(new byte[]{}, 213) + tag));
        }
        case LAYOUT_ID_5: {
          if(StringDecrypt.decrypt2(new byte[]{}, 159).equals(tag)) {
            return new ItemBinding(component, view);
          }
          throw new IllegalArgumentException(String.valueOf(StringDecrypt.decrypt2(new byte[]{}, 54) + tag));
        }
        case LAYOUT_ID_3: {
          if(StringDecrypt.decrypt2(new byte[]{}, 142).equals(tag)) {
            return new HeaderBinding(component, view);
          }
          throw new IllegalArgumentException(String.valueOf(StringDecrypt.decrypt2(new byte[]{}, 211) + tag));
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = AdTemplateView.blockedNames.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int id = layoutIdMap.get(layoutId);
    if(id > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException(StringDecoder.decodeBytes(new byte[]{}, 76));
      }
    }
    return null;
  }

  public static class AdTemplateView {
    /**
     * Maps tag strings to layout resource ids, the inverse direction of layoutIdMap's keys. The
     * keys are produced by decoder calls when the class is initialised.
     */
    public static final HashMap<String, Integer> blockedNames = new HashMap<String, Integer>(6);

    static {
      blockedNames.put(StringDecoder.decodeBytes(new byte[]{}, 238), R.layout.rep);
      blockedNames.put(StringDecoder.decodeBytes(new byte[]{}, 173), R.layout.gcc);
      blockedNames.put(StringDecrypt.decrypt2(new byte[]{}, 154), R.layout.wy2);
      blockedNames.put(StringDecrypt.decrypt2(new byte[]{}, 18), R.layout.ub5);
      blockedNames.put(StringDecoder.decodeBytes(new byte[]{}, 214), R.layout.wyh);
      blockedNames.put(StringDecoder.decodeBytes(new byte[]{}, 175), R.layout.u08);
    }

    private AdTemplateView() {
      // Empty constructor
    }
  }

  public static class BrNames {
    /**
     * Maps BR ids 0 through 3 to the names returned by convertBrIdToString.
     */
    public static final SparseArray<String> brNames = new SparseArray<String>(4);

    static {
      brNames.put(0, StringDecoder.decodeBytes(new byte[]{}, 51));
      brNames.put(1, StringDecrypt.decrypt2(new byte[]{}, 158));
      brNames.put(2, StringDecoder.decodeBytes(new byte[]{}, 59));
      brNames.put(3, StringDecoder.decodeBytes(new byte[]{}, 82));
    }

    private BrNames() {
      // Empty constructor
    }
  }
}
