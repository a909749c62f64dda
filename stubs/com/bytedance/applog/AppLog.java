// Stand-in for the ByteDance AppLog analytics SDK (com.bytedance.applog.AppLog), an outside analytics service.
// It keeps the events the app sends (see getEvents) and writes them to the log; the device ids it answers are
// made once on this device and kept in its preferences. Nothing leaves the device unless the app's own network
// client (getNetClient) is asked to send.
package com.bytedance.applog;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.bytedance.applog.network.INetworkClient;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import app.event.EventListener2;
import app.event.JsonCallback;
import app.event.Listener;

/**
 * Keeps all state in static fields, so init must run first: before it, getHeader answers null and
 * getDid and getIid answer an empty string. init also builds a fresh InitConfig and ignores the
 * settings it is given.
 */
public final class AppLog {
    /** One event as the app sent it. */
    public static final class Event {
        public final String name;
        public final JSONObject params;

        Event(String name, JSONObject params) {
            this.name = name;
            this.params = params;
        }
    }

    private static final String TAG = "AppLog";
    private static final List<Event> events = Collections.synchronizedList(new ArrayList<>());
    private static final List<EventListener2> dataObservers = new ArrayList<>();
    private static Context context;
    private static Object config;
    private static InitConfig initConfig;
    private static Listener oaidObserver;
    private static JsonCallback headerCustomCallback;
    private static final INetworkClient netClient = new INetworkClient();
    private static final String ssid = UUID.randomUUID().toString();

    private AppLog() {
    }

    /** Starts the service with the app's init settings; the header and device id become available. */
    public static synchronized void init(Context ctx, Object initSettings) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        config = initSettings;
        initConfig = new InitConfig();
        JSONObject header = getHeader();
        for (EventListener2 observer : new ArrayList<>(dataObservers)) {
            observer.onJsonEvent(true, header);
        }
        if (oaidObserver != null) oaidObserver.onMessage(new Listener.Message2(""));
    }

    public static Context getContext() {
        return context;
    }

    public static InitConfig getInitConfig() {
        return initConfig;
    }

    private static SharedPreferences prefs() {
        return context == null ? null : context.getSharedPreferences("applog_stand_in", Context.MODE_PRIVATE);
    }

    private static String storedId(String key) {
        SharedPreferences prefs = prefs();
        if (prefs == null) return "";
        String id = prefs.getString(key, "");
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(key, id).apply();
        }
        return id;
    }

    public static String getDid() {
        return storedId("did");
    }

    public static String getIid() {
        return storedId("iid");
    }

    public static String getAid() {
        return context == null ? "" : context.getPackageName();
    }

    public static String getSsid() {
        return ssid;
    }

    /** The device-register header: null until the service has started. */
    public static JSONObject getHeader() {
        if (context == null) return null;
        JSONObject header = new JSONObject();
        try {
            header.put("device_id", getDid());
            header.put("install_id", getIid());
            header.put("aid", getAid());
            header.put("os", "Android");
            header.put("os_version", android.os.Build.VERSION.RELEASE);
            header.put("device_model", android.os.Build.MODEL);
        } catch (Exception ignored) {
        }
        return header;
    }

    @SuppressWarnings("unchecked")
    public static <T> T getHeaderValue(String key, T defaultValue, Class<T> clazz) {
        JSONObject header = getHeader();
        Object value = header == null ? null : header.opt(key);
        return clazz.isInstance(value) ? (T) value : defaultValue;
    }

    public static boolean getEncryptAndCompress() {
        return false;
    }

    public static boolean isNewUserMode(Context ctx) {
        return false;
    }

    public static void onEventV3(String event, JSONObject params) {
        events.add(new Event(event, params == null ? new JSONObject() : params));
        Log.i(TAG, event + " " + params);
    }

    /**
     * Only logs how many events are kept; it neither sends nor clears them, unlike the SDK, whose
     * flush sends the pending events.
     */
    public static void flush() {
        Log.i(TAG, "flush " + events.size());
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }

    public static void addDataObserver(EventListener2 observer) {
        synchronized (dataObservers) {
            dataObservers.add(observer);
        }
    }

    public static void setOaidObserver(Listener observer) {
        oaidObserver = observer;
    }

    public static JsonCallback getHeaderCustomCallback() {
        return headerCustomCallback;
    }

    public static INetworkClient getNetClient() {
        return netClient;
    }

    public static List<Event> getEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }
}
