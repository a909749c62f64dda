/*
 * Registers an ItemModel with the router that describes one list entry through fixed values: a
 * decoded description, a name read from the string resources, two drawable resource ids and the
 * constant type 60002.
 */
package app.feature.list;

import android.mhlife.bigver.R;

import com.didi.drouter.annotation.Service;

import app.text.decrypt.StringDecrypt;
import app.ui.model.ItemModel;
import app.support.ResourceHelper;

@Service(function = ItemModel.class)
public final class ListItemServiceImpl implements ItemModel {
  static {
    StringDecrypt.decrypt(new byte[] {}, 9);
  }
  
  @Override
  public String getDescription() {
    return 
      StringDecrypt.decrypt(new byte[] {}, 214);
  }
  
  @Override
  public int getMaxCount() {
    // Returns a drawable resource id, not a computed count; getMinCount returns R.drawable.d2_ the
    // same way.
    return R.drawable.h34;
  }
  
  @Override
  public String getName() {
    return ResourceHelper.INSTANCE.getString2(R.string.d1y);
  }
  
  @Override
  public int getMinCount() {
    return R.drawable.d2_;
  }
  
  @Override
  public String getTag() {
    return "";
  }
  
  @Override
  public int getType() {
    return 60002;
  }
  
  public static final class EmptyHolder {}
}
