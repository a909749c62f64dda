/*
 * Resolves the current process name, caches it, and derives facts from it. getProcessName tries
 * Application.getProcessName on API 28 and up, then a reflective static call on a class loaded by
 * name, and only when that reflective call throws does it fall back to readProcessNameFromProc.
 * Each step's non-empty result is cached in processName. isMainProcess and parseProcessSuffix both
 * work from that cached name.
 */
package com.bytedance.pangle.abi;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.text.codec.StringDecoder;
import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.util.MethodUtils;

import app.text.decrypt.StringDecrypt;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ProcessUtils2 {
    private static List<String> processNames = new CopyOnWriteArrayList<>();
    /**
     * Shared cache for every caller; it stays null or empty until a lookup yields a name, so
     * failed lookups are tried again on the next call.
     */
    private static String processName;

    public static String getProcessName() {
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }
        try {
            // On API 28 and up this branch returns even when the name is empty, so the later
            // lookups run only on older releases or when this call throws.
            if (Build.VERSION.SDK_INT >= 28) {
                String name = Application.getProcessName();
                if (!TextUtils.isEmpty(name)) {
                    processName = name;
                }
                return processName;
            }
        } catch (Throwable th) {
        }
        try {
            // Any exception here, including a missing class or a failed cast, leads to the file
            // read below; a null or empty result is returned as it is, without falling through.
            String name2 = (String) MethodUtils.invokeStaticMethod(Class.forName(StringDecoder.decodeBytes(new byte[]{}, 231)), StringDecoder.decodeBytes(new byte[]{}, 127));
            if (!TextUtils.isEmpty(name2)) {
                processName = name2;
            }
            return processName;
        } catch (Exception e) {
            e.printStackTrace();
            processName = readProcessNameFromProc();
            return processName;
        }
    }

    /**
     * 反射获取失败时，按当前 pid 读取进程名
     */
    private static String readProcessNameFromProc() {
        String processName2 = null;
        BufferedReader cmdlineReader = null;
        try {
            // The path is a decoded prefix, the current pid and a decoded suffix; the third
            // decoded string is the reader's charset name.
            cmdlineReader = new BufferedReader(
                    new InputStreamReader(new FileInputStream(
                            new StringBuilder(StringDecoder.decodeBytes(new byte[]{}, 208)).append(android.os.Process.myPid()).append(StringDecoder.decodeBytes(new byte[]{}, 139)).toString()),
                            StringDecoder.decodeBytes(new byte[]{}, 38)));
            StringBuilder cmdlineBuilder = new StringBuilder();
            while (true) {
                int ch = cmdlineReader.read();
                // Stops at end of stream (-1) or at the first zero character, so only the text
                // before the first NUL is kept.
                if (ch <= 0) {
                    break;
                }
                cmdlineBuilder.append((char) ch);
            }
            if (ZeusLogger.isDebug()) {
                ZeusLogger.d(StringDecoder.decodeBytes(new byte[]{}, 127), new StringBuilder(StringDecoder.decodeBytes(new byte[]{}, 42)).append(cmdlineBuilder.toString()).toString());
            }
            processName2 = cmdlineBuilder.toString();
            try {
                cmdlineReader.close();
            } catch (Exception e) {
            }
        } catch (Throwable th) {
            // Any failure leaves processName2 null, which getProcessName caches as null and so
            // retries later.
            if (cmdlineReader != null) {
                try {
                    cmdlineReader.close();
                } catch (Exception e2) {
                }
            }
        }
        return processName2;
    }

    public static boolean isMainProcess(Context context) {
        String processName2 = getProcessName();
        // A name containing the decoded marker is never treated as the main process, even if it
        // would otherwise match.
        if (processName2 != null && processName2.contains(StringDecrypt.decrypt2(new byte[]{}, 102))) {
            return false;
        }
        // The name must equal the package name exactly; the package name followed by any suffix
        // returns false.
        if (processName2 == null || !processName2.equals(context.getPackageName())) {
            return false;
        }
        return true;
    }

    public static String parseProcessSuffix(String processName2) {
        // An empty name, or one without the marker, gives the decoded default; otherwise the
        // second piece of the regex split is returned.
        if (TextUtils.isEmpty(processName2) || !processName2.contains(StringDecrypt.decrypt2(new byte[]{}, 67))) {
            return StringDecoder.decodeBytes(new byte[]{}, 46);
        }
        return processName2.split(StringDecrypt.decrypt2(new byte[]{}, 199))[1];
    }

}
