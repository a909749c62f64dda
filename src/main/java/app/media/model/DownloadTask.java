/*
 * Pairs a DownloadItem with progress counters and renders them as one line of text. Fields are
 * public and mutable, so callers update progress by writing them directly.
 */
package app.media.model;

import com.b.x.StringDecoder;

import app.text.decrypt.StringDecrypt;

public class DownloadTask {

    /**
     * May be null; toString then leaves out every item detail.
     */
    public DownloadItem source = null;

    /**
     * downloadedBytes, speed and status start at zero, since the constructor sets only source,
     * totalBytes and priority.
     */
    public long downloadedBytes = 0;
    public long totalBytes = 0;
    public int priority = 0;
    public float speed = 0.0f;
    public int status = 0;

    public DownloadTask(DownloadItem source, long totalBytes, int priority) {
        this.source = source;
        this.totalBytes = totalBytes;
        this.priority = priority;
    }

    @Override
    public String toString() {
        // Appends fixed strings between the field values in a set order: item key, source id,
        // urls, then downloaded bytes, priority, speed and status; totalBytes is not printed.
        StringBuilder value = new StringBuilder();
        value.append(StringDecrypt.decrypt2(new byte[] {}, 232));
        if(source != null) {
            value.append(StringDecrypt.decrypt2(new byte[] {}, 255));
            value.append(source.getFileKey());
            value.append(StringDecoder.decodeBytes(new byte[] {}, 89));
            value.append(StringDecoder.decodeBytes(new byte[] {}, 52));
            value.append(source.getPlaySourceId());
            value.append(StringDecrypt.decrypt2(new byte[] {}, 210));
            // getUrls is called twice, once for the null check and once for printing, so the list
            // text is added only when the first call returns non-null.
            if(source.getUrls() != null) {
                value.append(StringDecoder.decodeBytes(new byte[] {}, 165));
                value.append(source.getUrls().toString());
                value.append(StringDecrypt.decrypt2(new byte[] {}, 137));
            }
        }
        value.append(StringDecrypt.decrypt2(new byte[] {}, 93));
        value.append(downloadedBytes);
        value.append(StringDecoder.decodeBytes(new byte[] {}, 137));
        value.append(StringDecrypt.decrypt2(new byte[] {}, 26));
        value.append(priority);
        value.append(StringDecoder.decodeBytes(new byte[] {}, 254));
        value.append(StringDecrypt.decrypt2(new byte[] {}, 209));
        value.append(speed);
        value.append(StringDecrypt.decrypt2(new byte[] {}, 136));
        value.append(StringDecrypt.decrypt2(new byte[] {}, 227));
        value.append(status);
        value.append(StringDecoder.decodeBytes(new byte[] {}, 192));
        return value.toString();
    }
}
