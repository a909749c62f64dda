/* Stand-in for the Pangle "Vf" (com.bykv) ad SDK, which is not rebuilt: only the members that the app calls. */
package com.bykv.vk.openvk;

/** A loaded placeholder ad; the app reads none of its members. */
public class TTVf {
}
