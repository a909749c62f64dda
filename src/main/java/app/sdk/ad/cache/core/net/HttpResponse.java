package app.sdk.ad.cache.core.net;

/** The answer to an HttpRequest, handed to its AdRequestBase callback: the body, read as the callback's data type. */
public class HttpResponse<T> {
    public T body;

    public HttpResponse(T body) {
        this.body = body;
    }
}
