/*
 * Sends one request body to a URL off the main thread and reports the outcome on the main thread
 * through a callback. run checks connectivity, builds two headers, posts through the AppLog net
 * client, and then posts either a SuccessRunnable or a ResultPoster carrying a code.
 */
package analytics.event.dispatch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.text.decrypt.StringDecrypt;
import garteVia.iiL11iLI1iI1L.ILLl111IL.callback.ResultCallback;
import app.util4.NetworkInfo2;
import com.b.x.StringDecoder;
import com.bytedance.applog.AppLog;

import java.util.HashMap;
import java.util.Map;

public class NetworkReportTask implements Runnable {
    /**
     * This static handler is shared by all instances and bound to the main looper, so results
     * always reach the UI thread, whichever thread runs the task.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public Context context;
    public String headerValue;
    public final ResultCallback listener;
    public String url;
    public String body;

    public NetworkReportTask(String url, String headerValue, String body, ResultCallback resultCallback, Context context) {
        this.url = url;
        this.headerValue = headerValue;
        this.body = body;
        this.listener = resultCallback;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            if (!NetworkInfo2.isNetworkAvailable(this.context)) {
                // Code 0 marks the no-network case, distinct from code 1, which is used when the
                // request throws.
                mainHandler.post(new ResultPoster(this, 0));
                return;
            }
            Map<String, String> headers = new HashMap<>();
            headers.put(StringDecoder.decodeBytes(new byte[]{}, 74), StringDecrypt.decrypt(new byte[]{}, 17));
            headers.put(StringDecrypt.decrypt(new byte[]{}, 105), this.headerValue);
            // getBytes uses the platform default charset. Any throwable here, including from a
            // null body, ends in the code 1 path.
            AppLog.getNetClient().ILLl111IL(this.url, this.body.getBytes(), headers);
            mainHandler.post(new SuccessRunnable(this));
        } catch (Throwable th) {
            th.printStackTrace();
            mainHandler.post(new ResultPoster(this, 1));
        }
    }
}
