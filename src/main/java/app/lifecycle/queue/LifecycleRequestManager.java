package app.lifecycle.queue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.strings.codec.StringDecoder;

import app.bootstrap.Bootstrap;
import app.text.decrypt.StringDecrypt;
import app.util.TaggedLogger;
import app.util.Threads;
import app.util.UriUtils;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LifecycleRequestManager {

    public final static Map<String, TargetBuilder> activeRequests = new ConcurrentHashMap<>();
    @NonNull
    public RouteRequest request;
    public final RequestListener listener;

    public final ResultCallback interceptor;
    public final Map<String, RouteRequest> pendingRequests = new ConcurrentHashMap<>();
    public final Map<String, String> results = new ConcurrentHashMap<>();
    public final LifecycleObserver lifecycleObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY && getActiveRequests().containsKey(request.getRequestId())) {
                TaggedLogger.getInstance().warn(StringDecrypt.decrypt2(new byte[]{}, 227), request.getRequestId());
                releaseRequest(request, StringDecoder.decodeBytes(new byte[]{}, 99));
            }
        }
    };

    static {
        StringDecoder.decodeBytes(new byte[]{}, 9);
        StringDecrypt.decrypt2(new byte[]{}, 102);
        StringDecoder.decodeBytes(new byte[]{}, 53);
        StringDecrypt.decrypt2(new byte[]{}, 62);
        StringDecoder.decodeBytes(new byte[]{}, 65);
        StringDecoder.decodeBytes(new byte[]{}, 111);
        StringDecrypt.decrypt2(new byte[]{}, 65);
        StringDecrypt.decrypt2(new byte[]{}, 58);
    }

    public LifecycleRequestManager(@NonNull RouteRequest request, @NonNull Collection<RouteRequest> requests, @NonNull TargetBuilder targetBuilder, RequestListener listener) {
        activeRequests.put(request.getRequestId(), targetBuilder);
        this.interceptor = (ResultCallback) Bootstrap.forClass(ResultCallback.class).getApplication();
        this.request = request;
        this.listener = listener;
        for (RouteRequest subRequest : requests) {
            activeRequests.put(subRequest.getRequestId(), targetBuilder);
            pendingRequests.put(subRequest.getRequestId(), subRequest);
        }
        if (request.lifecycle != null) {
            Threads.runOnMainThread(() -> observeLifecycle(request));
        }
    }

    public static synchronized void releaseRequest(RouteRequest request, String result) {
        if (request == null) {
            return;
        }
        final String requestId = request.getRequestId();
        TargetBuilder activeRequest = LifecycleRequestManager.findRequest(requestId);
        if (activeRequest == null) {
            return;
        }
        if (activeRequest.presenter.request.getRequestId().equals(requestId)) {
            if (activeRequest.presenter.pendingRequests.size() > 1) {
                TaggedLogger.getInstance().warn(StringDecoder.decodeBytes(new byte[]{}, 9), requestId);
            }
            for (String subKey : activeRequest.presenter.pendingRequests.keySet()) {
                if (!activeRequest.presenter.results.containsKey(subKey)) {
                    recordResult(subKey, result);
                }
            }
        } else {
            recordResult(requestId, result);
        }

        if (activeRequest.presenter.results.size() == activeRequest.presenter.pendingRequests.size()) {
            completeRequest(activeRequest);
        }
    }

    @Nullable
    public static TargetBuilder findRequest(@Nullable String requestId) {
        if (UriUtils.isEmpty(requestId)) {
            return null;
        }
        return activeRequests.get(requestId);
    }

    public static Map getActiveRequests() {
        return activeRequests;
    }

    public static synchronized void completeRequest(@NonNull TargetBuilder activeRequest) {

        TaggedLogger.getInstance().debug(StringDecoder.decodeBytes(new byte[]{}, 189), activeRequest.presenter.request.getRequestId(), activeRequest.presenter.request.getUri(), activeRequest.presenter.results.toString());

        // 从活动请求缓存中移除此请求
        activeRequests.remove(activeRequest.presenter.request.getRequestId());

        RequestListener listener = activeRequest.presenter.listener;
        if (listener != null) {
            listener.onFinished(activeRequest);
        }

        // 在主线程移除生命周期观察者
        if (activeRequest.presenter.request.lifecycle != null) {
            Threads.runOnMainThread(() -> {
                // 解绑
                activeRequest.presenter.request.lifecycle.removeObserver(activeRequest.presenter.lifecycleObserver);
            });
        }

        TaggedLogger.getInstance().debug(StringDecoder.decodeBytes(new byte[]{},  47));
    }


    public static synchronized void recordResult(String requestId, String result) {
        TargetBuilder builder = activeRequests.get(requestId);
        if (builder != null) {
            if (StringDecrypt.decrypt2(new byte[]{},  187).equals(result)) {
                TaggedLogger.getInstance().warn(StringDecoder.decodeBytes(new byte[]{},  71), requestId);
            }
            builder.presenter.results.put(requestId, result);
            builder.presenter.notifyInterceptor(builder.presenter.pendingRequests.get(requestId), result);
            activeRequests.remove(requestId);
            TaggedLogger.getInstance().debug(StringDecrypt.decrypt2(new byte[]{}, 177), requestId, result);
        }
    }


    private void observeLifecycle(RouteRequest request) {
        request.lifecycle.addObserver(this.lifecycleObserver);
    }

    public final synchronized void notifyInterceptor(RouteRequest request, String state) {
        if (interceptor == null || request == null) {
            return;
        }
        int resultCode;
        if (StringDecoder.decodeBytes(new byte[]{-16, -97, -23, -69, -43, -124, -29, 38, 98},  111).equals(state)) {
            resultCode = 1;
        } else if (StringDecoder.decodeBytes(new byte[]{},  85).equals(state) || StringDecoder.decodeBytes(new byte[]{},  201).equals(state)) {
            resultCode = 2;
        } else {
            resultCode = 0;
        }
        interceptor.onResult(request, resultCode);
    }
}
