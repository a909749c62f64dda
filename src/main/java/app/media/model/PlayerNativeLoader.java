/*
 * Loads a native library at most once, like NativeLoader, but keeps the failure text in loadError
 * and logs it.
 */
package app.media.model;

import app.di.databinding.listed.Log2;
import app.text.decrypt.StringDecrypt;

public class PlayerNativeLoader {
    /**
     * Empty until a load fails; it then holds the Throwable's toString, and a later successful
     * load does not clear it.
     */
    public volatile static String loadError = "";
    public static volatile boolean loaded = false;

    public synchronized static void loadNative(){
        try{
            if (!loaded){
                System.loadLibrary(StringDecrypt.decrypt2(new byte[]{}, 64));
                loaded = true;
            }
        }catch (Throwable e){
            // loaded stays false here, so the next call tries the load again.
            loadError = e.toString();
            Log2.logLegacyDebugInfo(StringDecrypt.decrypt2(new byte[]{}, 224), StringDecrypt.decrypt2(new byte[]{}, 128) + loadError);
        }
    }
}
