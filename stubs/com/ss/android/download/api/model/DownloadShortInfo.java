/* Stand-in for the ad download library (com.ss.android.download.api) that the Pangle SDK uses, which is not rebuilt: only the members that the app calls. */
package com.ss.android.download.api.model;

/** The state of an app download. */
public class DownloadShortInfo {
    public long id;
    public int status;
    public long totalBytes;
    public long currentBytes;
    public String fileName;
}
