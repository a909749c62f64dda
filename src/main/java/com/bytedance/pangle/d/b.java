/*
 * Works out which CPU ABI the host process runs under and extracts the matching native library
 * entries from a plugin archive into a directory. The static initializer computes the chosen ABI
 * once into field a. It first tries a reflected ApplicationInfo field checked against process
 * bitness, and otherwise scans the host APK's ABI directories against the device's ABI list.
 * Archive entries are grouped by parent directory name into a map keyed by the ABI names in table
 * b. That one grouping is used both to check whether an archive suits the chosen ABI and to pick
 * the entries to copy. Extraction first copies host libraries the plugin names as shared, then
 * writes the selected entries flat into the destination, retrying failed writes.
 */
package com.bytedance.pangle.d;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import com.strings.decode.StringDecoder;
import com.bytedance.pangle.Zeus;
import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.plugin.Plugin;
import com.bytedance.pangle.util.FieldUtils;
import com.bytedance.pangle.util.g;
import com.bytedance.pangle.util.h;
import com.bytedance.pangle.util.i;

import app.text.decrypt.StringDecrypt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static state and static helpers; the ABI in field a is fixed during class
 * initialization and read by the validity check and by extraction.
 */
public final class b {
    /**
     * Chosen ABI name, set by the static initializer through c() and recomputed by a() only while
     * it is null.
     */
    private static String a;
    /**
     * Maps each recognized ABI directory name to its pointer width, 32 or 64; its keys decide
     * which archive directories are grouped at all, and its values are compared with
     * Process.is64Bit in the reflected-field check.
     */
    private static Map<String, Integer> b = new HashMap<String, Integer>();

    static {
        // Seven puts follow, four with width 32 and three with width 64.
        b.put(StringDecoder.decodeBytes(new byte[] {},45), 64);
        b.put(StringDecoder.decodeBytes(new byte[] {},42), 32);
        b.put(StringDecoder.decodeBytes(new byte[] {},88), 32);
        b.put(StringDecoder.decodeBytes(new byte[] {},92), 64);
        b.put(StringDecoder.decodeBytes(new byte[] {},230), 32);
        b.put(StringDecoder.decodeBytes(new byte[] {},64), 64);
        b.put(StringDecrypt.decrypt2(new byte[] {},42), 32);
        // Must stay after the puts: c() looks up widths and keys in b, and with an empty table the
        // width check and the APK scan would recognize no ABI.
        a = c();
    }

