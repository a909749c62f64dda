/* Stand-in for the Kuaishou ad SDK public API (com.kwad.sdk.api), which is not rebuilt: only the members that the app calls. */
package com.kwad.sdk.api;

public interface KsImage {
    String getImageUrl();

    int getWidth();

    int getHeight();

    boolean isValid();
}
