/* Stand-in for the ad download library (com.ss.android.download.api) that the Pangle SDK uses, which is not rebuilt: only the members that the app calls. */
package com.ss.android.download.api.download;

/** Describes an ad's app download; the app reads none of its members. */
public interface DownloadModel {
}
