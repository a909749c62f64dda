/* Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api), which is not rebuilt: only the members that the app calls. */
package com.baidu.mobads.sdk.api;

/** Font size of the content pages. */
public enum CpuLpFontSize {
    SMALL, REGULAR, LARGE, EXTRA_LARGE, XX_LARGE
}
