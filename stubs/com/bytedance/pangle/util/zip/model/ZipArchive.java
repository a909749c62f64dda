/* Stand-in for a piece of the Pangle plug-in framework (Zeus), which is not rebuilt: only the members that the app's carried SDK files call. */
package com.bytedance.pangle.util.zip.model;

import com.bytedance.pangle.util.zip2.ZipBytesWriter;

import java.io.File;

/** A zip file as read: its end record and central directory. [writer] and [bytesWriter] are the one number codec. */
public final class ZipArchive {
    public final File file;
    public final ZipBytesWriter writer = new ZipBytesWriter();
    public final ZipBytesWriter bytesWriter = writer;
    public EndOfCentralDirectory endOfCentralDirectory;
    public CentralDirectory centralDirectory;

    public ZipArchive(String path) {
        this.file = new File(path);
    }
}
