/* Stand-in for a piece of the Pangle plug-in framework (Zeus), which is not rebuilt: only the members that the app's carried SDK files call. */
package com.bytedance.pangle.res.remap;

/** Rewrites the resource ids of a compiled manifest, in place, as of any compiled XML file. */
public final class ManifestRewriter {
    private final byte[] data;
    private final IdRemapCallback idMapping;

    public ManifestRewriter(byte[] data, IdRemapCallback idMapping) {
        this.data = data;
        this.idMapping = idMapping;
    }

    public void rewrite() {
        XmlRewriter.rewrite(data, idMapping);
    }
}
