/*
 * AdContext is the type passed to AdCallback.setContext, and it declares no members.
 */
package app.sdk.ads.core.ResultSink.callback;

public interface AdContext {
}
