/*
 * Getters only, plus enterDetail; DPNativeDataListener gets either a list or an error code.
 */
package com.bytedance.sdk.dp;

import java.util.List;

/** Stand-in for the content SDK's item of the native-data API: the host draws it itself. */
public interface IDPNativeData {
    String getTitle();
    String getSource();
    String getUserName();
    String getUserAvatarUrl();
    String getTag();
    String getDataExtra();
    long getGroupId();
    long getCommentCount();
    long getCoverMode();
    long getVideoDuration();
    int getCellType();
    int getUpCount();
    int getWatchCount();
    boolean isFavor();
    boolean isLike();
    boolean isHasVideo();
    List<Image> getCoverImageList();
    void enterDetail();

    interface Image {
        String getUrl();
        String getUri();
        int getWidth();
        int getHeight();
    }

    interface DPNativeDataListener {
        void onDPNativeDataLoad(List<IDPNativeData> list);
        void onDPError(int code, String msg);
    }
}
