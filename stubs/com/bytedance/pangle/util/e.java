/* Stand-in for a piece of the Pangle plug-in framework (Zeus), which is not rebuilt: only the members that the app's carried SDK files call. */
package com.bytedance.pangle.util;

/** A pair of values. */
public final class e<A, B> {
    public final A a;
    public final B b;

    public e(A a, B b) {
        this.a = a;
        this.b = b;
    }
}
