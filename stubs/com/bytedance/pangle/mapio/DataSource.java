/* Stand-in for a piece of the Pangle plug-in framework (Zeus), which is not rebuilt: only the members that the app's carried SDK files call. */
package com.bytedance.pangle.mapio;

import java.io.IOException;
import java.security.DigestException;

/** Bytes that can be handed out in chunks, as for a digest over a file. */
public interface DataSource {
    long getLength();

    void readChunk(sink sink, long offset, int size) throws IOException, DigestException;
}
