/*
 * Loads two native libraries once per process under a shared lock, or asks a LibraryChecker when
 * one is set. load reports whether the libraries are ready.
 */
package app.net.client.nativeload;

import app.log2.Logger2;
import app.text.decrypt.StringDecrypt;
import com.b.x.StringDecoder;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class NativeLoader {

    /**
     * When set, load returns its isReady result and loads nothing.
     */
    public static volatile LibraryChecker checker = null;

    public static volatile String firstLibName = StringDecrypt.decrypt2(new byte[0], 123);
    public static volatile String secondLibName = StringDecoder.decodeBytes(new byte[0], 192);

    /**
     * A flag is set only after its loadLibrary returns, so a library that failed is tried again on
     * the next load call.
     */
    public static volatile boolean firstLibLoaded = false;
    public static volatile boolean secondLibLoaded = false;

    public static Lock lock = new ReentrantLock();

    public static boolean load() {
        try {
            try{
                // Holding the lock keeps concurrent callers from loading the same library twice.
                lock.lock();
                if (checker == null){
                    if (!firstLibLoaded){
                        System.loadLibrary(firstLibName);
                        firstLibLoaded = true;
                    }
                    if (!secondLibLoaded) {
                        System.loadLibrary(secondLibName);
                        secondLibLoaded = true;
                    }
                }else {
                    return checker.isReady();
                }
            }catch (Error e){
                Logger2.logLegacyDebugInfo(StringDecoder.decodeBytes(new byte[0], 194), StringDecrypt.decrypt2(new byte[0], 189) + secondLibLoaded + StringDecrypt.decrypt2(new byte[0], 102) + firstLibLoaded + StringDecoder.decodeBytes(new byte[0], 138) + e.toString());
            }
        }finally {
            lock.unlock();
        }

        return secondLibLoaded && firstLibLoaded;
    }

}
