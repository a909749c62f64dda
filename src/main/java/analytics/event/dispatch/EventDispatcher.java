/*
 * Queues lifecycle events onto a dedicated handler thread, then decides there whether to record
 * them, stores recorded events and uploads stored batches. Each onEvent method stamps a TimedEvent
 * with the current time and posts it with a code: 100 init, 102 resume, 103 start, 104 pause, 105
 * end. handleMessage filters codes 100 and 102 by session and key history and records 103 to 105
 * directly through sendEvent. sendEvent schedules code 106, which builds a JSON batch from the
 * store and posts it. lastSsid, pending and seenKeys are updated inside handleMessage, which runs
 * on the handler thread.
 */
package analytics.event.dispatch;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.text.codec.StringDecoder;
import com.bytedance.applog.AppLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.text.decrypt.StringDecrypt;

public class EventDispatcher implements Handler.Callback {
    /**
     * Session id kept by the last init or resume message and compared with the current AppLog
     * session id to detect a session change.
     */
    public String lastSsid = "";
    public AppContext host;
    public Handler handler;
    /**
     * Most recent init event for each payload key, used to judge both its age and whether the
     * payload changed.
     */
    public Map<String, TimedEvent> pending;
    /**
     * Payload keys seen in any resume message. Nothing in this class clears it.
     */
    public Set<String> seenKeys;


    /**
     * Does nothing without a host. Otherwise it builds a LogEvent from a fixed prefix plus the
     * event name, with the payload as text. The host's decorator may amend it before it is
     * published and saved to the store as a one-element list.
     */
    public final void sendEvent(TimedEvent timedEvent) {
        if (host == null) {
            return;
        }
        LogEvent logEvent = new LogEvent(TextBuilderUtil.newBuilder(StringDecrypt.decrypt2(new byte[]{}, 200)).append(timedEvent.name).toString(), timedEvent.payload.toString());
        ArrayList<Event> data = new ArrayList<>();
        host.decorator.decorate(logEvent);
        host.publish(logEvent);
        data.add(logEvent);
        host.getStore().save(data);
        // Schedule an upload of the stored events
        Message message = handler.obtainMessage(106);
        // Each send queues its own 106 message. When several sends fall within 500 ms, later
        // uploads may find the store already emptied and return early.
        handler.sendMessageDelayed(message, 500L);
    }

