package app.feature.gate.ui

/**
 * The one holder ([params], made by [InstanceFactory]) of the tool cards' result-page ad: its [resultSink] tells
 * whether the ad has loaded (READY) or failed (FAILED); it waits (PENDING) until the loader reports.
 */
class AdContext {

    enum class State { PENDING, READY, FAILED }

    class ResultSink {
        @Volatile
        var state: State = State.PENDING

        fun isReady(): Boolean = state == State.READY

        fun isFailed(): Boolean = state == State.FAILED
    }

    private val sink = ResultSink()

    fun resultSink(): ResultSink = sink

    companion object {
        @JvmStatic
        val params: AdContext by lazy(InstanceFactory)
    }
}
