package app.lifecycle.queue;

import androidx.annotation.NonNull;

import com.strings.codec.StringDecoder;

import app.settings.Binding;
import app.settings.SettingsStore;
import app.text.decrypt.StringDecrypt;
import app.util.TaggedLogger;

import java.util.Queue;

public class RequestQueue {

    public static void enqueueRequest(RouteRequest request, Binding config, RequestCallback.Continuation2 continuation) {
        TaggedLogger.getInstance().debug(StringDecoder.decodeBytes(new byte[]{}, 210), request.getRequestId());
        processQueue(AdapterCreator.queueFor(config), request, continuation);
    }

    public static void resumeQueue(Queue queue, RouteRequest request, RequestCallback.Continuation2 continuation) {
        processQueue(queue, request, continuation);

    }

    public static void processQueue(@NonNull final Queue<RequestCallback> queue, final RouteRequest request, final RequestCallback.Continuation2 continuation) {
        RequestCallback handler = queue.poll();
        if (handler == null) {
            // No more handlers, run final task
            TaggedLogger.getInstance().debug(StringDecoder.decodeBytes(new byte[]{}, 2), request.getRequestId());
            continuation.resume();
            return;
        }

        Binding binding = (Binding) SettingsStore.getInstance().get(handler.getClass());

        TaggedLogger.getInstance().debug(StringDecoder.decodeBytes(new byte[]{},  241), handler.getClass().getSimpleName(), request.getRequestId(), binding.getName(), binding.getType());

        request.continuation = () -> {
            // 继续处理队列中的下一个处理程序
            resumeQueue(queue, request, continuation);
        };
        handler.process(request);
    }

    public static void startRequest(RouteRequest request, RequestCallback.Continuation2 continuation) {
        TaggedLogger.getInstance().debug(StringDecrypt.decrypt2(new byte[]{}, 168), request.getRequestId());
        processQueue(AdapterCreator.keys(), request, continuation);
    }
}