    /**
     * Opens the archive, groups its library entries by ABI and reports whether it suits the chosen
     * ABI; the returned pair holds that flag and the grouping, which a caller can pass as the
     * cache argument of the four-argument a to avoid a second scan.
     */
    public static com.bytedance.pangle.util.e<Boolean, Map<String, List<ZipEntry>>> a(File zipFile) {
        ZipFile zf = null;
        Map<String, List<ZipEntry>> fileToTreeMap = new HashMap<>();
        com.bytedance.pangle.util.e<Boolean, Map<String, List<ZipEntry>>> result;
        try {
            zf = new ZipFile(zipFile);
            fileToTreeMap.putAll(a(zf));
            boolean isValid;
            // An archive with no recognized ABI directories has nothing that could mismatch, so it
            // is accepted as valid.
            if (fileToTreeMap.isEmpty()) {
                ZeusLogger.i(StringDecoder.decodeBytes(new byte[] {},187), StringDecoder.decodeBytes(new byte[] {},148) + zipFile);
                isValid = true;
            } else {
                // Otherwise valid only if the chosen ABI, or an alternative accepted by a(Map,
                // String), has a directory here.
                isValid = a(fileToTreeMap, a);
                if (isValid) {
                    ZeusLogger.i(StringDecoder.decodeBytes(new byte[] {},167), StringDecoder.decodeBytes(new byte[] {},197) + isValid + StringDecrypt.decrypt2(new byte[] {},195) + zipFile);
                } else {
                    ZeusLogger.w(StringDecrypt.decrypt2(new byte[] {87, 106, 57, 73, 78, 104, 70, 99, 73, 100, 87, 70, 105, 78, 81, 113, 68, 105, 69, 61, 10},64),
                            StringDecrypt.decrypt2(new byte[] {72, 110, 56, 74, 98, 82, 78, 73, 70, 116, 83, 87, 115, 117, 85, 81, 75, 65, 99, 88, 111, 69, 109, 105, 85, 70, 110, 107, 108, 81, 54, 106, 119, 106, 89, 80, 77, 57, 111, 77, 114, 101, 113, 105, 47, 99, 119, 70, 122, 69, 68, 55, 65, 72, 115, 61, 10},58)
                                    + isValid + StringDecrypt.decrypt2(new byte[] {},188) + zipFile);
                }
            }
            result = new com.bytedance.pangle.util.e<>(isValid, fileToTreeMap);
        } catch (IOException ex) {
            ZeusLogger.errReport(StringDecoder.decodeBytes(new byte[] {},214), StringDecoder.decodeBytes(new byte[] {},30), ex);
            // A failure opening the archive yields false together with the still-empty grouping.
            result = new com.bytedance.pangle.util.e<>(false, fileToTreeMap);
            if (zf != null) {
                try {
                    zf.close();
                } catch (IOException closeEx) {
                    ZeusLogger.w(StringDecrypt.decrypt2(new byte[] {},114), StringDecrypt.decrypt2(new byte[] {},40));
                }
            }
            return result;
        } catch (Throwable t) {
            // Any other throwable still closes the archive before being rethrown unchanged.
            if (zf != null) {
                try {
                    zf.close();
                } catch (IOException closeEx) {
                    ZeusLogger.w(StringDecoder.decodeBytes(new byte[] {},139), StringDecrypt.decrypt2(new byte[] {},249));
                }
            }
            throw t;
        }
        // Normal path: the result is already built, so a close failure is only logged.
        try {
            zf.close();
        } catch (IOException ex) {
            ZeusLogger.w(StringDecrypt.decrypt2(new byte[] {},23), StringDecrypt.decrypt2(new byte[] {},224));
        }
        return result;
    }

    /**
     * Groups qualifying entries by the name of their immediate parent directory, keeping only
     * names that are keys of table b; an entry must not be a directory, must not contain a decoded
     * substring, must start with a decoded prefix and must match a decoded pattern in full.
     */
    private static Map<String, List<ZipEntry>> a(ZipFile zipFile) {
        Map<String, List<ZipEntry>> fileToTreeMap = new HashMap<>();
        Enumeration<? extends ZipEntry> zipEnum = zipFile.entries();
        Pattern filePattern = Pattern.compile(StringDecrypt.decrypt2(new byte[] {},98));
        while (zipEnum.hasMoreElements()) {
            ZipEntry zipElement = zipEnum.nextElement();
            String name = zipElement.getName();
            if (zipElement.isDirectory() || name.contains(StringDecrypt.decrypt2(new byte[] {},216)) || !name.startsWith(StringDecoder.decodeBytes(new byte[] {},28)) || !filePattern.matcher(name).matches()) {
                continue;
            }
            // File.separator is "/" on Android, the same separator zip entry names use, so the
            // split yields path components.
            String[] split = name.split(File.separator);
            if (split == null || split.length < 2) {
                continue;
            }
            // Example: a name with components p, q and r.so splits into three parts, so q is the
            // candidate ABI; a name without a separator has length 1 and was dropped above.
            String abi = split[split.length - 2];
            if (!b.containsKey(abi)) {
                continue;
            }
            // Lists are created on first use and keep archive order within each ABI.
            List<ZipEntry> entryList = fileToTreeMap.get(abi);
            if (entryList == null) {
                entryList = new LinkedList<>();
                fileToTreeMap.put(abi, entryList);
            }
            entryList.add(zipElement);
        }
        ZeusLogger.i(StringDecrypt.decrypt2(new byte[] {},236), new StringBuilder(StringDecrypt.decrypt2(new byte[] {},222)).append(zipFile.getName()).append(StringDecrypt.decrypt2(new byte[] {},137)).append(fileToTreeMap.toString()).toString());
        return fileToTreeMap;
    }

