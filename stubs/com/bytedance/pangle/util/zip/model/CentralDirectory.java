/* Stand-in for a piece of the Pangle plug-in framework (Zeus), which is not rebuilt: only the members that the app's carried SDK files call. */
package com.bytedance.pangle.util.zip.model;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class CentralDirectory {
    public List<CentralDirectoryEntry> entries;

    public void removeEntries(Set<String> names) {
        for (Iterator<CentralDirectoryEntry> it = entries.iterator(); it.hasNext(); ) {
            if (names.contains(it.next().name)) {
                it.remove();
            }
        }
    }
}
