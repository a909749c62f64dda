/*
 * Eagerly created singleton that reports whether AppInfoProvider is initialised and saves or loads
 * one long value through KvStore2.
 */
package app.ui.home.telvezo;

import app.cache.db.KvStore2;
import app.text.decrypt.StringDecrypt;

final public class HostActivity {

  private HostActivity(){
    // Not publically invokable
  }

  public final static HostActivity INSTANCE;

  static {
    INSTANCE = new HostActivity();
  }

  public final boolean isAppInitialized(){
    return AppInfoProvider.INSTANCE.isInitialized();
  }

  public final void saveLong(long value){
    KvStore2.INSTANCE.putLong(StringDecrypt.decrypt2(new byte[]{}, 42), value);
  }
  public final long loadLong(){
    // Passes 0L as the fallback value to getLong2.
    return KvStore2.INSTANCE.getLong2(StringDecrypt.decrypt2(new byte[]{}, 104), 0L);
  }


}
