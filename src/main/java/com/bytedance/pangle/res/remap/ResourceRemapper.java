/*
 * Rewrites the resource IDs stored inside an APK's uncompressed entries so they match the host
 * application's IDs, editing the file in place through a read-write memory mapping. rewriteApk
 * loads a JSON ID map from a sidecar file next to the APK or from an entry inside it, collects the
 * entry names to patch, and gives rewriteEntries a callback that resolves each old ID to a host ID
 * by type and name through the application's Resources. rewriteEntries walks the zip central
 * directory, reads each listed entry through readLocalEntry, passes the bytes to XmlRewriter or
 * ManifestRewriter, and copies the result back at the same offset. The callback also records each
 * resolved host ID in a second copy of the map, which is written next to the APK only after every
 * entry has been processed. Outcomes are reported as a status code, with details appended to the
 * caller's StringBuilder and sent to ZeusLogger.
 */
package com.bytedance.pangle.res.remap;

import android.text.TextUtils;

import com.strings.decoder.StringDecoder;
import com.bytedance.pangle.Zeus;
import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.util.FileCopier;
import com.bytedance.pangle.util.Pair2;
import com.bytedance.pangle.util.StreamUtils;

import app.text.decrypt.StringDecrypt;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.nio.channels.ReadableByteChannel;
import java.nio.channels.WritableByteChannel;
import java.nio.charset.Charset;
import java.util.HashSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no fields; all per-run state lives in rewriteApk's locals, in the callback's captured
 * variables and in the mapped file buffer.
 */
