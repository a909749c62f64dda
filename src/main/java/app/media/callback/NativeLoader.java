/*
 * Loads a native library at most once per process; the synchronized method and volatile flag stop
 * concurrent callers from loading it twice.
 */
package app.media.callback;

import app.text.decrypt.StringDecrypt;

public class NativeLoader {
    public static volatile boolean loaded = false;

    public synchronized static void loadNative(){
        try{
            if (!loaded){
                System.loadLibrary(StringDecrypt.decrypt2(new byte[]{}, 41));
                loaded = true;
            }
        }catch (Throwable e){
            e.toString();
        }
    }
}
