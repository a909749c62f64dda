package app.net.auth;

import app.sdk.ad.cache.core.net.HttpRequest;

/** A content request, as DpNetworkClient.createDataSource() makes it: the request itself is HttpRequest's. */
public class HttpRequestBuilder extends HttpRequest {
}