    /**
     * Appends the entries of one ABI directory to targetList, skipping any whose file name is
     * already in fileSet and recording new names there. Called for a preferred ABI first and a
     * fallback second, it keeps the preferred copy of each library: if the first list has libx and
     * the second has libx and liby, the result is the first libx plus liby.
     */
    private static void a(Map<String, List<ZipEntry>> fileToTreeMap, String abi, List<ZipEntry> targetList, Set<String> fileSet) {
        List<ZipEntry> entryList = fileToTreeMap.get(abi);
        if (entryList != null && entryList.size() != 0) {
            for (ZipEntry entry : entryList) {
                String name = entry.getName();
                // lastIndexOf returns -1 for a bare name, so the substring starts at 0 and keeps
                // the whole name.
                String fileName = name.substring(name.lastIndexOf(File.separator) + 1);
                if (!fileSet.contains(fileName)) {
                    targetList.add(entry);
                    fileSet.add(fileName);
                }
            }
        }
    }

    /**
     * Writes one entry into destDir under its bare file name, so the directory structure is
     * flattened and a later entry with the same file name replaces an earlier one.
     */
    private static void a(ZipFile zipFile, ZipEntry entry, File destDir) throws IOException {
        String name = entry.getName();
        // Entry names containing this decoded substring are never written.
        if (name.contains(StringDecoder.decodeBytes(new byte[] {},1))) {
            return;
        }
        String fileName = name.substring(name.lastIndexOf(File.separator) + 1);
        File destFile = new File(destDir, fileName);
        // Allows up to four attempts: failures with retryCount at 0, 1 and 2 retry, and a failure
        // with retryCount at 3 is rethrown.
        int retryCount = 0;
        boolean copied;
        do {
            copied = true;
            // Each attempt starts from an absent file, so nothing from a failed try remains before
            // the rewrite.
            if (destFile.exists()) {
                destFile.delete();
            }
            try {
                ZeusLogger.i(StringDecoder.decodeBytes(new byte[] {},220), new StringBuilder(StringDecoder.decodeBytes(new byte[] {},149)).append(entry).append(StringDecrypt.decrypt2(new byte[] {},10)).append(destFile).toString());
                InputStream inputStream = zipFile.getInputStream(entry);
                FileOutputStream outputStream = new FileOutputStream(destFile);
                g.a(inputStream, outputStream);
            } catch (IOException e) {
                if (retryCount >= 3) {
                    throw e;
                }
                copied = false;
                retryCount++;
            }
        } while (!copied);
    }

