/* Stand-in for a piece of the Pangle plug-in framework (Zeus), which is not rebuilt: only the members that the app's carried SDK files call. */
package com.bytedance.pangle.res.remap;

/** Says which archive entries get their resource ids rewritten, and what each id becomes. */
public interface IdRemapCallback {
    boolean shouldRemap(String entry);

    int remapId(int id);
}
