/*
 * Adapts a ResumeTaskQueue as the host: starting refreshes its lifecycle, and ending does nothing.
 */
package app.router.fragment

import app.base.HostAdapterBase
import app.base.ResumeTaskQueue

class FragmentHostAdapter(private val host: ResumeTaskQueue) : HostAdapterBase<ResumeTaskQueue>() {

    override fun getHost(): ResumeTaskQueue {
        return host
    }

    override fun onBegin(state: Any?) {
        host.refreshLifecycle()
    }
    override fun onEnd(state: Any?) {
    }
}
