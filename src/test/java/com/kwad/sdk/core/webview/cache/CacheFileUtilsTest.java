/*
 * Zips a page file, an entry whose name climbs two folders up, and a second page file, then unzips
 * them into page-cache under the files folder. Only the first file may arrive, and nothing may
 * land where the escaping name points.
 */
package com.kwad.sdk.core.webview.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** A cached web package is unzipped into its folder, up to the first entry that would land outside the cache. */
@RunWith(RobolectricTestRunner.class)
public class CacheFileUtilsTest {
    @Test
    public void unzipStopsAtAnEntryOutsideTheCache() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File zipFile = new File(context.getCacheDir(), "page.zip");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(zipFile))) {
            zip.putNextEntry(new ZipEntry("page/index.html"));
            zip.write("<p>".getBytes());
            zip.putNextEntry(new ZipEntry("../../escaped.html"));
            zip.write("x".getBytes());
            zip.putNextEntry(new ZipEntry("page/after.html"));
            zip.write("y".getBytes());
        }
        File target = new File(context.getFilesDir(), "page-cache");
        CacheFileUtils.unzip(context, zipFile.getAbsolutePath(), target.getAbsolutePath());
        // Three is the byte length of the <p> text written for this entry.
        assertEquals(3, new File(target, "page/index.html").length());
        assertTrue(!new File(target, "page/after.html").exists());
        // getCanonicalFile resolves the two .. steps, so the check looks at the real place the
        // entry would have reached.
        assertTrue(!new File(target, "../../escaped.html").getCanonicalFile().exists());
    }
}
