/*
 * Keeps a crash counter on disk and wipes the app's cache directories when crashes repeat quickly.
 * The constructor installs the instance as the process-wide uncaught-exception handler. Only
 * crashes whose stack trace mentions the package of SolveVik are counted, through saveCrashLog,
 * which keeps a properties file in logDir holding a count and a window start time. A third counted
 * crash within five minutes of the window start deletes that file and runs clearCaches; every
 * crash is then passed on to the handler that was installed before.
 */
package app.cache.util;

import android.content.Context;
import android.text.TextUtils;

import app.sdk.init.AppContextHolder;
import app.sdk.init.StorageCleaner;
import app.text.decrypt.StringDecrypt;
import com.strings.codec.StringDecoder;
import com.bytedance.sdk.dp.SolveVik;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Properties;

/** Crash Handler */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

  /**
   * The handler that was installed before this one, read before replacing it so crashes can still
   * reach it.
   */
  public Thread.UncaughtExceptionHandler defaultHandler;
  /**
   * Absolute path of the primary cache directory; stays null if no context is available yet, and
   * saveCrashLog retries filling it.
   */
  public String logDir;

  public static CrashHandler create() {
    return new CrashHandler();
  }

  public CrashHandler() {
    // Must run before the next line, otherwise this field would hold this instance itself.
    defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    Thread.setDefaultUncaughtExceptionHandler(this);
    initLogDir();
  }

  /**
   * Deletes the cache root, then runs the storage cleaner, each in its own try so a failure in the
   * first still lets the second run.
   */
  public final void clearCaches() {
    DebugLog.debug(
        StringDecrypt.decrypt(new byte[] {}, 29),
        StringDecrypt.decrypt(new byte[] {}, 19)
    );
    try {
      Context appContext = AppContextHolder.getAppContext();
      String cacheRoot = CacheDirectories.getCacheRoot(appContext);
      // An empty or null root is skipped rather than turned into a File.
      if (!TextUtils.isEmpty(cacheRoot)) {
        File cacheRootDir = new File(cacheRoot);
        CacheDirectories.deleteRecursively(cacheRootDir);
      }
    } catch (Throwable ignored) {
    }
    DebugLog.debug(
        StringDecrypt.decrypt(new byte[] {}, 34),
        StringDecrypt.decrypt(new byte[] {}, 129)
    );
    try {
      StorageCleaner.clearOldCacheFiles();
    } catch (Throwable ignored) {
    }
  }

  /**
   * Leaves logDir unchanged when there is no context or the directory lookup throws.
   */
  public final void initLogDir() {
    Context appContext = AppContextHolder.getAppContext();
    if (appContext == null) {
      return;
    }
    try {
      File cacheRoot = CacheDirectories.getPrimaryDir(appContext);
      logDir = cacheRoot.getAbsolutePath();
    } catch (Throwable ignored) {
    }
  }

  public final void saveCrashLog(Thread thread, Throwable throwable) {
    FileInputStream fis = null;
    FileOutputStream fos = null;
    try {
      if (TextUtils.isEmpty(logDir)) {
        initLogDir();
      }
      if (TextUtils.isEmpty(logDir)) {
        return;
      }
      File logFile = new File(logDir, StringDecoder.decodeBytes(new byte[] {}, 118));
      // A missing, non-regular or unreadable file starts a new window: count 1 and the current
      // time, with nothing else done for this crash.
      if (!logFile.exists() || !logFile.isFile() || !logFile.canRead()) {
        Properties props = new Properties();
        props.setProperty(StringDecoder.decodeBytes(new byte[] {}, 20), String.valueOf(1));
        byte[] firstKey = {(byte) 0x5A, (byte) 0x67, (byte) 0x64, (byte) 0x32, (byte) 0x44, (byte) 0x31, (byte) 0x67, (byte) 0x53, (byte) 0x61, (byte) 0x61, (byte) 0x2F, (byte) 0x71, (byte) 0x0A};
        props.setProperty(StringDecrypt.decrypt(firstKey, 221), String.valueOf(System.currentTimeMillis()));
        fos = new FileOutputStream(logFile);
        byte[] commentKey = {(byte) 0x92, (byte) 0xE2, (byte) 0xBF, (byte) 0xD1, (byte) 0xAB, (byte) 0xF4, (byte) 0x95, (byte) 0x56, (byte) 0x29, (byte) 0x2C, (byte) 0x70, (byte) 0x8F, (byte) 0xA8};
        props.store(fos, StringDecoder.decodeBytes(commentKey, 35));
        DebugLog.debug(
            StringDecoder.decodeBytes(new byte[] {(byte) 0xC4, (byte) 0x94, (byte) 0xD5, (byte) 0xAA, (byte) 0xC3, (byte) 0x8E, (byte) 0xF4}, 36),
            StringDecoder.decodeBytes(new byte[] {(byte) 0xC7, (byte) 0xFA, (byte) 0x9E, (byte) 0xFA, (byte) 0x80, (byte) 0xCD, (byte) 0xAB}, 5)
        );
        return;
      }
      Properties props = new Properties();
      fis = new FileInputStream(logFile);
      props.load(fis);
      String value = props.getProperty(StringDecoder.decodeBytes(new byte[] {}, 219), StringDecrypt.decrypt(new byte[] {}, 239));
      String timeVal = props.getProperty(StringDecrypt.decrypt(new byte[] {}, 7), StringDecoder.decodeBytes(new byte[] {}, 1));
      // A value that fails to parse throws, lands in the outer catch and leaves the file as it
      // was.
      int crashCount = Integer.valueOf(value);
      long lastCrashTime = Long.valueOf(timeVal);
      // Crashes within five minutes of the window start are counted; the third one clears the caches.
      boolean timeExceeded = System.currentTimeMillis() - lastCrashTime >= (5 * 60 * 1000);
      // Example: a crash at 0 s writes count 1, one at 60 s makes it 2, and one at 120 s makes it
      // 3, which triggers clearing; with count 2 and a crash 400 s after the window start, the
      // count drops back to 1 and a new window begins.
      if (timeExceeded) {
        crashCount = 1;
      } else {
        crashCount++;
      }
      boolean shouldClear = crashCount >= 3;
      if (shouldClear) {
        // Zero only shows in the debug line, since the file is deleted rather than rewritten.
        crashCount = 0;
      }
      byte[] infoKey = {};
      DebugLog.debug(
          StringDecoder.decodeBytes(infoKey, 0x58),
          StringDecoder.decodeBytes(new byte[] {}, 0x45) + crashCount + StringDecrypt.decrypt(new byte[] {}, 45) + shouldClear + StringDecoder.decodeBytes(new byte[] {}, 0x33) + timeExceeded
      );
      
      if (shouldClear) {
        try {
          logFile.delete();
        } catch (Throwable ignored) {
        }
      } else {
        props.setProperty(StringDecoder.decodeBytes(new byte[] {}, 0x83), String.valueOf(crashCount));
        // The stored time moves only when a new window starts, so the five minutes run from the
        // first crash of a window, not the latest one.
        if (timeExceeded) {
          byte[] timeKey = {(byte) 0x6C, (byte) 0x0D, (byte) 0x7C, (byte) 0x05, (byte) 0x52, (byte) 0x18, (byte) 0x63, (byte) 0xA5, (byte) 0xE0};
          props.setProperty(StringDecoder.decodeBytes(timeKey, 0x58), String.valueOf(System.currentTimeMillis()));
        }
        fos = new FileOutputStream(logFile);
        byte[] footerKey = {(byte) 0x46, (byte) 0x47, (byte) 0x51, (byte) 0x35, (byte) 0x56, (byte) 0x79, (byte) 0x31, (byte) 0x79, (byte) 0x45, (byte) 0x39, (byte) 0x43, (byte) 0x76, (byte) 0x71, (byte) 0x76, (byte) 0x59, (byte) 0x4A, (byte) 0x4C, (byte) 0x67, (byte) 0x3D, (byte) 0x3D, (byte) 0x0A};
        props.store(fos, StringDecrypt.decrypt(footerKey, 14));
      }
      
      // Clearing runs after the counter file is gone, so the next counted crash starts a fresh
      // window.
      if (shouldClear) {
        clearCaches();
      }
    } catch (Throwable e) {
      DebugLog.error(StringDecoder.decodeBytes(new byte[] {}, 171), StringDecoder.decodeBytes(new byte[] {}, 10), e);
    } finally {
      // Closes whichever of the two streams this path opened; the other stays null.
      StreamCloser.closeQuietly(fis, fos);
    }
  }

  @Override
  public void uncaughtException(Thread thread, Throwable throwable) {
    boolean isDpCrash = false;
    try {
      StringWriter sw = new StringWriter();
      PrintWriter pw = new PrintWriter(sw);
      throwable.printStackTrace(pw);
      String stackTrace = sw.toString();
      String dpPackageName = SolveVik.class.getPackage().getName();
      // The match is a plain substring test on the full printed trace, including causes.
      isDpCrash = stackTrace != null && stackTrace.contains(dpPackageName);
    } catch (Throwable ignored) {
    }
    
    if (isDpCrash) {
      saveCrashLog(thread, throwable);
    }

    // Forwarding happens whether or not the crash was counted.
    if (defaultHandler != null && defaultHandler != this) {
      defaultHandler.uncaughtException(thread, throwable);
    }
  }
}