    /**
     * Reports whether the archive has at least one non-directory entry whose full name matches a
     * decoded pattern; it stops at the first match and returns false if the archive cannot be
     * opened.
     */
    public static boolean b(File zipFile) {
        ZipFile zf = null;
        boolean found = false;
        try {
            zf = new ZipFile(zipFile);
            Enumeration<? extends ZipEntry> entries = zf.entries();
            Pattern pattern = Pattern.compile(StringDecoder.decodeBytes(new byte[] {},82));
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                if (!entry.isDirectory() && pattern.matcher(entry.getName()).matches()) {
                    found = true;
                    break;
                }
            }
        } catch (IOException ex) {
            ZeusLogger.errReport(StringDecoder.decodeBytes(new byte[] {},90), StringDecoder.decodeBytes(new byte[] {},63), ex);
            if (zf != null) {
                try {
                    zf.close();
                } catch (IOException closeEx) {
                    ZeusLogger.w(StringDecoder.decodeBytes(new byte[] {},120), StringDecrypt.decrypt2(new byte[] {},73));
                }
            }
            return false;
        } catch (Throwable t) {
            if (zf != null) {
                try {
                    zf.close();
                } catch (IOException closeEx) {
                    ZeusLogger.w(StringDecrypt.decrypt2(new byte[] {},6), StringDecrypt.decrypt2(new byte[] {},65));
                }
            }
            throw t;
        }
        // Both remaining paths close the archive and differ only in the value returned.
        if (found) {
            try {
                zf.close();
            } catch (IOException ex) {
                ZeusLogger.w(StringDecrypt.decrypt2(new byte[] {},212), StringDecrypt.decrypt2(new byte[] {},80));
            }
            return true;
        }
        try {
            zf.close();
        } catch (IOException ex) {
            ZeusLogger.w(StringDecoder.decodeBytes(new byte[] {},83), StringDecrypt.decrypt2(new byte[] {},64));
        }
        return false;
    }

    /**
     * Returns the cached ABI, computing it with c() only if the field is still null.
     */
    public static String a() {
        if (a != null) {
            return a;
        }
        a = c();
        return a;
    }

    /**
     * Pointer width of the chosen ABI, taken from table b.
     */
    public static int b() {
        String abi = a();
        return b.get(abi);
    }

    /**
     * Prefers the reflected-field result; a null from any of its rejecting paths falls back to
     * scanning the host APK, and both steps record what they observe into the same JSONObject.
     */
    private static String c() {
        JSONObject abiJson = d();
        String abi = a(abiJson);
        if (abi == null) {
            return b(abiJson);
        }
        return abi;
    }

    /**
     * Builds the JSONObject that the ABI lookups add observations to, seeded with eight fixed
     * decoded key-value pairs; a JSONException is printed and the partly filled object is still
     * returned.
     */
    private static JSONObject d() {
        // 添加所需参数信息到json中
        JSONObject json = new JSONObject();

        try {
            json.put(StringDecoder.decodeBytes(new byte[] {},100), StringDecrypt.decrypt2(new byte[] {},198));
            json.put(StringDecoder.decodeBytes(new byte[] {},152), StringDecoder.decodeBytes(new byte[] {},229));
            json.put(StringDecoder.decodeBytes(new byte[] {},21), StringDecoder.decodeBytes(new byte[] {},187));
            json.put(StringDecoder.decodeBytes(new byte[] {},147), StringDecrypt.decrypt2(new byte[] {},154));
            json.put(StringDecrypt.decrypt2(new byte[] {},1), StringDecoder.decodeBytes(new byte[] {},129));
            json.put(StringDecoder.decodeBytes(new byte[] {},55), StringDecoder.decodeBytes(new byte[] {},117));
            json.put(StringDecrypt.decrypt2(new byte[] {},219), StringDecrypt.decrypt2(new byte[] {},186));
            json.put(StringDecrypt.decrypt2(new byte[] {},49), StringDecrypt.decrypt2(new byte[] {},197));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Chooses an ABI from the host APK by grouping its library entries, then walking the device
     * ABI list in order and returning the first one the APK has a directory for.
     */
    private static String b(JSONObject json) {
        String apkPath;
        try {
            PackageManager pm = Zeus.getAppApplication().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(Zeus.getAppApplication().getPackageName(), 0);
            // sourceDir is the path of the installed host APK, which is scanned with the same
            // grouping used for plugin archives.
            apkPath = pi.applicationInfo.sourceDir;
            ZipFile zipFile = new ZipFile(new File(apkPath));
            Map<String, List<ZipEntry>> fileToTreeMap = a(zipFile);
            // The keys are copied so the archive can be closed before they are consulted.
            Set<String> keys = new HashSet<>(fileToTreeMap.keySet());
            try {
                zipFile.close();
            } catch (IOException e) {
                ZeusLogger.w(StringDecrypt.decrypt2(new byte[] {},156), StringDecrypt.decrypt2(new byte[] {},231));
            }
            String[] abis;
            // The device list is Build.SUPPORTED_ABIS when i.a() is true, otherwise the two older
            // fields CPU_ABI and CPU_ABI2.
            if (i.a()) {
                abis = Build.SUPPORTED_ABIS;
            } else {
                abis = new String[] {Build.CPU_ABI, Build.CPU_ABI2};
            }

            // An APK without recognized ABI directories imposes no constraint, so the first device
            // ABI is used.
            if (keys.isEmpty()) {
                ZeusLogger.w(StringDecrypt.decrypt2(new byte[] {},128), StringDecrypt.decrypt2(new byte[] {},67) + abis[0]);
                a(json, StringDecoder.decodeBytes(new byte[] {},198), abis[0]);
                return abis[0];
            }

            // Device lists put the preferred ABI first, so when the APK has directories for two
            // listed ABIs, the earlier one in the device list wins.
            for (String abi : abis) {

                if (keys.contains(abi)) {
                    ZeusLogger.w(StringDecrypt.decrypt2(new byte[] {},2), StringDecoder.decodeBytes(new byte[] {},41) + String.valueOf(abi));
                    a(json, StringDecrypt.decrypt2(new byte[] {},138), abi);
                    return abi;
                }
            }
        } catch (Throwable e) {
            // Any failure, such as a missing package or an unreadable APK, is reported and handled
            // by the device fallback below.
            ZeusLogger.errReport(StringDecoder.decodeBytes(new byte[] {},118), StringDecrypt.decrypt2(new byte[] {},69), e);
            a(json, StringDecoder.decodeBytes(new byte[] {},92), StringDecoder.decodeBytes(new byte[] {},190));
        }

        // Reached when the scan threw or no device ABI matched an APK directory: the device's
        // primary ABI is returned regardless of the APK.
        if (i.a()) {
            a(json, StringDecoder.decodeBytes(new byte[] {},54), Build.SUPPORTED_ABIS[0]);
            return Build.SUPPORTED_ABIS[0];
        } else {
            a(json, StringDecrypt.decrypt2(new byte[] {},149), Build.CPU_ABI);
            return Build.CPU_ABI;
        }
    }

    /**
     * Only when i.a() is true, reads a string field of the application's ApplicationInfo
     * reflectively and accepts it if it fits the running process; every other outcome returns
     * null, so c() goes on to the APK scan.
     */
    private static String a(JSONObject json) {
        if (i.a()) {
            try {
                ApplicationInfo ai = Zeus.getAppApplication().getApplicationInfo();
                // The value is read through FieldUtils under a field name decoded at run time.
                String primaryCpuAbi = (String) FieldUtils.readField(ai, StringDecrypt.decrypt2(new byte[] {52, 112, 68, 55, 109, 47, 75, 43, 49, 84, 49, 116, 100, 65, 102, 56, 51, 81, 61, 61, 10},89));
                ZeusLogger.w(StringDecoder.decodeBytes(new byte[] {},122), StringDecoder.decodeBytes(new byte[] {},153) + String.valueOf(primaryCpuAbi));
                a(json, StringDecrypt.decrypt2(new byte[] {102, 103, 120, 110, 66, 50, 52, 105, 83, 97, 72, 120, 54, 74, 116, 103, 81, 81, 61, 61, 10},151), primaryCpuAbi);
                if (primaryCpuAbi != null) {
                    // 判断primaryCpuAbi和当前机器的位数对齐
                    int bit = 0;
                    // Process.is64Bit exists from API 23 (M), so below that level the width stays
                    // 0 and cannot be checked.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        try {
                            bit = Process.is64Bit() ? 64 : 32;
                            ZeusLogger.w(StringDecoder.decodeBytes(new byte[] {},172), StringDecoder.decodeBytes(new byte[] {},81) + String.valueOf(bit));
                        } catch (Exception e) {
                            ZeusLogger.w(StringDecrypt.decrypt2(new byte[] {107, 80, 87, 67, 47, 78, 117, 87, 54, 120, 57, 80, 81, 104, 55, 103, 120, 79, 115, 61, 10},253), StringDecoder.decodeBytes(new byte[] {},41) + String.valueOf(bit));
                        }
                    } else {
                        ZeusLogger.w(StringDecoder.decodeBytes(new byte[] {},58), StringDecoder.decodeBytes(new byte[] {92, 61, 75, 47, 81, 10, 84, -106, -44, -16, -89, 82, 106, 69, 85, -30, 11, -3, 57, 57, -125, -35, 64, -16, -92, 97, 81, 73, -128, 87, -31, -95, -115, -99, -81, 96, -121, 10, -67, 21, 70, -105, -118, -89, 10, -48, -106, 52, -46, 123, -20, -107, -87, 82, -48},153));
                    }
                    a(json, StringDecrypt.decrypt2(new byte[] {},134), String.valueOf(bit));
                    // Width 0 means the process width is unknown, so the field value is accepted
                    // without a check.
                    if (bit == 0) {
                        ZeusLogger.w(StringDecrypt.decrypt2(new byte[] {121, 113, 47, 89, 112, 111, 72, 77, 115, 85, 85, 86, 71, 69, 83, 54, 110, 114, 69, 61, 10},114),
                                StringDecrypt.decrypt2(new byte[] {100, 66, 86, 106, 66, 51, 107, 105, 102, 76, 55, 56, 50, 73, 57, 54, 81, 109, 49, 57, 121, 105, 80, 86, 69, 82, 71, 114, 57, 87, 106, 89, 106, 69, 108, 53, 89, 97, 104, 47, 121, 89, 109, 52, 112, 77, 89, 73, 121, 69, 110, 111, 82, 121, 98, 89, 119, 55, 99, 61, 10},101) + primaryCpuAbi);
                        return primaryCpuAbi;
                    } else if (b.get(primaryCpuAbi) == bit) {
                        ZeusLogger.w(StringDecoder.decodeBytes(new byte[] {},4),
                                StringDecoder.decodeBytes(new byte[] {78, 47, 89, 61, 67, 24, 70, -124, -58, -30, -75, 64, 120, 87, 71, -16, 25, -17, 43, 43, -111, -49, 82, -30, -74, 115, 67, 91, -110, 69, -13, -77, -127, -99, -1, 49, -15, 112, -47, 126, 31, -31, -6, -114},224) + primaryCpuAbi);
                        return primaryCpuAbi;
                    }
                }
            } catch (Exception e) {
                ZeusLogger.errReport(StringDecrypt.decrypt2(new byte[] {},241), StringDecoder.decodeBytes(new byte[] {},41), e);
                a(json, StringDecoder.decodeBytes(new byte[] {},209), StringDecoder.decodeBytes(new byte[] {},217));
            }
        }
        return null;
    }

    /**
     * Tests whether the grouping has a usable directory for abi: for either of two decoded ABI
     * names, either of two other decoded keys also counts; for any other name only an exact key
     * does.
     */
    private static boolean a(Map<String, List<ZipEntry>> fileToTreeMap, String abi) {
        if (TextUtils.equals(abi, StringDecoder.decodeBytes(new byte[] {},159)) || TextUtils.equals(abi, StringDecrypt.decrypt2(new byte[] {},74))) {
            return fileToTreeMap.containsKey(StringDecoder.decodeBytes(new byte[] {},58)) || fileToTreeMap.containsKey(StringDecrypt.decrypt2(new byte[] {},17));
        }
        return fileToTreeMap.containsKey(abi);
    }

    /**
     * Records one diagnostic pair, printing rather than propagating a JSONException so recording
     * never interrupts an ABI lookup.
     */
    private static void a(JSONObject json, String key, String value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Extracts the plugin's native libraries for the chosen ABI into destDir. zipEntryPathPrefix
     * is also the key passed to Zeus.getPlugin, and a non-null zipEntryMapCache, such as the
     * grouping from a(File), replaces rescanning the archive. Shared host libraries are copied
     * first, then archive entries, and an IOException from a copy propagates to the caller.
     */
    public static void a(File zipFile, File destDir, String zipEntryPathPrefix, Map<String, List<ZipEntry>> zipEntryMapCache) throws IOException {
        Plugin plugin = Zeus.getPlugin(zipEntryPathPrefix);

        // 拷贝 pluginA in hostSo 到 destDir中
        if(plugin.mSharedHostSos.size() != 0){

            // The working copy tracks names not yet copied, so a name present in several native
            // library directories is copied only from the first directory that has it.
            List<String> sharedHostSosTemp = new ArrayList<>(plugin.mSharedHostSos);

            Application application = Zeus.getAppApplication();

            String nativeLibraryDir = application.getApplicationInfo().nativeLibraryDir;

            if(!TextUtils.isEmpty(nativeLibraryDir)){
                // nativeLibraryDir is split on File.pathSeparator so that a value listing several
                // directories is searched in full.
                String[] split = nativeLibraryDir.split(File.pathSeparator);

                for (String soName : plugin.mSharedHostSos) {
                    for (String now_file_dirSrc : split) {

                        File name_fileDirSrc = new File(now_file_dirSrc,  soName);

                        if(sharedHostSosTemp.contains(soName) && name_fileDirSrc.exists()){
                            h.a(name_fileDirSrc.getAbsolutePath(),new File(destDir,soName).getAbsolutePath());

                            ZeusLogger.i(StringDecoder.decodeBytes(new byte[] {},142), new StringBuilder(StringDecrypt.decrypt2(new byte[] {},206)).append(name_fileDirSrc.getAbsolutePath()).toString());
                            sharedHostSosTemp.remove(soName);
                        }
                    }

                }
            }
        }
        // The archive stays open for the whole extraction and is closed in the finally block,
        // including on the early returns.
        ZipFile zipfile = new ZipFile(zipFile);
        try {
            Map<String, List<ZipEntry>> fileToTreeMap = zipEntryMapCache == null ? a(zipfile) : zipEntryMapCache;
            // Same validity rule as a(File): without a usable directory for the chosen ABI,
            // nothing is extracted.
            boolean fileHasEntries = a(fileToTreeMap, a);
            ZeusLogger.i(StringDecoder.decodeBytes(new byte[] {},235), StringDecrypt.decrypt2(new byte[] {},192) + fileHasEntries + StringDecoder.decodeBytes(new byte[] {},188) + zipEntryPathPrefix);
            if (!fileHasEntries) {
                return;
            }
            List<ZipEntry> extractList = null;
            if (fileToTreeMap != null && !fileToTreeMap.isEmpty()) {
                extractList = new LinkedList<>();
                Set<String> fileSet = new HashSet<>();
                // pick the entries of the directories that fit the current ABI
                if (a.equals(StringDecrypt.decrypt2(new byte[] {},19))) {
                    a(fileToTreeMap, StringDecrypt.decrypt2(new byte[] {},91), extractList, fileSet);
                } else if (a.equals(StringDecoder.decodeBytes(new byte[] {},243))) {
                    a(fileToTreeMap, StringDecrypt.decrypt2(new byte[] {},22), extractList, fileSet);
                    a(fileToTreeMap, StringDecrypt.decrypt2(new byte[] {},237), extractList, fileSet);
                } else if (a.equals(StringDecoder.decodeBytes(new byte[] {},217))) {
                    a(fileToTreeMap, StringDecrypt.decrypt2(new byte[] {},237), extractList, fileSet);
                    a(fileToTreeMap, StringDecoder.decodeBytes(new byte[] {},4), extractList, fileSet);
                } else if (a.equals(StringDecoder.decodeBytes(new byte[] {},191))) {
                    a(fileToTreeMap, StringDecrypt.decrypt2(new byte[] {},248), extractList, fileSet);
                } else if (a.equals(StringDecrypt.decrypt2(new byte[] {},249))) {
                    a(fileToTreeMap, StringDecrypt.decrypt2(new byte[] {},99), extractList, fileSet);
                } else if (a.equals(StringDecoder.decodeBytes(new byte[] {},186))) {
                    a(fileToTreeMap, StringDecrypt.decrypt2(new byte[] {},252), extractList, fileSet);
                } else if (a.equals(StringDecoder.decodeBytes(new byte[] {},170))) {
                    a(fileToTreeMap, StringDecoder.decodeBytes(new byte[] {},129), extractList, fileSet);
                }
            }
            // Also reached when the grouping was non-empty but none of the gathered directories
            // had entries.
            if (extractList == null || extractList.isEmpty()) {
                ZeusLogger.i(StringDecrypt.decrypt2(new byte[] {},202), StringDecoder.decodeBytes(new byte[] {},224) + zipEntryPathPrefix);
                return;
            }
            // The destination is created only once there is something to write.
            if (!destDir.exists()) {
                destDir.mkdirs();
            }
            // Entries are written in list order, so the preferred directory's files come first; a
            // failure that outlasts the retries stops the loop and leaves the files already
            // written in place.
            for (ZipEntry entry : extractList) {
                a(zipfile, entry, destDir);
            }
        } finally {
            zipfile.close();
        }
    }

}
