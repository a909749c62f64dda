/* Stand-in for a piece of the Pangle plug-in framework (Zeus), which is not rebuilt: only the members that the app's carried SDK files call. */
package com.bytedance.pangle.util.zip.model;

public final class EndOfCentralDirectory {
    public int totalEntries;
    public long centralDirectoryOffset;
}
