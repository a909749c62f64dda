/* Stand-in for the GDT (com.qq.e) ad SDK, which is not rebuilt: only the members that the app calls. */
package com.qq.e.comm.pi;

/** What a template ad was made from. */
public interface AdData {
    int getECPM();
}
