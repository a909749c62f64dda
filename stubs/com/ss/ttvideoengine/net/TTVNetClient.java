package com.ss.ttvideoengine.net;

import com.ss.ttvideoengine.utils.Error;

import org.json.JSONObject;

import java.util.Map;

/** Stand-in for the video engine's network hook, through which it would ask for a video's play data. */
public abstract class TTVNetClient {
    public abstract void startTask(String url, Map<String, String> headers, JSONObject content, int method, CompletionListener listener);

    public abstract void cancel();

    public interface CompletionListener {
        void onCompletion(JSONObject json, Error error);
    }
}
