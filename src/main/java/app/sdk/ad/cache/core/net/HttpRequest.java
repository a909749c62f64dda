package app.sdk.ad.cache.core.net;

/** A request of the app's HTTP client, handed back to its AdRequestBase callback (the request builders extend it). */
public class HttpRequest {
}