public final class ResourceRemapper {
    // Rewrites the resource IDs inside the APK in place using the ID map, then
    // writes the updated map next to the APK.
    // Returns one of: 100 (success), 200 (no map entry in the APK), 300 (failure).
    public int rewriteApk(File apkFile, boolean isAsset, StringBuilder sb) {
        // Declared outside the try so the catch's finally block can still close the archive when a
        // later step throws.
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(apkFile);
            String entryName = StringDecoder.decodeBytes(new byte[]{}, 18);
            ZipEntry apkEntry = zipFile.getEntry(entryName);
            // The map entry must exist even when isAsset is true and its contents are never read;
            // without it the APK is left untouched and nothing is mapped.
            if (apkEntry == null) {
                FileCopier.closeZip(zipFile);
                return 200;
            }

            // Load the ID map JSON.
            // isAsset=true -> read from a file next to the apk; else from the entry inside the apk.
            String mapJson;
            if (isAsset) {
                File hostRes = new File(apkFile.getParentFile(), StringDecoder.decodeBytes(new byte[]{}, 118));
                if (hostRes.exists()) {
                    // The sidecar file is mapped read-only and decoded with the platform default
                    // charset, so the whole file becomes the JSON text.
                    FileInputStream in = new FileInputStream(hostRes);
                    FileChannel fc = in.getChannel();
                    ByteBuffer mbb = fc.map(FileChannel.MapMode.READ_ONLY, 0, fc.size());
                    mapJson = Charset.defaultCharset().newDecoder().decode(mbb.asReadOnlyBuffer()).toString();
                    fc.close();
                    in.close();
                } else {
                    // Missing sidecar: the absolute path is logged and appended to sb, and 300 is
                    // returned before the APK is opened for writing.
                    byte[] errCode2 = new byte[]{90, 63, 72, 54, 17, 70, 58, -30, -74, -69, -27, 16, 7, 61, 62, -57, 32, -44, 19};
                    String missingTag = StringDecoder.decodeBytes(errCode2, 104);
                    String missingMsg = StringDecrypt.decrypt2(new byte[]{50, 76, 51, 77, 106, 79, 87, 114, 121, 81, 116, 70, 84, 106, 55, 71, 53, 101, 110, 105, 71, 102, 120, 69, 106, 53, 108, 120, 67, 90, 81, 106, 73, 56, 76, 111, 56, 65, 118, 100, 98, 71, 49, 78, 10}, 77);
                    ZeusLogger.errReport(missingTag, missingMsg + hostRes.getAbsolutePath());
                    sb.append(StringDecoder.decodeBytes(new byte[]{-92, -63, -80, -16, -103, -41, -75, 119, 57, 50, 66, -70, -103, -107, -98, 101, -128, 56, -13, -27, 13, 117, -24, 95, 95, -66, -108, -116, 119, -95, 16, 17, 49}, 115));
                    sb.append(hostRes.getAbsolutePath());
                    FileCopier.closeZip(zipFile);
                    return 300;
                }
            } else {
                ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
                InputStream in = zipFile.getInputStream(apkEntry);
                // If no stream is returned, byteOut stays empty, so mapJson becomes an empty
                // string and is rejected by the emptiness check below.
                if (in != null) {
                    ReadableByteChannel src = Channels.newChannel(in);
                    WritableByteChannel out = Channels.newChannel(byteOut);
                    StreamUtils.copyChannel(src, out);
                    src.close();
                    out.close();
                }
                mapJson = byteOut.toString();
            }

            // Null and zero-length text are both rejected here, and the isAsset flag is appended
            // to sb to show which source was empty.
            if (TextUtils.isEmpty(mapJson)) {
                String emptyTag = StringDecrypt.decrypt2(new byte[]{70, 72, 69, 71, 101, 70, 56, 73, 100, 75, 122, 52, 57, 97, 116, 101, 83, 88, 78, 119, 105, 87, 54, 97, 88, 81, 61, 61, 10}, 119);
                String emptyMsg = StringDecrypt.decrypt2(new byte[]{105, 117, 43, 89, 53, 114, 122, 110, 104, 109, 65, 104, 80, 88, 43, 80, 113, 89, 83, 108, 88, 98, 78, 102, 109, 74, 77, 118, 71, 89, 52, 103, 99, 73, 67, 114, 57, 108, 54, 74, 79, 72, 73, 119, 89, 85, 105, 122, 85, 116, 66, 110, 104, 103, 61, 61, 10}, 254);
                ZeusLogger.errReport(emptyTag, emptyMsg + isAsset);
                sb.append(StringDecrypt.decrypt2(new byte[]{111, 77, 87, 121, 122, 74, 98, 78, 114, 69, 111, 76, 70, 49, 87, 108, 103, 54, 54, 80, 100, 53, 108, 49, 115, 114, 107, 70, 77, 54, 103, 89, 102, 90, 83, 50, 115, 48, 76, 79, 76, 72, 89, 70, 85, 70, 67, 77, 98, 56, 100, 56, 121, 52, 52, 111, 10}, 85));
                sb.append(isAsset);
                FileCopier.closeZip(zipFile);
                return 300;
            }

            // Two copies of the same map: one is read to drive the remap, the
            // other is patched with the host IDs and written back afterwards.
            JSONObject idMapRead = new JSONObject(mapJson);
            JSONObject wrappedIdInfo = new JSONObject(mapJson);
            // Each element is cast to String, so a non-string element throws ClassCastException
            // and ends in the outer catch with status 300; duplicate names collapse in the set.
            JSONArray apkArray = (JSONArray) idMapRead.get(StringDecrypt.decrypt2(new byte[]{}, 251));
            HashSet<String> apkSet = new HashSet<>();
            for (int i = 0; i < apkArray.length(); i++) {
                apkSet.add((String) apkArray.get(i));
            }

            byte[] mapTypeKey = new byte[]{-64, -91, -44, -108, -3, -77, -47, 19, 93, 86};
            JSONObject idMapReadRes = (JSONObject) idMapRead.get(StringDecoder.decodeBytes(mapTypeKey, 9));
            JSONObject idMapInfoRes = (JSONObject) wrappedIdInfo.get(StringDecrypt.decrypt2(new byte[]{}, 185));
            // A one-element array lets the anonymous callback increment a counter, since captured
            // locals must be effectively final.
            final int[] resNotFoundCount = new int[]{0};
            // The same set drives both the central-directory filter in rewriteEntries and
            // shouldRemap, so every entry that reaches the rewriters also passes shouldRemap.
            rewriteEntries(apkFile, apkSet, new IdRemapCallback() {
                @Override
                public final boolean shouldRemap(String entry) {
                    return apkSet.contains(entry);
                }

                @Override
                public final int remapId(int id) {
                    // Keys are a prefix plus the ID in lowercase hex with no leading zeros; for
                    // example, id 0x7f010002 gives a key ending in "7f010002".
                    String key = new StringBuilder(StringDecrypt.decrypt2(new byte[]{}, 46)).append(Integer.toHexString(id)).toString();
                    String nameWithType = (String) idMapReadRes.opt(key);
                    // IDs absent from the map are returned unchanged, so the rewriter keeps the
                    // original value.
                    if (nameWithType == null) {
                        return id;
                    }

                    // The stored value is split on a separator: part 0 is passed as the resource
                    // type and part 1 as the name, and getIdentifier returns 0 when nothing
                    // matches.
                    int hostId = Zeus.getAppApplication().getResources().getIdentifier(nameWithType.split(StringDecoder.decodeBytes(new byte[]{}, 176))[1], nameWithType.split(StringDecoder.decodeBytes(new byte[]{}, 13))[0], Zeus.getAppApplication().getPackageName());
                    if (hostId == 0) {
                        // Second attempt on a miss: the name part is altered with a regex
                        // replaceAll before the lookup is retried.
                        hostId = Zeus.getAppApplication().getResources().getIdentifier(nameWithType.split(StringDecrypt.decrypt2(new byte[]{}, 9))[1].replaceAll(StringDecoder.decodeBytes(new byte[]{}, 215), StringDecrypt.decrypt2(new byte[]{}, 82)), nameWithType.split(StringDecoder.decodeBytes(new byte[]{}, 12))[0], Zeus.getAppApplication().getPackageName());
                    }
                    // Still unresolved: a warning is logged, the original ID is kept and the
                    // output map is not changed.
                    if (hostId == 0) {
                        ZeusLogger.w(StringDecoder.decodeBytes(new byte[]{}, 174), StringDecoder.decodeBytes(new byte[]{}, 0) + nameWithType);
                        return id;
                    } else {
                        String hostKey = new StringBuilder(StringDecoder.decodeBytes(new byte[]{}, 50)).append(Integer.toHexString(hostId)).toString();
                        // The old key is dropped from the output copy only while it still maps to
                        // this same name, and the host key is then added; when hostId equals id,
                        // the same key is removed and re-added.
                        if (TextUtils.equals(idMapInfoRes.optString(key), nameWithType)) {
                            idMapInfoRes.remove(key);
                        }
                        try {
                            idMapInfoRes.put(hostKey, nameWithType);
                        } catch (Throwable thr) {
                            ZeusLogger.errReport(StringDecrypt.decrypt2(new byte[]{}, 232), StringDecoder.decodeBytes(new byte[]{}, 154), thr);
                        }
                        // Only resolved IDs whose host value differs from the original are
                        // counted; unresolved or unchanged IDs are not.
                        if (hostId != id) {
                            resNotFoundCount[0]++;
                        }
                        return hostId;
                    }

                }
            });

            // Summary line: number of resource ids we actually patched.
            String byte2str = StringDecrypt.decrypt2(new byte[]{85, 68, 86, 67, 80, 66, 116, 77, 77, 79, 105, 56, 115, 101, 56, 97, 68, 84, 99, 48, 122, 83, 114, 101, 71, 81, 61, 61, 10}, 93);
            ZeusLogger.d(byte2str, StringDecoder.decodeBytes(new byte[]{}, 36) + resNotFoundCount[0]);
            // Serialized only after rewriteEntries returns, so it includes every host key the
            // callback added.
            String mapJsonInfo = wrappedIdInfo.toString();
            File hostIdMap = new File(apkFile.getParentFile(), StringDecrypt.decrypt2(new byte[]{56, 112, 102, 109, 112, 115, 43, 66, 52, 121, 70, 118, 90, 66, 84, 115, 122, 119, 61, 61, 10}, 196));
            // On a write failure, sb's current contents are included in the error report, and 300
            // is returned even though the APK entries were already rewritten.
            if (StreamUtils.writeJsonFile(mapJsonInfo, hostIdMap, sb)) {
                FileCopier.closeZip(zipFile);
                return 100;
            } else {
                String byte2str2 = StringDecoder.decodeBytes(new byte[]{-38, -65, -56, -74, -111, -58, -70, 98, 54, 59, 101, -112, -121, -67, -66, 71, -96, 84, -109}, 172);
                String byte2str3 = StringDecrypt.decrypt2(new byte[]{82, 122, 86, 101, 74, 48, 111, 103, 86, 52, 84, 81, 110, 77, 103, 119, 69, 84, 99, 119, 119, 50, 48, 61, 10}, 86);
                ZeusLogger.errReport(byte2str2, byte2str3 + sb.toString());
                String byte2str4 = StringDecrypt.decrypt2(new byte[]{102, 81, 57, 107, 72, 88, 65, 97, 98, 98, 55, 113, 112, 118, 73, 75, 75, 119, 48, 75, 43, 86, 99, 61, 10}, 93);
                sb.append(byte2str4);
                FileCopier.closeZip(zipFile);
                return 300;
            }
        } catch (Throwable th2) {
            // Any Throwable lands here, including the RuntimeExceptions thrown by rewriteEntries;
            // entries written before the failure keep their changes, and the result is 300 with
            // the message appended to sb.
            try {
                String byte2str5 = StringDecoder.decodeBytes(new byte[]{}, 4);
                String byte2str6 = StringDecrypt.decrypt2(new byte[]{}, 119);
                ZeusLogger.errReport(byte2str5, byte2str6 + th2.getMessage(), th2);
                sb.append(StringDecoder.decodeBytes(new byte[]{}, 6));
                sb.append(th2.getMessage());
                return 300;
            } finally {
                // zipFile is null only when the ZipFile constructor itself threw.
                if (zipFile != null) {
                    FileCopier.closeZip(zipFile);
                }
            }
        }
    }


    // Walks the APK's central directory and, for each listed entry, hands its stored
    // bytes to a rewriter with the supplied callback, then writes them back over the
    // original bytes in place (we mutate the mmapped buffer directly).
    private static void rewriteEntries(File apkFile, HashSet<String> entryNames, IdRemapCallback idMapping) throws Throwable {
        // The whole file is mapped read-write in little-endian order, which matches the zip
        // format, so getInt and getShort read header fields directly.
        MappedByteBuffer buf = mapFileReadWrite(apkFile);
        // Find the End Of Central Directory (EOCD) magic 0x06054b50 near the tail.
        int EOCD;
        // The fixed part of an end-of-central-directory record is 22 bytes, so a smaller file
        // cannot contain one.
        if (buf.capacity() < 22) {
            EOCD = -1;
        } else {
            // The scan starts at the last position where the record could begin and moves
            // backward, at most 65535 steps, the largest possible comment length.
            int offset = buf.capacity() - 22;
            int loopTimes = Math.min(offset, 65535);
            EOCD = -1;
            for (int i = 0; i < loopTimes; i++) {
                int index = offset - i;
                // i is the distance from that last position, which for a real record equals its
                // comment-length field at +20; for a 1000-byte file with no comment, i = 0 matches
                // at index 978.
                if (buf.getInt(index) == 0x06054b50 && buf.getShort(index + 20) == i) {
                    EOCD = index;
                    break;
                }
            }
        }
        if (EOCD == -1) {
            // Not a valid zip? Bail out before we corrupt anything.
            throw new Throwable(StringDecoder.decodeBytes(new byte[]{}, 31));
        }

        // Offsets +12 and +16 of the end record hold the central directory's size and its start
        // offset.
        int centralDirTotalSize = (int) buf.getInt(EOCD + 12);
        int centralDirOffset = (int) buf.getInt(EOCD + 16);
        int POINTER = centralDirOffset;
        // Iterate central directory headers; each entry's offset to its local
        // header, sizes and name are read straight from the bytes.
        while (POINTER < centralDirOffset + centralDirTotalSize) {
            // 0x02014b50 == Central Directory File Header signature.
            if (buf.getInt(POINTER) != 0x02014b50) {
                // Every step must land on a central directory header signature; anything else
                // aborts the whole run.
                throw new RuntimeException(new StringBuilder(StringDecrypt.decrypt2(new byte[]{}, 184)).append(buf.getInt(POINTER)).toString());
            }
            // In a central header the name length is at +28, the extra-field length at +30, and
            // the name follows the 46-byte fixed part.
            int fileNameLength = buf.getShort(POINTER + 28);
            int extraFieldLength = buf.getShort(POINTER + 30);
            byte[] nameBytes = new byte[fileNameLength];
            for (int i = 0; i < fileNameLength; i++) {
                nameBytes[i] = buf.get(POINTER + 46 + i);
            }
            // The name bytes are decoded with the platform default charset before being matched
            // against the set.
            String fileName = new String(nameBytes);
            int compressedSize = (int) buf.getInt(POINTER + 20);
            int uncompressedSize = (int) buf.getInt(POINTER + 24);
            if (entryNames.contains(fileName)) {
                // Equal compressed and uncompressed sizes are taken to mean stored data; a listed
                // entry that fails this check aborts the run.
                if (compressedSize != uncompressedSize) {
                    throw new Throwable(fileName + StringDecrypt.decrypt2(new byte[]{}, 87));
                }
                // Read the entry's stored bytes through its Local File Header.
                int offsetToLFH = (int) buf.getInt(POINTER + 42);
                // Offset +42 of the central header is the position of the entry's local header.
                Pair2<Integer, byte[]> info = readLocalEntry(buf, offsetToLFH, fileName);
                try {
                    byte[] ori = info.second;
                    if (!TextUtils.isEmpty(fileName) && idMapping.shouldRemap(fileName)) {
                        // The rewriters must change ori in place, because the write-back below
                        // copies info.second, the same array; listed names that match no branch
                        // are written back unchanged.
                        if (fileName.equals(StringDecoder.decodeBytes(new byte[]{}, 76))) {
                            XmlRewriter.rewrite(ori, idMapping);
                        } else {
                            if (!(fileName.endsWith(StringDecrypt.decrypt2(new byte[]{}, 109)) && fileName.startsWith(StringDecoder.decodeBytes(new byte[]{}, 80)))) {
                                if (TextUtils.equals(fileName, StringDecrypt.decrypt2(new byte[]{}, 84))) {
                                    XmlRewriter.rewrite(ori, idMapping);
                                } else if (fileName.equals(StringDecoder.decodeBytes(new byte[]{}, 58))) {
                                    ManifestRewriter rewriter = new ManifestRewriter(ori, idMapping);
                                    rewriter.rewrite();
                                }
                            } else {
                                XmlRewriter.rewrite(ori, idMapping);
                            }
                        }
                    }
                } catch (Throwable t) {
                    // Wrapped so that a rewriter failure reaches rewriteApk's catch as a
                    // RuntimeException and stops the walk over any later entries.
                    throw new RuntimeException(t);
                }

                // In-place overwrite: the bytes keep their original length so the
                // central directory doesn't need its size fields adjusted.
                for (int j = 0; j < info.second.length; j++) {
                    // info.first is the file offset where the entry's data starts, so each byte
                    // returns to the position it was read from.
                    buf.put(info.first + j, info.second[j]);
                }
            }
            // Advances past the fixed 46-byte header plus the name and extra field to reach the
            // next central header.
            POINTER = POINTER + 46 + fileNameLength + extraFieldLength;
        }
    }

    /**
     * Reads the local header at index and returns the start offset and a copy of the entry's
     * stored bytes; if both size fields are zero, the array is empty and nothing is written back.
     */
    private static Pair2<Integer, byte[]> readLocalEntry(MappedByteBuffer buf, int index, String fileName) {
        // 0x04034b50 == Local File Header magic. If central dir offset doesn't point
        // at one of these, we're looking at a corrupt or non-conforming zip.
        if (buf.getInt(index) != 0x04034b50) {
            throw new RuntimeException(new StringBuilder(StringDecoder.decodeBytes(new byte[]{}, 188)).append(buf.getInt(index)).append(StringDecrypt.decrypt2(new byte[]{}, 80)).append(fileName).toString());
        }
        // The local header repeats the sizes at +18 and +22, and they are checked again because
        // they can differ from the central copy.
        int cSIZE = buf.getInt(index + 18);
        int uSIZE = buf.getInt(index + 22);
        if (cSIZE != uSIZE) {
            throw new RuntimeException(fileName + StringDecoder.decodeBytes(new byte[]{}, 153) + cSIZE + StringDecrypt.decrypt2(new byte[]{}, 229) + uSIZE);
        }
        int fileNameLength = buf.getShort(index + 26);
        int extraFieldLength = buf.getShort(index + 28);
        // Read the (uncompressed, thanks to the cSize==uSize check) payload starting
        // after the 30-byte fixed LFH + filename + extra. Returning the start offset
        // alongside the bytes lets the caller write them back at the same location.
        byte[] data = new byte[uSIZE];
        // The data follows the 30-byte fixed local header, the name and the extra field; a header
        // at 100 with a 19-byte name and no extra field puts the data at 149.
        int startOffset = index + 30 + fileNameLength + extraFieldLength;
        for (int i = 0; i < data.length; i++) {
            data[i] = buf.get(startOffset + i);
        }
        return new Pair2<>(startOffset, data);
    }

    /**
     * Maps the whole file for read and write, touches every page once, and returns the buffer set
     * to little-endian order.
     */
    private static MappedByteBuffer mapFileReadWrite(File file) throws IOException {
        RandomAccessFile apkRaf = null;
        try {
            ZeusLogger.d(StringDecoder.decodeBytes(new byte[]{-12, -111, -2, -125, -90, -24, -126, 91}, 116), StringDecoder.decodeBytes(new byte[]{}, 145) + file.canWrite());
            // A READ_WRITE mapping needs a channel opened for writing, so the file is made
            // writable first; the result of setWritable is not checked.
            if (!file.canWrite()) {
                file.setWritable(true);
            }
            apkRaf = new RandomAccessFile(file, StringDecoder.decodeBytes(new byte[]{}, 163));
            FileChannel fileChannel = apkRaf.getChannel();
            long fileSize = fileChannel.size();
            // FileChannel.map rejects sizes above Integer.MAX_VALUE, so larger files throw here.
            MappedByteBuffer mappedByteBuffer = fileChannel.map(FileChannel.MapMode.READ_WRITE, 0, fileSize);
            // Read through the whole mapping once, in 4 MB blocks.
            byte[] buffer = new byte[4096 * 1024];
            // For a 10 MB file of 10485760 bytes this gives 2 full blocks of 4194304 bytes and
            // 2097152 remaining bytes.
            long fullBlockCount = fileSize / buffer.length;
            int remainingBytes = (int) (fileSize % buffer.length);
            // These relative reads move the position to the end of the file; later code uses only
            // absolute get and put calls, so the final position does not matter.
            for (int i = 0; i < fullBlockCount; i++) {
                mappedByteBuffer.get(buffer);
            }
            if (remainingBytes > 0) {
                byte[] remainingBuffer = new byte[remainingBytes];
                mappedByteBuffer.get(remainingBuffer);
            }
            mappedByteBuffer.order(ByteOrder.LITTLE_ENDIAN);
            return mappedByteBuffer;
        } finally {
            // Closing the file does not unmap it: the returned mapping stays valid after the
            // channel is closed.
            if (apkRaf != null) {
                apkRaf.close();
            }
        }
    }
}
