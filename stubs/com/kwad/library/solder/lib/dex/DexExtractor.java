package com.kwad.library.solder.lib.dex;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/** Stand-in for the ad SDK's plug-in unpacker (outside code): takes a plug-in's dex files out of its zip. */
public final class DexExtractor {
    private DexExtractor() {
    }

    /** Unpacks the zip's dex files into the folder and names them. */
    public static List<String> listEntries(File zipFile, File tempDir) throws IOException {
        List<String> names = new ArrayList<>();
        try (ZipFile zip = new ZipFile(zipFile)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String name = new File(entry.getName()).getName();
                if (entry.isDirectory() || !name.endsWith(".dex")) {
                    continue;
                }
                try (InputStream in = zip.getInputStream(entry);
                     OutputStream out = new FileOutputStream(new File(tempDir, name))) {
                    byte[] buffer = new byte[8192];
                    for (int read; (read = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, read);
                    }
                }
                names.add(name);
            }
        }
        return names;
    }

    /** Moves an unpacked file into the output folder; null when it can't. */
    public static File extractEntry(File tempDir, String entryName, File outputDir) {
        File target = new File(outputDir, entryName);
        return new File(tempDir, entryName).renameTo(target) ? target : null;
    }
}
