/*
 * Groups a name, timestamp and enabled flag with a Boolean callback holder.
 */
package app.ads.session.state

import app.download.model.AdUnit
import app.callback.Callback2

data class RequestState(
    val name: String,
    val timestamp: Long,
    val enabled: Boolean,
    val callback: AdUnit<Callback2<Boolean>>
)
