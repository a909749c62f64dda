/*
 * Manages an app-private plugin directory and a separate version directory, both obtained through
 * Context.getDir under decoded names that PluginUtil.suffixWithProcessHash has suffixed. The
 * getters build paths to fixed files inside the plugin directory. refreshVersionRecord compares a
 * stored version string with SDKStatus.getSDKVersion(). On a mismatch it stores the new version
 * and then calls clearStaleFiles. The copy, move, read-only and text helpers underneath are shared
 * by these steps and by callers that place plugin files.
 */
package com.qq.e.comm.managers.plugin;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.text.decoder.StringDecoder;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.util.GDTLogger;

import app.text.decrypt.StringDecrypt;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

/**
 * 插件目录文件操作：路径、版本记录、清理、拷贝与读写。
 */
public class PluginFiles {
  /**
   * Both names are computed once, at class load; every path getter resolves against the directory
   * created from pluginDirName.
   */
  public static String pluginDirName = PluginUtil.suffixWithProcessHash(StringDecoder.decode(new byte[]{}, 242));
  public static String versionDirName = PluginUtil.suffixWithProcessHash(StringDecoder.decode(new byte[]{}, 255));

  public static File getBackupFile(Context context) {
    return new File(context.getDir(pluginDirName, Context.MODE_PRIVATE), StringDecrypt.decrypt(new byte[]{}, 41));
  }

  /**
   * Deletes nothing when the marker file exists in the root directory. Otherwise it empties the
   * version directory and one subdirectory but keeps the directories themselves. Failures are only
   * logged as warnings.
   */
  public static void clearStaleFiles(Context context) {
    try {
      File rootDir = context.getDir(pluginDirName, Context.MODE_PRIVATE);
      File normalFile = new File(rootDir, StringDecrypt.decrypt(new byte[]{}, 163));
      if (normalFile.exists()) {
        return;
      }
      deleteRecursively(getVersionDir(context), false);
      deleteRecursively(new File(rootDir, StringDecoder.decode(new byte[]{}, 149)), false);
    } catch (Throwable t) {
      GDTLogger.w(t.getMessage(), t);
    }
  }

  public static File getTempFile(Context context) {
    return new File(context.getDir(pluginDirName, Context.MODE_PRIVATE), StringDecrypt.decrypt(new byte[]{}, 57));
  }

  public static File getPluginDataFile(Context context) {
    return new File(context.getDir(pluginDirName, Context.MODE_PRIVATE), StringDecoder.decode(new byte[]{}, 191));
  }

  /**
   * readText returns null for a missing record file, so a first run never matches and triggers a
   * clean.
   */
  public static void refreshVersionRecord(Context context) {
    try {
      File rootDir = context.getDir(pluginDirName, Context.MODE_PRIVATE);
      File file = new File(rootDir, StringDecoder.decode(new byte[]{}, 223));
      String version = readText(file);
      if (TextUtils.equals(version, SDKStatus.getSDKVersion())) {
        return;
      }
      // The new version is written before clearing, so the next call matches and returns early
      // instead of cleaning again.
      writeTextToFile(SDKStatus.getSDKVersion(), file);
      clearStaleFiles(context);
    } catch (Throwable t) {
      GDTLogger.w(t.getMessage(), t);
    }
  }

  public static File getConfigFile(Context context) {
    return new File(context.getDir(pluginDirName, Context.MODE_PRIVATE), StringDecoder.decode(new byte[]{}, 101));
  }

  public static File getLockFile(Context context) {
    return new File(context.getDir(pluginDirName, Context.MODE_PRIVATE), StringDecrypt.decrypt(new byte[]{}, 111));
  }

  /**
   * A null argument or a regular file returns without deleting anything. Nested directories are
   * always removed (true is passed); deleteDir only decides whether the top directory goes too.
   * Delete results are ignored, and a null listFiles result (I/O error) stops the walk.
   */
  public static void deleteRecursively(File file, boolean deleteDir) {
    if (file == null || !file.isDirectory()) {
      return;
    }
    File[] files = file.listFiles();
    if (files == null) {
      return;
    }
    for (File f : files) {
      if (f.isDirectory()) {
        deleteRecursively(f, true);
      } else {
        f.delete();
      }
    }
    if (deleteDir) {
      file.delete();
    }
  }

  public static String getDefaultPluginName() {
    return StringDecrypt.decrypt(new byte[]{}, 27);
  }

  /**
   * Exceptions thrown by close are swallowed, so failures while flushing on close go unnoticed.
   */
  public static void closeQuietly(Closeable closeable) {
    try {
      if (null != closeable) {
        closeable.close();
      }
    } catch (Exception e) {
    }
  }