    /**
     * Each instance starts its own thread and binds the handler to its looper, with this object as
     * callback, so messages are handled one at a time in posting order.
     */
    public EventDispatcher(AppContext host) {
        this.host = host;
        HandlerThread handlerThread = new HandlerThread(StringDecoder.decodeBytes(new byte[]{}, 67));
        handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper(), this);
        this.pending = new HashMap<>();
        this.seenKeys = new HashSet<>();
    }

    public void onEventStart(JSONObject payload) {
        post(103, new TimedEvent(System.currentTimeMillis(), StringDecrypt.decrypt2(new byte[]{}, 138), payload));
    }

    /**
     * The event travels as the message obj and is handled later on the handler thread, not on the
     * caller's thread.
     */
    public final void post(int what, TimedEvent timedEvent) {
        Handler handler = this.handler;
        handler.sendMessage(handler.obtainMessage(what, timedEvent));
    }

    public void onEventEnd(JSONObject payload) {
        post(105, new TimedEvent(System.currentTimeMillis(), StringDecrypt.decrypt2(new byte[]{}, 80), payload));
    }

    public void onEventPause(JSONObject payload) {
        post(104, new TimedEvent(System.currentTimeMillis(), StringDecrypt.decrypt2(new byte[]{}, 207), payload));
    }

    public void onEventResume(JSONObject payload) {
        post(102, new TimedEvent(System.currentTimeMillis(), StringDecrypt.decrypt2(new byte[]{}, 132), payload));
    }

    public void onEventInit(JSONObject payload) {
        post(100, new TimedEvent(System.currentTimeMillis(), StringDecoder.decodeBytes(new byte[]{}, 33), payload));
    }


    @Override
    public boolean handleMessage(Message message) {
        // Stays true only if every payload key already had a stored event whose payload equals the
        // new one.
        boolean unchanged = true;

        switch (message.what) {
            case 100:
                TimedEvent initEvent = (TimedEvent) message.obj;
                String ssid = this.lastSsid;
                // A null lastSsid counts as a session change.
                boolean sameSession = ssid != null && ssid.equals(AppLog.getSsid());
                this.lastSsid = AppLog.getSsid();
                Iterator keys = initEvent.payload.keys();
                boolean changePage = false;
                // An entry counts as changed when it is new, older than a minute or has a different payload
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    // A key mapped to null is treated like a missing key.
                    if (!this.pending.containsKey(key) || this.pending.get(key) == null) {
                        unchanged = false;
                        changePage = true;
                    } else {
                        TimedEvent previousEvent = this.pending.get(key);
                        // For example, a previous event at 0 ms and this one at 60000 ms sets
                        // changePage, while 59999 ms would not.
                        if (System.currentTimeMillis() - previousEvent.timestamp >= 60000) {
                            changePage = true;
                        }

                        try {
                            // Whole payloads are compared, not just this key's value. A comparison
                            // that throws leaves unchanged as it was.
                            if (!DeviceInfo.isJsonObjectEqual(initEvent.payload, previousEvent.payload, null)) {
                                unchanged = false;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Every key now points at this event, so later age and payload checks measure
                    // against it.
                    this.pending.put(key, initEvent);
                }

                // Sent if the session changed, any key is new or stale, or any payload differs.
                // Same session, known keys under a minute old and equal payloads only produce a
                // log line.
                if (!sameSession || changePage || !unchanged) {
                    sendEvent(initEvent);
                } else {
                    app.log2.Logger2.logLegacyError(StringDecrypt.decrypt2(new byte[]{}, 241), StringDecoder.decodeBytes(new byte[]{}, 215) + sameSession + StringDecrypt.decrypt2(new byte[]{}, 149) + changePage + StringDecoder.decodeBytes(new byte[]{}, 166) + unchanged);
                }
                return true;
            case 102:
                TimedEvent resumeEvent = (TimedEvent) message.obj;
                String ssid2 = this.lastSsid;
                boolean sameResumeSession = ssid2 != null && ssid2.equals(AppLog.getSsid());
                this.lastSsid = AppLog.getSsid();
                Iterator keys2 = resumeEvent.payload.keys();

                // Sent only on a session change or when at least one key was never seen. The set
                // grows either way, so repeating known keys in one session is suppressed.
                boolean allSeen = true;
                while (keys2.hasNext()) {
                    String key2 = (String) keys2.next();
                    if (!this.seenKeys.contains(key2)) {
                        allSeen = false;
                    }

                    this.seenKeys.add(key2);
                }

                if (!sameResumeSession || !allSeen) {
                    sendEvent(resumeEvent);
                } else {
                    app.log2.Logger2.logLegacyError(StringDecoder.decodeBytes(new byte[]{}, 24), StringDecoder.decodeBytes(new byte[]{}, 110) + sameResumeSession + StringDecrypt.decrypt2(new byte[]{}, 63) + allSeen);
                }
                return true;
            // Start, pause and end events are recorded with no filtering.
            case 103:
                sendEvent((TimedEvent) message.obj);
                return true;
            case 104:
                sendEvent((TimedEvent) message.obj);
                return true;
            case 105:
                sendEvent((TimedEvent) message.obj);
                return true;
            case 106:
                AppContext host2 = this.host;
                // Without a host, or with an empty host queue, the break falls through to the
                // final return.
                if (host2 != null && host2.queue.size() != 0) {
                    ArrayList<Event> load = this.host.getStore().load();

                    if (load.isEmpty()) {
                        return true;
                    }

                    try {
                        // The batch holds a constant field, the AppLog header, the sender version,
                        // the current time in whole seconds (12345 ms gives 12) and the events
                        // array.
                        JSONObject body = new JSONObject();
                        body.put(StringDecrypt.decrypt2(new byte[]{}, 17), StringDecoder.decodeBytes(new byte[]{}, 179));
                        body.put(StringDecoder.decodeBytes(new byte[]{}, 39), AppLog.getHeader());
                        body.put(StringDecrypt.decrypt2(new byte[]{}, 149), HttpSender.version);
                        body.put(StringDecoder.decodeBytes(new byte[]{}, 9), System.currentTimeMillis() / 1000);
                        JSONArray events = new JSONArray();
                        Iterator it = load.iterator();
                        while (it.hasNext()) {
                            Event event = (Event) it.next();
                            events.put(event.toJson());
                        }
                        body.put(StringDecrypt.decrypt2(new byte[]{}, 239), events);
                        // The whole JSON text becomes the compressed and encrypted request body.
                        byte[] encodedBody = DeviceInfo.compressAndEncrypt(body.toString());


                        // Events are removed before sending and stored again if the upload fails
                        this.host.getStore().remove(load);
                        // Any status other than 200 puts the same events back. No retry is
                        // scheduled here, so they wait for the next 106 message.
                        if (HttpSender.send(new String[]{this.host.getEndpoint().getUrl()}, encodedBody, this.host.config) != 200) {
                            this.host.getStore().save(load);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                break;
        }
        // Every code, including unknown ones, reports the message as handled.
        return true;
    }

    /**
     * Holds the creation time in milliseconds, the event name and its JSON payload. One instance
     * can be referenced from several pending keys at once.
     */
    public static class TimedEvent {
        public long timestamp;
        public String name;
        public JSONObject payload;

        public TimedEvent(long timestamp, String name, JSONObject payload) {
            this.timestamp = timestamp;
            this.name = name;
            this.payload = payload;
        }

        @Override
        public String toString() {
            StringBuilder sb = TextBuilderUtil.newBuilder(StringDecoder.decodeBytes(new byte[]{}, 179));
            sb.append(this.timestamp);
            sb.append(StringDecoder.decodeBytes(new byte[]{}, 85));
            sb.append(this.name);
            sb.append('\'');
            sb.append(StringDecoder.decodeBytes(new byte[]{}, 112));
            sb.append(this.payload);
            sb.append('}');
            return sb.toString();
        }
    }
}
