/* Stand-in for the Pangle "Vf" (com.bykv) ad SDK, which is not rebuilt: only the members that the app calls. */
package com.bykv.vk.openvk.api.proto;

/** Told of a numbered event with its result. */
public interface EventListener {
    ValueSet onEvent(int id, Result result);
}
