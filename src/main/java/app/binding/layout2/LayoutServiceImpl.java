/*
 * Registers an ItemSource through the DRouter @Service annotation; its getKey and getId return
 * strings that are decoded again on every call.
 */
package app.binding.layout2;

import com.strings.codec.StringDecoder;
import com.didi.drouter.annotation.Service;

import app.text.decrypt.StringDecrypt;
import app.ui.model.ItemSource;

@Service(function = ItemSource.class)
public final class LayoutServiceImpl implements ItemSource {
  static {
    // Decoded when the class loads; the result is not kept.
    StringDecrypt.decrypt(new byte[]{}, 132);
  }

  @Override
  public String getKey() {
    return StringDecrypt.decrypt(new byte[]{}, 129);
  }

  @Override
  public Object getId() {
    // Returns this String typed as Object.
    return StringDecoder.decodeBytes(new byte[]{}, 184);
  }

  public static final class Holder {
  }
}
