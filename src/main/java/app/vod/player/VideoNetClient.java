/*
 * Performs the video engine's HTTP requests over OkHttp and returns each result to a
 * CompletionListener as a JSON object plus an optional Error. startTask turns the URL, headers and
 * optional JSON body into a Request and passes it to executeRequest, which enqueues it on one
 * OkHttpClient shared by every instance. A per-instance state value, guarded by a lock on the
 * class object, lets cancel stop a pending call so that its callback returns without notifying the
 * listener.
 */
package app.vod.player;

import com.strings.codec.StringDecoder;
import com.ss.ttvideoengine.net.TTVNetClient;
import com.ss.ttvideoengine.utils.Error;

import app.text.decrypt.StringDecrypt;
import app.feed.client.DpNetworkClient;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Call;
import okhttp3.Response;
import okhttp3.MediaType;
import okhttp3.Callback;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import app.cache.util.DebugLog;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class VideoNetClient extends TTVNetClient {
    /**
     * Content type given to the POST bodies built in startTask.
     */
    public static final MediaType BODY_MEDIA_TYPE = MediaType.parse(StringDecoder.decodeBytes(new byte[]{}, 194));

    /**
     * Built by the first constructor under double-checked locking and then reused by every
     * instance.
     */
    public static OkHttpClient sharedClient = null;
    public Call activeCall;
    // 0 = idle, 1 = running, 2 = finished, 3 = cancelled
    public int state = 0;

    public VideoNetClient() {
        if (sharedClient == null) {
            synchronized (VideoNetClient.class) {
                if (sharedClient == null) {
                    // newBuilder keeps the feed client's configuration and shares its connection
                    // pool and dispatcher; only the three 10-second timeouts are set here.
                    OkHttpClient.Builder httpClientBuilder = DpNetworkClient.getInstance().getHttpClient().newBuilder();
                    httpClientBuilder.connectTimeout(10, TimeUnit.SECONDS);
                    httpClientBuilder.readTimeout(10, TimeUnit.SECONDS);
                    httpClientBuilder.writeTimeout(10, TimeUnit.SECONDS);
                    sharedClient = httpClientBuilder.build();
                }
            }
        }
    }

    @Override
    public void cancel(){
        synchronized (VideoNetClient.class) {
            // Marking the instance cancelled before cancelling the call makes any callback that
            // races in, including the onFailure OkHttp raises for a cancelled call, return without
            // telling the listener.
            state = 3;
        }
        if (activeCall != null && !activeCall.isCanceled()) {
            activeCall.cancel();
        }
    }

    @Override
    public void startTask(String url, Map<String, String> headers, JSONObject content, int method, final TTVNetClient.CompletionListener listener) {
        final Request.Builder builder = new Request.Builder();
        builder.url(url);
        if (headers != null && headers.size() > 0) {
            for (String key : headers.keySet()) {
                builder.header(key, headers.get(key));
            }
        }
        // Method 1 sends the JSON text of content as a POST body; any other value keeps the
        // builder's default GET.
        if(method == 1){
            RequestBody requestBody = RequestBody.create(BODY_MEDIA_TYPE, String.valueOf(content));
            builder.post(requestBody);
        }

        synchronized (VideoNetClient.class) {
            // Resetting to idle lets an instance that finished or was cancelled earlier start a
            // new request.
            state = 0;
        }
        executeRequest(builder.build(), listener);
    }

    public final void executeRequest(Request request, final TTVNetClient.CompletionListener listener) {
        synchronized (VideoNetClient.class) {
            // A cancelled or already running instance drops the request, and its listener is never
            // called.
            if (state == 3 || state == 1) {
                return;
            }
            state = 1;
        }
        Call call = sharedClient.newCall(request);
        activeCall = call;
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                DebugLog.error(StringDecoder.decodeBytes(new byte[]{}, 199), StringDecrypt.decrypt(new byte[]{}, 109), e);
                synchronized (VideoNetClient.class) {
                    if (VideoNetClient.this.state == 3) {
                        return;
                    }
                    VideoNetClient.this.state = 2;
                }
                if (listener != null) {
                    listener.onCompletion(null, new Error("", -9994, e.toString()));
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                JSONObject model = null;
                synchronized (VideoNetClient.class) {
                    if (VideoNetClient.this.state == 3) {
                        return;
                    }
                    VideoNetClient.this.state = 2;
                }
                // A 2xx JSON body gives (model, null); a 2xx body that fails to parse gives (null,
                // Error with -9994 and the exception text). A non-2xx status overwrites code and
                // message with the HTTP ones, so a 404 with an unparsable body ends as (null,
                // Error with 404 and its status message), while a 500 with valid JSON passes the
                // parsed model along with the error.
                int errorCode = -1;
                String errorMsg = null;
                ResponseBody body = response.body();
                try {
                    try {
                        String responseString = body.string();
                        model = new JSONObject(responseString);
                    } catch (Exception e) {
                        DebugLog.warn(StringDecoder.decodeBytes(new byte[]{}, 108), StringDecoder.decodeBytes(new byte[]{}, 158), e);
                        errorCode = -9994;
                        errorMsg = e.toString();
                    }
                    if (!response.isSuccessful()) {
                        errorMsg = response.message();
                        errorCode = response.code();
                    }
                } finally {
                    // Closing in finally releases the body even when reading or parsing throws.
                    if (body != null) {
                        body.close();
                    }
                }

                if (errorMsg == null) {
                    if (listener != null) {
                        listener.onCompletion(model, null);
                    }
                } else if (listener != null) {
                    listener.onCompletion(model, new Error("", -9994, errorCode, errorMsg));
                }
            }
        });
    }
}
