/*
 * Extension helpers that treat any AdInfo2 as a Session to read its client, listener and bid
 * payload, or to wrap it in a new request.
 */
package app.runtime

import ad.bid.config.BidDetail
import app.ads.sdk.core.config.AdInfo2
import app.device.params.RequestBuilder
import app.session.ConnectionSession

val AdInfo2.sessionClientOf: RequestBuilder
    get() = asSession.client!!

fun AdInfo2.listenerOf():ConnectionSession ?{
    return asSession.listener
}

val AdInfo2.stateOf: BidDetail?
    get() = asSession.payload as? BidDetail

val AdInfo2.asSession: Session
    get() = this as Session

fun AdInfo2.createRequest(url: String, label: String): Session {
    return SessionWrapper(asSession).apply {
        tag=this@createRequest.getAdUnitId()
        this.url = url
        this.label = label
    }
}
