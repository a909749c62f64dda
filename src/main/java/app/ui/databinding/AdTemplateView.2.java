package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.codec.strings.StringDecoder;

import app.core.binding.ads.AdContext;
import app.ui.appbinding.AppDataBinderMapper;
import app.data.repository2.LayoutDataBinderMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AdTemplateView extends DataBinderMapper {
  private static final int LAYOUT_ID_1 = 1;
  private static final int LAYOUT_ID_3 = 3;
  private static final int LAYOUT_ID_21 = 21;

  private static final SparseIntArray LAYOUT_ID_TO_GROUP = new SparseIntArray(101);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int group = AdTemplateView.LAYOUT_ID_TO_GROUP.get(layoutId);
    if(group > 0) {
      Object tagCache = view.getTag();
      if(tagCache == null) {
        throw new RuntimeException(StringDecoder.decodeBytes(new byte[]{},192));
      }
      // Layouts are handled in blocks of 50 by separate binder methods
      int switchCase = (group-1)/50;
      switch(switchCase) {
        case 0: {
          return bindLayout(bindingComponent, view, group, tagCache);
        }
        case 1: {
          return createBinding(bindingComponent, view, group, tagCache);
        }
        case 2: {
          return bindSpecialLayout(bindingComponent, view, group, tagCache);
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
    Integer tmpVal = LayoutIdLookup.LAYOUT_ID_MAP.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int group = AdTemplateView.LAYOUT_ID_TO_GROUP.get(layoutId);
    if(group <= 0) {
      return null;
    }
    if(views[0].getTag() != null) {
      return null;
    }
    throw new RuntimeException(app.text.decrypt.StringDecrypt.decrypt(new byte[]{},112));
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrKeyLookup.keyNames.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(15);
    result.add(new DataBinderMapperImpl());
    result.add(new app.binding2.BindingMapper());
    result.add(new app.common.lib.mappers.core.CoreBinderMapper());
    result.add(new app.di.databinding.listed.ListedDataBinderMapper());
    result.add(new app.di.databinding.GeneratedDataBinderMapper());
    result.add(new app.binding.root.RootBinderMapper());
    result.add(new app.ui.layout.LayoutBinderMapper());
    result.add(new AppDataBinderMapper());
    result.add(new app.ui.util.UtilBinderMapper());
    result.add(new app.ui.event.EventBinderMapper());
    result.add(new LayoutDataBinderMapper());
    result.add(new app.ui.session.SessionBinderMapper());
    result.add(new app.core.binding.cache.TelveZoMapper());
    result.add(new app.core.binding.common.CommonBinderMapper());
    result.add(new AdContext());
    return result;
  }

  public static class LayoutIdLookup {
    public static final HashMap<String, Integer> LAYOUT_ID_MAP = new HashMap<>(101);
  }
}
