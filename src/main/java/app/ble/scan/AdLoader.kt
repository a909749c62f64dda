package app.ble.scan

import app.download.model.NavItem
import app.download.model.Record
import app.download.model.ResultCallback2
import app.download.model.Snapshot
import app.events.source.EventSource
import io.reactivex.rxjava3.functions.Consumer

/** The consumer that [PageDownloadLoopLambda] registers on each scan source: hands each group found to waitForItem. */
internal class AdLoader(
    private val startTime: Long,
    private val source: EventSource,
    private val queue: DownloadQueue,
    private val finished: Record,
    private val snapshot: Snapshot,
    private val callback: ResultCallback2<Int, NavItem?, Snapshot>?,
) : Consumer<NavItem> {
    override fun accept(navItem: NavItem) {
        PageDownloadLoopLambda.waitForItem(startTime, source, queue, finished, snapshot, callback, navItem)
    }
}
