package com.kwad.framework.filedownloader;

import com.kwad.sdk.core.network.http.HttpUtils;
import com.kwad.sdk.utils.bd;
import com.kwad.sdk.utils.bt;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Stand-in for the ad SDK's download task (outside code): downloads its URL to its path on a worker thread and tells
 * its listener on the main thread. Its status is -3 once done and -1 after an error.
 */
public class a_2 {
    private final String url;
    private String path;
    private Object tag;
    private m listener;
    private volatile int status;

    a_2(String url) {
        this.url = url;
    }

    public a_2 e(Object tag) {
        this.tag = tag;
        return this;
    }

    public a_2 be(String path) {
        this.path = path;
        return this;
    }

    /** Whether the path is a folder; the download always goes to the path itself. */
    public a_2 bc(boolean pathAsDirectory) {
        return this;
    }

    public a_2 a(m listener) {
        this.listener = listener;
        return this;
    }

    public Object getTag() {
        return tag;
    }

    public int vd() {
        return status;
    }

    public void start() {
        new Thread(() -> {
            try (OutputStream out = new FileOutputStream(path)) {
                HttpUtils.downloadUrlToStream(url, out, -1, null);
                status = -3;
                post(null);
            } catch (Throwable t) {
                status = -1;
                post(t);
            }
        }).start();
    }

    private void post(final Throwable error) {
        bt.postOnUiThread(new bd() {
            @Override
            public void doTask() {
                if (listener == null) {
                    return;
                }
                if (error == null) {
                    listener.c(a_2.this);
                } else {
                    listener.a(a_2.this, error);
                }
            }
        });
    }
}
