/*
 * Opens a plugin archive and builds a checksum from the CRC-32 values of all entries under one
 * name prefix, but only when entries with three required suffixes are present. The result is a
 * three-element array holding the checksum, a version field and an error reason.
 */
package com.bytedance.pangle.util.zipcheck;

import android.text.TextUtils;

import com.text.codec.StringDecoder;
import com.bytedance.pangle.util.HashUtils;

import app.text.decrypt.StringDecrypt;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class ZipChecksum {

    /**
     * Element 0 is the hash, or empty on failure. Element 1 is a fixed decrypted value when the
     * checksum is non-empty, otherwise empty. Element 2 is set only when a suffix is missing.
     */
    public static String[] getPluginInfo(File file) {
        String checksum = "";
        String version = "";
        String errReason = "";

        ZipFile zipFile = null;

        try {
            zipFile = new ZipFile(file);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();

            boolean foundFirstSuffix = false;
            boolean foundSecondSuffix = false;
            boolean foundThirdSuffix = false;

            List<Long> checksums = new ArrayList<Long>();

            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                // Every entry under the prefix adds its CRC, matching a suffix or not. The else-if
                // chain lets one entry set at most one flag.
                if (entry.getName().startsWith(StringDecrypt.decrypt(new byte[]{}, 194))) {
                    if (entry.getName().endsWith(StringDecrypt.decrypt(new byte[]{}, 173))) {
                        foundFirstSuffix = true;
                    } else if (entry.getName().endsWith(StringDecoder.decode(new byte[]{}, 152))) {
                        foundSecondSuffix = true;
                    } else if (entry.getName().endsWith(StringDecrypt.decrypt(new byte[]{}, 14))) {
                        foundThirdSuffix = true;
                    }
                    checksums.add(entry.getCrc());
                }
            }

            // Sorting descending makes the result independent of entry order; CRCs 5, 300 and 42
            // become "300425".
            Collections.sort(checksums, Collections.<Long>reverseOrder());

            StringBuilder sb = new StringBuilder();
            for (Long crc : checksums) {
                sb.append(crc);
            }

            if (foundFirstSuffix && foundSecondSuffix && foundThirdSuffix) {
                checksum = HashUtils.hash(sb.toString());
            } else {
                errReason = StringDecoder.decode(new byte[]{}, 33);
            }

        } catch (Exception e) {
            // an unreadable archive yields empty results
        } finally {
            // zipFile is still null here if the constructor threw.
            CloseUtil.closeQuietly(zipFile);
        }

        return new String[]{checksum, !TextUtils.isEmpty(checksum) ? StringDecrypt.decrypt(new byte[]{}, 176) : version, errReason};
    }
}
