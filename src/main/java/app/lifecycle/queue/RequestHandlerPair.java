package app.lifecycle.queue;

public final class RequestHandlerPair implements Interceptor2.Callback2 {
    public final ShareTargetPresenter presenter;
    public final TargetBuilder builder;

    public RequestHandlerPair(ShareTargetPresenter presenter, TargetBuilder builder) {
        this.presenter = presenter;
        this.builder = builder;
    }
}
