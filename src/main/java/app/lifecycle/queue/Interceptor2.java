package app.lifecycle.queue;

import androidx.annotation.RestrictTo;

import app.bootstrap.Reserved;

// 内部处理
@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface Interceptor2 {

    interface Callback2 {
    }

    void handle(RouteRequest request, Reserved reserved, Callback2 callback);
}
