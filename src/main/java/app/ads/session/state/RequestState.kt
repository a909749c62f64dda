package app.ads.session.state

import app.download.model.AdUnit

data class RequestState(
    val name: String,
    val timestamp: Long,
    val enabled: Boolean,
    val callback: AdUnit<Callback2<Boolean>>
)
