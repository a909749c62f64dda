/* Stand-in for a piece of the Pangle plug-in framework (Zeus), which is not rebuilt: only the members that the app's carried SDK files call. */
package com.bytedance.pangle.res.remap;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Rewrites, in place, the resource ids of a compiled (binary) XML file: its resource map and the attribute values that
 * are references to a resource or to a theme attribute.
 */
public final class XmlRewriter {
    private static final int RES_XML_START_ELEMENT_TYPE = 0x0102;
    private static final int RES_XML_RESOURCE_MAP_TYPE = 0x0180;
    private static final int TYPE_REFERENCE = 0x01;
    private static final int TYPE_ATTRIBUTE = 0x02;

    private XmlRewriter() {
    }

    public static void rewrite(byte[] data, IdRemapCallback idMapping) {
        ByteBuffer buf = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        int offset = buf.getShort(2) & 0xffff;
        while (offset + 8 <= data.length) {
            int type = buf.getShort(offset) & 0xffff;
            int headerSize = buf.getShort(offset + 2) & 0xffff;
            int size = buf.getInt(offset + 4);
            if (size <= 0) {
                return;
            }
            if (type == RES_XML_RESOURCE_MAP_TYPE) {
                for (int at = offset + headerSize; at + 4 <= offset + size; at += 4) {
                    buf.putInt(at, idMapping.remapId(buf.getInt(at)));
                }
            } else if (type == RES_XML_START_ELEMENT_TYPE) {
                int ext = offset + headerSize;
                int attributeStart = buf.getShort(ext + 8) & 0xffff;
                int attributeSize = buf.getShort(ext + 10) & 0xffff;
                int attributeCount = buf.getShort(ext + 12) & 0xffff;
                for (int n = 0; n < attributeCount; n++) {
                    int attribute = ext + attributeStart + n * attributeSize;
                    int dataType = buf.get(attribute + 15) & 0xff;
                    if (dataType == TYPE_REFERENCE || dataType == TYPE_ATTRIBUTE) {
                        buf.putInt(attribute + 16, idMapping.remapId(buf.getInt(attribute + 16)));
                    }
                }
            }
            offset += size;
        }
    }
}
