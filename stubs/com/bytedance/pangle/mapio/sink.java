/* Stand-in for a piece of the Pangle plug-in framework (Zeus), which is not rebuilt: only the members that the app's carried SDK files call. */
package com.bytedance.pangle.mapio;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.DigestException;

/** Takes the chunks that a [DataSource] reads. */
public interface sink {
    void accept(ByteBuffer buffer) throws IOException, DigestException;
}