  /**
   * @param allowReadonly 是否允许启用只读权限
   */
  public static boolean moveFile(File source, File destination, Context context, boolean allowReadonly) {
    // Rename is tried first; when it fails, the source is copied and left in place rather than
    // removed.
    if (source == null || !source.exists()) {
      return false;
    }
    boolean result = source.renameTo(destination);
    if (!result) {
      try {
        // Any throwable from opening, copying or the read-only step falls through to return false.
        return copyStreamToFile(new FileInputStream(source), destination) && (!allowReadonly || makeReadOnly(destination, context)) ? true : false;
      } catch (Throwable e) {
      }
    } else {
      // With allowReadonly false the read-only step is skipped and a successful rename alone
      // yields true.
      return !allowReadonly || makeReadOnly(destination, context);
    }
    return false;
  }

  /**
   * Takes ownership of source: it is closed in finally even on failure. The destination is
   * truncated and rewritten in 16384-byte (16 KiB) chunks. It returns false only when the parent
   * directory cannot be created; other errors are logged and rethrown.
   */
  public static boolean copyStreamToFile(InputStream source, File destination) throws Throwable {
    if (source == null || destination == null) {
      return false;
    }
    boolean result = true;
    FileOutputStream destinationStream = null;
    try {
      // 创建目标文件目录
      File parent = destination.getParentFile();
      if ((null != parent) && (!parent.exists()) && (!parent.mkdirs())) {
        GDTLogger.e(StringDecrypt.decrypt(new byte[]{}, 123) + parent.getAbsolutePath());
        result = false;
      } else {
        if (!destination.canWrite()) {
          destination.setWritable(true);
        }
        destinationStream = new FileOutputStream(destination);
        byte[] buffer = new byte[16384];
        int r = -1;
        // The loop ends when read returns -1 at end of stream.
        while ((r = source.read(buffer)) > 0) {
          destinationStream.write(buffer, 0, r);
        }
      }
    } catch (Throwable e) {
      GDTLogger.e(StringDecoder.decode(new byte[]{}, 243), e);
      throw e;
    } finally {
      closeQuietly(source);
      closeQuietly(destinationStream);
    }
    return result;
  }

  public static File getVersionDir(Context context) {
    return context.getDir(versionDirName, Context.MODE_PRIVATE);
  }

  /**
   * Returns null for a null or missing file. Lines are concatenated without separators, so a file
   * holding "a\nb" yields "ab". On a read error the reader is closed and the error rethrown.
   */
  public static String readText(File file) throws IOException {
    if (file == null) return null;
    if (!file.exists()) return null;
    BufferedReader br = null;
    String text;
    try {
      InputStreamReader reader = new InputStreamReader(new FileInputStream(file),
              StringDecrypt.decrypt(new byte[]{}, 161));
      br = new BufferedReader(reader);
      String line;
      StringBuilder total = new StringBuilder();
      while ((line = br.readLine()) != null) {
        total.append(line);
      }
      text = total.toString();
    } catch (Throwable e) {
      if (br != null) {
        try {
          br.close();
        } catch (Exception closeError) {
          GDTLogger.d(StringDecrypt.decrypt(new byte[]{}, 194));
        }
      }
      throw e;
    }
    try {
      br.close();
    } catch (Exception e) {
      GDTLogger.d(StringDecrypt.decrypt(new byte[]{}, 15));
    }
    return text;
  }

  /**
   * Only on an API 34 (UPSIDE_DOWN_CAKE) or newer device, with an app that also targets 34 or
   * higher, is the file actually set read-only. In every other case this returns true and changes
   * nothing.
   */
  public static boolean makeReadOnly(File destination, Context context) {
    boolean result = true;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && context != null && context.getApplicationInfo() != null && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
      result = destination.setReadOnly();
    }
    return result;
  }

  /**
   * A null file throws IOException. Parent directories are created if absent, with the mkdirs
   * result ignored, and any existing content is overwritten.
   */
  public static void writeTextToFile(String text, File file) throws IOException {
    if (file == null) {
      throw new IOException(StringDecoder.decode(new byte[]{}, 7));
    }
    File dir = file.getParentFile();
    if (null != dir && (!dir.exists())) {
      dir.mkdirs();
    }
    OutputStreamWriter writer = null;
    try {
      writer = new OutputStreamWriter(new FileOutputStream(file),
              StringDecoder.decode(new byte[]{}, 126));
      writer.write(text);
    } finally {
      closeQuietly(writer);
    }
  }
}
