package app.state.store

import androidx.lifecycle.MutableLiveData
import app.flow.adapters.AtomicFlag
import app.session.SessionState
import app.ads.sdk.core.config.listener.AdController
import app.ads.sdk.core.config.listener.AdShowable
import app.device.params.AdEventType
import app.device.params.SourceTag
import app.runtime.AppBootstrap
import app.bundle.store.Consumer2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ViewStateStore(
    private val listener: Consumer2<AdEventType>,
    private val callback: Consumer2<AdEventType>,
) : AdShowable {

    @Deprecated("use stateFlow")
    val state = MutableLiveData(AdEventType.batchSize)
    val stateFlow = MutableStateFlow(AdEventType.batchSize)
    var current: SourceTag = SourceTag.empty()

    private val showPreventCRA = SessionState.instance.retryLimit != 0

    private val flags = Gates()

    /** One-shot flags that gate which events get dispatched. */
    class Gates {
        val first = AtomicFlag()
        val second = AtomicFlag()
        val third = AtomicFlag()
        val fourth = AtomicFlag()
    }

    fun dispatch(
        event: AdEventType,
        sourceTag: SourceTag,
    ) {
        var notifyListener = false
        when {
            event.sameAs(AdEventType.position) -> {
                flags.third.tryAcquire()
                if (event.sameAs(AdEventType.SHOW) && flags.fourth.tryAcquire()) {
                    notifyListener = true
                }
            }
            event.isDismiss() -> {
                if (event.number >= AdEventType.retryBackoff.number && event.number < AdEventType.dataIndex.number && flags.second.isLocked()) return
                if (flags.first.tryAcquire() || event == AdEventType.ERROR) {
                    // proceed
                } else return
            }
            event.sameAs(AdEventType.dataIndex) -> flags.second.tryAcquire()
        }

        if (event.number < AdEventType.position.number && flags.third.get() && event != AdEventType.CLOSE) return

        AppBootstrap.scope.launch(Dispatchers.Main.immediate) {
            stateFlow.tryEmit(event)
            state.value = event
            current = sourceTag
            if (notifyListener) listener.accept(event)
            if (event.isDismiss()) callback.accept(event)
        }
    }

    override fun show(adController: AdController) {
        if (!showPreventCRA && flags.second.isLocked()) return
        dispatch(AdEventType.dataIndex, SourceTag.empty())
    }

    override fun dismiss() {
        dispatch(AdEventType.RESET, SourceTag.empty())
    }

    override fun fail(
        code: Int,
        tag: String,
    ) {
        dispatch(AdEventType.retryBackoff, SourceTag(code, tag))
    }
}
