/*
 * Describes one downloadable file: its key, source id, candidate urls, and settable total and
 * downloaded sizes.
 */
package app.media.model;

import java.util.List;

public interface DownloadItem {

    String getFileKey();
    String getPlaySourceId();
    List<String> getUrls();
    long getDownloadSize();
    long getFileSize();
    void setFileSize(long size);
    void setDownloadSize(long size);

}
