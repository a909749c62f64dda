/* Stand-in for the Pangle "Ob" (com.ttshell) ad SDK, which is not rebuilt: only the members that the app calls. */
package com.ttshell.sdk.api;

/** One placeholder ad of a load. */
public class TTFeedOb {
}
