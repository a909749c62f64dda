/*
 * Builds form-encoded POST requests and sends them through the shared OkHttp client that
 * DpNetworkClient holds, reporting to an AdRequestBase<String> callback. The setters return this
 * so calls can be chained, and they fill an ordered header map and an ordered form-field map.
 * build() turns both maps into one POST Request. enqueue sends asynchronously and posts every
 * result to the client's main handler, while execute blocks and calls back on the calling thread.
 * Both call onLoadStart first, then either load with the body text or onFail with the HTTP code or
 * -1.
 */
package app.sdk.ad.cache.core.net;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import app.ads.base.AdRequestBase;
import app.feed.client.DpNetworkClient;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A request of the app's HTTP client: its address, headers and form fields, posted through the content client's OkHttp
 * client ({@link DpNetworkClient}); the AdRequestBase callback gets the body as text, or the failure (an address that
 * can't be parsed, a network error, or a status that is not 2xx with its code). The request builders extend it.
 */
public class HttpRequest {
    private String url;
    /**
     * Insertion order is kept, so headers are applied in the order they were added; adding a name
     * again replaces its earlier value instead of sending a second header.
     */
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final Map<String, String> params = new LinkedHashMap<>();
    private AdRequestBase<String> listener;

    public HttpRequest setUrl(String url) {
        this.url = url;
        return this;
    }

    public HttpRequest addHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    /**
     * Same as addHeader: a repeated name replaces the old value.
     */
    public HttpRequest setHeader(String name, String value) {
        return addHeader(name, value);
    }

    /**
     * A null map is ignored; otherwise the entries merge into the fields already set, and later
     * keys overwrite earlier ones.
     */
    public HttpRequest setParams(Map<String, String> params) {
        if (params != null) {
            this.params.putAll(params);
        }
        return this;
    }

    public HttpRequest addParam(String name, String value) {
        params.put(name, value);
        return this;
    }

    public HttpRequest addField(String name, String value) {
        return addParam(name, value);
    }

    public HttpRequest setListener(AdRequestBase<String> listener) {
        this.listener = listener;
        return this;
    }

    private Request build() {
        // An address OkHttp cannot parse throws a RuntimeException here, which enqueue and execute
        // turn into onFail with code -1.
        Request.Builder builder = new Request.Builder().url(url);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            // header() replaces any header of the same name already on the builder.
            builder.header(header.getKey(), header.getValue());
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            // Entries with a null name or value are skipped rather than sent.
            if (param.getKey() != null && param.getValue() != null) {
                form.add(param.getKey(), param.getValue());
            }
        }
        // Always a POST; with no fields the body is an empty form.
        return builder.post(form.build()).build();
    }

    /** Sends the request on the client's threads; the callback runs on the main thread. */
    public void enqueue(final AdRequestBase<String> callback) {
        listener = callback;
        final DpNetworkClient client = DpNetworkClient.getInstance();
        if (callback != null) {
            callback.onLoadStart(this);
        }
        final Request request;
        try {
            // Built inside the try so a bad address reaches the callback on the main thread
            // instead of being thrown to the caller.
            request = build();
        } catch (RuntimeException e) {
            deliverFailure(client, callback, -1, String.valueOf(e.getMessage()), e);
            return;
        }
        client.getHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverFailure(client, callback, -1, e.toString(), e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // ResponseBody.string() reads the body and closes it. This happens before the
                    // status check, so the body is consumed even when a non-2xx response discards
                    // it.
                    final String body = readBody(response);
                    if (!response.isSuccessful()) {
                        deliverFailure(client, callback, response.code(), response.message(), null);
                        return;
                    }
                    // A response without a body gives an HttpResponse whose body is null.
                    client.getMainHandler().post(() -> {
                        if (callback != null) {
                            callback.load(HttpRequest.this, new HttpResponse<>(body));
                        }
                    });
                } catch (IOException e) {
                    // An IOException while reading the body is reported as code -1.
                    deliverFailure(client, callback, -1, e.toString(), e);
                }
            }
        });
    }

    public void send(AdRequestBase<String> callback) {
        enqueue(callback);
    }

    /** Sends the request on this thread and hands the result to the callback here. */
    public void execute(AdRequestBase<String> callback) {
        listener = callback;
        if (callback != null) {
            callback.onLoadStart(this);
        }
        // Try-with-resources closes the response. A RuntimeException from build() lands in the
        // same catch as network errors.
        try (Response response = DpNetworkClient.getInstance().getHttpClient().newCall(build()).execute()) {
            String body = readBody(response);
            // With no callback the request still runs and the body is read; the result is dropped.
            if (callback == null) {
                return;
            }
            if (response.isSuccessful()) {
                callback.load(this, new HttpResponse<>(body));
            } else {
                callback.onFail(this, response.code(), response.message(), null);
            }
        } catch (IOException | RuntimeException e) {
            if (callback != null) {
                // String.valueOf yields "null" for an exception without a message.
                callback.onFail(this, -1, String.valueOf(e.getMessage()), e);
            }
        }
    }

    private static String readBody(Response response) throws IOException {
        ResponseBody body = response.body();
        // null when the response carries no body.
        return body == null ? null : body.string();
    }

    private void deliverFailure(DpNetworkClient client, final AdRequestBase<String> callback, final int code,
                                final String msg, final Throwable error) {
        // Every failure from enqueue is posted, so onFail always runs on the main thread after
        // onLoadStart has returned, including a build failure.
        client.getMainHandler().post(() -> {
            if (callback != null) {
                callback.onFail(HttpRequest.this, code, msg, error);
            }
        });
    }
}
