/* Stand-in for the GDT (com.qq.e) ad SDK, which is not rebuilt: only the members that the app calls. */
package com.qq.e.base;

/** A marker on the app's activities, read by the app's splash logic to tell them apart. */
public interface IBase {
}
