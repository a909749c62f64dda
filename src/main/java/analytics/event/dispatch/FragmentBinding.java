/*
 * Builds a JSON report for one slot and sends it through a NetworkReportTask, throttling sends per
 * slot. The report combines a copy of two AppLog header fields, the caller's data and three user
 * fields. Two static arrays indexed by slot hold the hash of the last data sent and the time of
 * that send. Only the task's success callback writes them, so a failed send leaves the throttle
 * state unchanged. The task runs on the given Handler when there is one, otherwise inline on the
 * calling thread, and the outcome reaches the caller through ResultCallback.
 */
package analytics.event.dispatch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import garteVia.iiL11iLI1iI1L.ILLl111IL.callback.ResultCallback;
import app.text.decrypt.StringDecrypt;
import com.text.decode.StringDecoder;
import com.bytedance.applog.AppLog;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentBinding {

    /**
     * Per-slot value placed into the URL path after the app id.
     */
    public static final String[] formatArgs = {};
    /**
     * Hash of the data last sent successfully for each slot, -1 until the first success; slot
     * indexes are limited to 0 and 1 by this length.
     */
    public static final int[] lastHashes = new int[]{-1, -1};
    /**
     * Time of the last successful send per slot; the initial -1 makes the first call always count
     * as expired.
     */
    public static final long[] lastSendTimes = new long[]{-1, -1};
    /**
     * An empty name list, so copying the AppLog header through it starts from an object with no
     * fields.
     */
    public static final String[] EMPTY_STRINGS = {};

    /**
     * Sends the AppLog header together with the given data for one slot. Unless forced, a send
     * happens at most once a minute and only when the data differs from the last one sent.
     */
    public static void sendHeaderReport(RequestContext requestContext, int index,
                                        final JSONObject header, final ResultCallback callback,
                                        Handler handler, boolean use_exception_event_url) {
        boolean changed;
        // The exception path skips the throttle entirely and treats the data as changed.
        if (!use_exception_event_url) {
            // Example: after a send recorded at 1,000,000 ms, a call at 1,050,000 ms is not
            // expired (50,000 is not over 60,000), so it fails with code 4 even if the data
            // changed.
            boolean expired = System.currentTimeMillis() - lastSendTimes[index] > 60000;
            // A null header counts as unchanged, which ends in onSuccess without any request.
            changed = header != null && lastHashes[index] != header.toString().hashCode();
            DebugLog.log(StringDecoder.decodeBytes(new byte[]{}, 182) + index + StringDecoder.decodeBytes(new byte[]{}, 85) + expired + StringDecoder.decodeBytes(new byte[]{}, 100) + changed, (Throwable) null);
            if (!expired) {
                if (callback != null) {
                    callback.onFailure(4);
                }

                return;
            }
        } else {
            changed = true;
        }

        // Unchanged data in an expired window is reported as success without sending.
        if (changed) {
            final Context context = AppLog.getContext();
            String didStr = AppLog.getDid();
            String aid = AppLog.getAid();
            String siteIDcfg = requestContext.getConfig().batchSize();
            // All three values are needed to form the URL and identify the app; if any is empty
            // the call fails with code 3.
            if (!TextUtils.isEmpty(didStr) && !TextUtils.isEmpty(aid) && !TextUtils.isEmpty(siteIDcfg)) {
                Object[] arg = new Object[]{aid, formatArgs[index]};
                // The URL is the config value followed by a formatted path holding the app id and
                // this slot's formatArgs entry.
                String url = siteIDcfg + String.format(StringDecrypt.decrypt2(new byte[]{}, 165), arg);
                JSONObject body = new JSONObject();
                String terminalKey = StringDecrypt.decrypt2(new byte[]{}, 33);
                JSONObject terminalInfo;
                try {
                    JSONObject appHeader = AppLog.getHeader();
                    // Starts empty and receives only the two string fields put below.
                    terminalInfo = new JSONObject(appHeader, EMPTY_STRINGS);
                    terminalInfo.put(StringDecrypt.decrypt2(new byte[]{}, 112), appHeader.opt(StringDecoder.decodeBytes(new byte[]{}, 169)).toString());
                    terminalInfo.put(StringDecrypt.decrypt2(new byte[]{}, 193), appHeader.opt(StringDecoder.decodeBytes(new byte[]{}, 215)).toString());
                } catch (JSONException exception) {
                    exception.printStackTrace();
                    // If the copy fails, an empty object is sent in its place.
                    terminalInfo = new JSONObject();
                }
                // A JSON error here keeps the fields already put, and the body is still sent.
                try {
                    body.put(terminalKey, terminalInfo);
                    body.put(StringDecrypt.decrypt2(new byte[]{}, 186), header);
                    String userKey = StringDecrypt.decrypt2(new byte[]{}, 194);
                    JSONObject userHeader = AppLog.getHeader();
                    // The user section takes three values straight from the current AppLog header.
                    JSONObject user = new JSONObject();
                    user.put(StringDecrypt.decrypt2(new byte[]{}, 229), userHeader.opt(StringDecoder.decodeBytes(new byte[]{}, 23)));
                    user.put(StringDecoder.decodeBytes(new byte[]{}, 34), userHeader.opt(StringDecrypt.decrypt2(new byte[]{}, 218)));
                    user.put(StringDecoder.decodeBytes(new byte[]{}, 14), userHeader.opt(StringDecoder.decodeBytes(new byte[]{}, 48)));
                    body.put(userKey, user);
                } catch (JSONException exception) {
                    exception.printStackTrace();
                }

                String requestBody = body.toString();
                ResultCallback resultCallback = new ResultCallback() {
                    @Override
                    public void onSuccess() {
                        // Throttle state advances only on success, so the stored hash always
                        // matches data whose send succeeded.
                        FragmentBinding.lastHashes[index] = header.toString().hashCode();
                        FragmentBinding.lastSendTimes[index] = System.currentTimeMillis();
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public void onFailure(int count) {
                        if (callback != null) {
                            // The failure count from the task is passed on unchanged.
                            callback.onFailure(count);
                        }
                    }

                };
                NetworkReportTask task = new NetworkReportTask(url, aid, requestBody, resultCallback, context);
                if (handler != null) {
                    handler.post(task);
                } else {
                    // Running inline on the main thread is only logged; the task still runs.
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        DebugLog.log(StringDecoder.decodeBytes(new byte[]{}, 88), (Throwable) null);
                    }

                    task.run();
                }
            } else if (callback != null) {
                callback.onFailure(3);
            }
        } else {
            if (callback != null) {
                callback.onSuccess();
            }
        }

    }
}
