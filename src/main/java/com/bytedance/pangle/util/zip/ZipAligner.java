/*
 * Rewrites a zip archive in place by copying its entries one by one into a temporary file next to
 * it. Depending on the two flags, some entries are dropped by name, and one named entry has its
 * local extra field resized so its data starts on a 4096-byte boundary. After copying, the central
 * directory is pruned, written again with a new end record, and the temporary file is renamed over
 * the original. The outcome is logged, and when resultType is nonzero it is also reported through
 * reportResult together with the elapsed time and the flags.
 */
package com.bytedance.pangle.util.zip;

import com.strings.codec.StringDecoder;
import com.bytedance.pangle.report.EventReporter;
import com.bytedance.pangle.log.ReportFormatter;
import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.util.PlatformUtils;
import com.bytedance.pangle.util.zip2.ZipBytesWriter;
import com.bytedance.pangle.util.zip2.ZipReader;
import com.bytedance.pangle.util.zip2.ZipWriter;
import com.bytedance.pangle.util.zip.model.CentralDirectoryEntry;
import com.bytedance.pangle.util.zip.model.ZipArchive;

import app.text.decrypt.StringDecrypt;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipException;

import org.json.JSONException;
import org.json.JSONObject;

public final class ZipAligner {
    /**
     * Returns true only when the rewrite and rename finish; a failure is logged, optionally
     * reported and turned into false, unless logging itself throws, in which case that error
     * propagates. resultType 1 or 2 selects primary or secondary report codes, 0 suppresses
     * reporting, and any other value reports with code 0.
     */
    public static boolean align(String zipPath, boolean stripEntries, boolean stripExtraEntries, String reportTag, int reportNumber, int resultType) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            new ZipReader();
            ZipRewriter zipRewriter = new ZipRewriter(ZipReader.open(zipPath));
            String tempPath = zipRewriter.archive.file.getAbsolutePath() + StringDecoder.decodeBytes(new byte[]{}, 45);
            File file = new File(tempPath);
            // A temporary file left over from an earlier run is removed so the rewrite starts from
            // an empty file.
            if (file.exists()) {
                file.delete();
            }
            RandomAccessFile outputFile = null;
            RandomAccessFile inputFile = null;
            try {
                outputFile = new RandomAccessFile(file, StringDecrypt.decrypt2(new byte[]{}, 18));
                inputFile = new RandomAccessFile(zipRewriter.archive.file, StringDecoder.decodeBytes(new byte[]{}, 234));
                List<CentralDirectoryEntry> list = zipRewriter.archive.centralDirectory.entries;
                Set<String> skippedNames = new HashSet<>();
                Iterator<CentralDirectoryEntry> it = list.iterator();
                // Running write position in the output, used as each kept entry's new local header
                // offset; it is held as an int and narrowed with a cast after every entry.
                int offset = 0;
                while (it.hasNext()) {
                    CentralDirectoryEntry entry = it.next();
                    // Decide whether the entry is left out of the rewritten archive
                    boolean skip;
                    // Checked first so that on the special platform this one named entry is kept
                    // even if its name would match the prefix and suffix test below.
                    if (stripEntries && PlatformUtils.isSpecialPlatform() && entry.name.equals(StringDecrypt.decrypt2(new byte[]{}, 138))) {
                        skip = false;
                    } else if (stripEntries && entry.name.startsWith(StringDecrypt.decrypt2(new byte[]{}, 73)) && entry.name.endsWith(StringDecoder.decodeBytes(new byte[]{}, 182))) {
                        skip = true;
                    } else {
                        // When neither earlier branch applies, stripExtraEntries alone decides,
                        // using a second prefix and suffix pattern.
                        skip = stripExtraEntries && entry.name.startsWith(StringDecrypt.decrypt2(new byte[]{}, 109)) && entry.name.endsWith(StringDecrypt.decrypt2(new byte[]{}, 34));
                    }
                    if (skip) {
                        // Names are only collected here and removed from the central directory
                        // after the loop, so the list being iterated is not modified during
                        // iteration.
                        skippedNames.add(entry.name);
                    } else {
                        long headerOffset = entry.localHeaderOffset;
                        // Only the entry with this exact name is aligned; every other kept entry
                        // is copied byte for byte.
                        if (StringDecoder.decodeBytes(new byte[]{}, 103).equals(entry.name)) {
                            long filePointer = outputFile.getFilePointer() + entry.localHeaderLength();
                            long padding = 0;
                            if (filePointer % 4096 != 0) {
                                // The new extra length is chosen so that the position without any
                                // extra field plus the padding is a multiple of 4096: e.g.
                                // filePointer - extraLength = 1050 gives padding 4096 - 1050 =
                                // 3046, and 1050 + 3046 = 4096. A remainder of 0 here gives a
                                // padding of a full 4096.
                                padding = 4096 - ((filePointer - ((long) entry.extraLength)) % 4096);
                            }
                            if (padding != 0) {
                                // Resize the extra field so the entry data starts on a 4096-byte boundary
                                int oldExtraLength = entry.extraLength;
                                entry.extraLength = (int) padding;
                                // In a ZIP local header the 2-byte extra-length field sits at
                                // offset 28, so the 28 bytes before it are copied unchanged and
                                // the new length is written in its place.
                                ZipRewriter.copyRange(inputFile, outputFile, headerOffset, 28, entry.name);
                                ZipBytesWriter zipBytesWriter = zipRewriter.archive.bytesWriter;
                                // The new length is encoded into the shared buffer of the
                                // archive's bytesWriter, and that whole buffer is then written
                                // out.
                                ZipBytesWriter.putShort(zipBytesWriter.buffer, entry.extraLength);
                                outputFile.write(zipBytesWriter.buffer);
                                // The name starts right after the 30-byte fixed part of the local
                                // header.
                                long nameOffset = headerOffset + 28 + 2;
                                ZipRewriter.copyRange(inputFile, outputFile, nameOffset, (long) entry.nameLength, entry.name);
                                // The original extra bytes are dropped and replaced with zeros of
                                // the new length.
                                outputFile.write(new byte[entry.extraLength]);
                                // Data is read from after the name and the old extra field,
                                // because the source file still has the original layout.
                                ZipRewriter.copyRange(inputFile, outputFile, nameOffset + ((long) entry.nameLength) + ((long) oldExtraLength), entry.dataLength(), entry.name);
                            } else {
                                ZipRewriter.copyRange(inputFile, outputFile, headerOffset, entry.totalLength(), entry.name);
                            }
                        } else {
                            ZipRewriter.copyRange(inputFile, outputFile, headerOffset, entry.totalLength(), entry.name);
                        }
                        // Set after the copy so that the central directory written below points at
                        // the entry's position in the new file, not in the old one.
                        entry.localHeaderOffset = offset;
                        offset = (int) (offset + entry.totalLength());
                    }
                }
                zipRewriter.archive.centralDirectory.removeEntries(skippedNames);
                ZipArchive zipArchive = zipRewriter.archive;
                if (zipArchive == null) {
                    throw new IOException(StringDecrypt.decrypt2(new byte[]{}, 121));
                }
                ByteArrayOutputStream byteArrayOutputStream = null;
                try {
                    byteArrayOutputStream = new ByteArrayOutputStream();
                    // The central directory begins where the last copied entry ended; this
                    // position and the buffered directory size are stored in the end record.
                    long centralDirectoryOffset = outputFile.getFilePointer();
                    ZipWriter.writeCentralDirectory(zipArchive, byteArrayOutputStream);
                    int centralDirectorySize = byteArrayOutputStream.size();
                    // End of central directory record
                    zipArchive.bytesWriter.writeInt((OutputStream) byteArrayOutputStream, 101010256);
                    zipArchive.bytesWriter.writeShort(byteArrayOutputStream, 0);
                    zipArchive.bytesWriter.writeShort(byteArrayOutputStream, 0);
                    int entryCount = zipArchive.centralDirectory.entries.size();
                    zipArchive.bytesWriter.writeShort(byteArrayOutputStream, entryCount);
                    zipArchive.bytesWriter.writeShort(byteArrayOutputStream, entryCount);
                    zipArchive.bytesWriter.writeInt((OutputStream) byteArrayOutputStream, centralDirectorySize);
                    zipArchive.bytesWriter.writeInt((OutputStream) byteArrayOutputStream, (int) centralDirectoryOffset);
                    zipArchive.bytesWriter.writeShort(byteArrayOutputStream, 0);
                    outputFile.write(byteArrayOutputStream.toByteArray());
                } finally {
                    if (byteArrayOutputStream != null) {
                        byteArrayOutputStream.close();
                    }
                }
                // The original path is replaced only at this step, after the whole new archive has
                // been written.
                if (!file.renameTo(zipRewriter.archive.file)) {
                    throw new ZipException(StringDecoder.decodeBytes(new byte[]{}, 100));
                }
            } catch (Throwable writeError) {
                if (inputFile != null) {
                    inputFile.close();
                }
                if (outputFile != null) {
                    outputFile.close();
                }
                ZipRewriter.deleteIfExists(file);
                throw writeError;
            }
            inputFile.close();
            outputFile.close();
            // After a successful rename the temporary path no longer exists, so this call normally
            // does nothing.
            ZipRewriter.deleteIfExists(file);
        } catch (Throwable error) {
            try {
                StringBuilder sb = new StringBuilder(StringDecoder.decodeBytes(new byte[]{114, 31, 88, 59, 71, 11, 112, -66, -19, -95, -11, 13, 44, 10, 13, -2, 80, -24, 48, 60, -124, -44, 79, -32, -91, 27}, 104));
                sb.append(zipPath);
                sb.append(StringDecoder.decodeBytes(new byte[]{22, 100, 11, 66, 47, 105, 65}, 131));
                sb.append(stripEntries);
                sb.append(StringDecrypt.decrypt2(new byte[]{51, 113, 122, 68, 110, 100, 114, 101, 10}, 127));
                sb.append(stripExtraEntries);
                ZeusLogger.errReport(StringDecoder.decodeBytes(new byte[]{52, 81, 38, 88, Byte.MAX_VALUE, 40, 84, -116, -40, -43, -117, 126, 105, 83, 80, -87, 78, -70, 125}, 167), sb.toString(), error);
            } catch (Throwable logError) {
                // If logging the error throws, the failure is still reported, and then the logging
                // error propagates instead of false being returned.
                if (resultType != 0) {
                    int code = 0;
                    if (resultType == 1) {
                        code = EventReporter.ReportConfig.FAILURE_PRIMARY;
                    } else if (resultType == 2) {
                        code = EventReporter.ReportConfig.FAILURE_SECONDARY;
                    }
                    String message = StringDecoder.decodeBytes(new byte[]{}, 17) + stripExtraEntries + StringDecoder.decodeBytes(new byte[]{}, 5) + stripEntries;
                    ZeusLogger.d(StringDecrypt.decrypt2(new byte[]{}, 72), StringDecoder.decodeBytes(new byte[]{}, 27) + message);
                    reportResult(code, reportTag, reportNumber, System.currentTimeMillis() - currentTimeMillis, error, message);
                }
                throw logError;
            }
            if (resultType != 0) {
                int code = 0;
                if (resultType == 1) {
                    code = EventReporter.ReportConfig.FAILURE_PRIMARY;
                } else if (resultType == 2) {
                    code = EventReporter.ReportConfig.FAILURE_SECONDARY;
                }
                String message = StringDecrypt.decrypt2(new byte[]{}, 88) + stripExtraEntries + StringDecoder.decodeBytes(new byte[]{}, 219) + stripEntries;
                ZeusLogger.d(StringDecoder.decodeBytes(new byte[]{}, 82), StringDecrypt.decrypt2(new byte[]{}, 152) + message);
                reportResult(code, reportTag, reportNumber, System.currentTimeMillis() - currentTimeMillis, error, message);
            }
            return false;
        }
        if (resultType != 0) {
            String message = StringDecoder.decodeBytes(new byte[]{}, 170) + stripExtraEntries + StringDecrypt.decrypt2(new byte[]{}, 218) + stripEntries;
            ZeusLogger.d(StringDecoder.decodeBytes(new byte[]{}, 127), StringDecoder.decodeBytes(new byte[]{}, 140) + message);
            // Success uses the matching success code, and no error is passed, so the report
            // carries only the message.
            reportResult(resultType == 1 ? EventReporter.ReportConfig.SUCCESS_PRIMARY : resultType == 2 ? EventReporter.ReportConfig.SUCCESS_SECONDARY : 0, reportTag, reportNumber, System.currentTimeMillis() - currentTimeMillis, null, message);
        }
        return true;
    }

    /**
     * Builds three JSON groups and sends them as one zip-align event: category holds code, tag and
     * number, metric holds the duration in milliseconds, and extra holds the message plus the
     * error's stack trace. A JSONException only prints its trace, and the event is still sent with
     * whatever fields were already set.
     */
    private static void reportResult(int code, String tag, int number, long duration, Throwable error, String message) {
        JSONObject categoryData = new JSONObject();
        JSONObject extraData = new JSONObject();
        JSONObject metricData = new JSONObject();
        try {
            categoryData.putOpt(StringDecrypt.decrypt2(new byte[]{}, 46), ReportFormatter.format(Integer.valueOf(code)));
            categoryData.putOpt(StringDecrypt.decrypt2(new byte[]{}, 240), ReportFormatter.format(tag));
            categoryData.putOpt(StringDecoder.decodeBytes(new byte[]{}, 102), ReportFormatter.format(Integer.valueOf(number)));
            metricData.putOpt(StringDecoder.decodeBytes(new byte[]{}, 12), ReportFormatter.formatLong(duration));
            extraData.putOpt(StringDecoder.decodeBytes(new byte[]{}, 197), message + ReportFormatter.stackTrace(error));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventReporter.getInstance().report(EventReporter.EVENT_ZIP_ALIGN, categoryData, metricData, extraData);
    }
}
