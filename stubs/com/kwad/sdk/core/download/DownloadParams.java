package com.kwad.sdk.core.download;

/** Stand-in for the ad SDK's DownloadParams (outside code): a plain data holder with the fields that the app's files use. */
public class DownloadParams extends com.kwad.sdk.core.response.a.a {
    public boolean downloadEnablePause;
    public int downloadPlace;
    public String filePath;
    public String mAppIcon;
    public String mAppName;
    public long mAppSize;
    public String mDownloadid;
    public String mFileMd5;
    public String mFileUrl;
    public String mPkgname;
    public String mShortDesc;
    public int mTaskId;
    public String mVersion;
    public String mVersionCode;
    public boolean requestInstallPermission;
}
