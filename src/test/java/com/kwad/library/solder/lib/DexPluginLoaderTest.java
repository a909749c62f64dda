/*
 * Writes a zip with a three-byte classes.dex and a resource entry into a plugin folder and loads
 * it. The opt folder beside it must then hold that dex alone, with no temp folder left. A path to
 * a file that was never written must raise a LoadError with code 4001.
 */
package com.kwad.library.solder.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.kwad.library.solder.lib.ext.PluginError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** The dex plug-in loader unpacks a plug-in's dex files beside it, and refuses a plug-in file that is not there. */
@RunWith(RobolectricTestRunner.class)
public class DexPluginLoaderTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void pluginsDexFilesAreUnpackedBesideIt() throws Exception {
        File dir = new File(context.getFilesDir(), "plugin");
        dir.mkdirs();
        File plugin = new File(dir, "plugin.zip");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(plugin))) {
            zip.putNextEntry(new ZipEntry("classes.dex"));
            // The bytes are not a real dex; only the copied length is checked.
            zip.write(new byte[]{1, 2, 3});
            zip.putNextEntry(new ZipEntry("res/readme.txt"));
            zip.write(new byte[]{4});
        }
        new DexPluginLoader("plugin").load(context, plugin.getAbsolutePath());
        File opt = new File(dir, "opt");
        assertEquals(1, opt.list().length);
        assertEquals(3, new File(opt, "classes.dex").length());
        assertTrue(!new File(dir, "temp").exists());
    }

    @Test
    public void missingPluginFileIsALoadError() {
        try {
            new DexPluginLoader("plugin").load(context, new File(context.getFilesDir(), "none.zip").getAbsolutePath());
            // Reached only if load returns normally; any other exception type escapes the catch
            // and fails the test.
            fail();
        } catch (PluginError.LoadError e) {
            assertEquals(4001, e.getCode());
        }
    }
}
