/*
 * Pairs a DownloadTask with an int index and renders both as text, nesting the task's own toString
 * output.
 */
package app.media.model;

import com.b.x.StringDecoder;

import app.text.decrypt.StringDecrypt;

public class DownloadTaskWrapper {
    public DownloadTask task = null;
    public int index = 0;

    public DownloadTaskWrapper(DownloadTask task, int index) {
        this.task = task;
        this.index = index;
    }

    @Override
    public String toString() {
        StringBuilder value = new StringBuilder();
        value.append(StringDecoder.decodeBytes(new byte[] {}, 195));
        // With a null task the nested part is skipped and the text holds only the index segment.
        if(task != null)
        {
            value.append(StringDecoder.decodeBytes(new byte[] {}, 75));
            value.append(task.toString());
            value.append(StringDecrypt.decrypt2(new byte[] {}, 240));
        }
        value.append(StringDecrypt.decrypt2(new byte[] {}, 188));
        value.append(index);
        value.append(StringDecrypt.decrypt2(new byte[] {}, 41));
        return value.toString();
    }
}
