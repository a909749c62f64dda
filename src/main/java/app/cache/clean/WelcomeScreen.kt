/*
 * Builds a cache-clean feature-gate screen. createSettings assembles the task shown to the user,
 * and its summary highlights the default user name. getOptionalConfig returns three named steps
 * that share one running byte counter: the first and third launch scans that add each reported
 * totalSize to it, and the second only reads it. Every step calls advanceBy, which rewrites
 * settings.tag from that counter.
 */
package app.cache.clean

import android.graphics.Color
import android.mhlife.bigver.R
import app.android.util.SpanFormatter
import app.cache.store4.PageCache
import app.download.model2.DownloadTask
import app.download.model2.NamedCondition
import app.download.model2.PageGroup
import app.download.model2.PageLayout
import app.download.model2.Size2
import app.feature.gate.ui.FeatureGate
import app.feature.gate.ui.GateHolder
import app.file.crypto.CoroutineLauncher
import app.fragment.ui.FragmentHelper
import app.junk.task.TaskFactory
import app.player.state.SessionViewModel
import app.text.decrypt.StringDecrypt
import app.text.util.ResourceProvider
import com.b.x.StringDecoder
import kotlinx.coroutines.delay

/**
 * Cache-clean entry screen with three optional operations whose scanned sizes
 * feed the summary text.
 */
class WelcomeScreen : FeatureGate() {

    /**
     * The summary formats userName into a resource string, then colors and bolds every occurrence
     * of that name, using a color parsed from a decoded string.
     */
    override fun createSettings(): DownloadTask = DownloadTask(
        taskId = 1,
        url = StringDecrypt.decrypt2(byteArrayOf(), 144),
        title = ResourceProvider.getString6(R.string.pmk),
        description = ResourceProvider.getString6(R.string.j2e),
        folderPath = ResourceProvider.getString6(R.string.zdn),
        fileName = ResourceProvider.getString6(R.string.nuq),
        note = ResourceProvider.getString6(R.string.r5u),
        label = "",

        category = StringDecoder.decodeBytes(byteArrayOf(), 173),
        summary = SpanFormatter.applyColorAndBoldAll(
            original = String.Companion.format(
                ResourceProvider.getString6(R.string.v_6),
                userName
            ),
            targetStrings = arrayOf(userName),
            HexColor = Color.parseColor(StringDecoder.decodeBytes(byteArrayOf(), 183)),
            bold = true
        ),
        selected = false,
        mimeType = StringDecoder.decodeBytes(byteArrayOf(), 197),
        referrer = StringDecrypt.decrypt2(byteArrayOf(), 139)
    )

    override fun primaryView(): PageLayout =
        PageLayout(
            "",
            R.raw.su_,
            Size2(0, 125),
            Size2(63, 125),
            Size2(0, 62)
        )

    override fun getIconRes(): Int = R.drawable.he4

    /**
     * Read once, when the screen object is constructed, so a later change to the default name does
     * not reach the summary.
     */
    val userName: String = FragmentHelper.getDefaultUserName()

    override fun buildCodeList(): List<Int> = arrayListOf(1)

    override fun getPackageLabel(): String =
        StringDecrypt.decrypt2(byteArrayOf(), 36)

    override fun getOptionalConfig(): PageGroup {
        // The playback value is nullable, so release is skipped when no state is set.
        SessionViewModel.Companion.getInstance().getPlaybackState().value?.release()
        // One local shared by all three step lambdas, because each closure captures this same
        // variable. It restarts at zero on every getOptionalConfig call.
        var timerPayee = 0L
        return PageGroup(
            title = ResourceProvider.getString6(R.string.lw1),
            tips = "",
            items = arrayListOf<NamedCondition>().apply {
                add(
                    NamedCondition(ResourceProvider.getString6(R.string.khe)) {
                        // Sum the sizes reported by the scan, then refresh the summary
                        CoroutineLauncher.Companion.launch {
                            // The callback adds each reported totalSize, and advanceBy runs after
                            // observePage returns, so the summary shows the sum reached at that
                            // point.
                            PageCache.getInstance().observePage(
                                TaskFactory.INSTANCE.newAppCacheTask(null)
                            ) { payee -> timerPayee += payee.totalSize }
                            advanceBy(timerPayee)
                        }
                        // The step always returns true after the one-second delay and never reads
                        // the scan's outcome.
                        delay(1000L)
                        true
                    }
                )
                // Launches no scan. It refreshes the summary from whatever the scans have added so
                // far, for example 0 if nothing has been reported yet.
                add(NamedCondition(ResourceProvider.getString6(R.string.p1r)) {
                    advanceBy(timerPayee)
                    delay(1000)
                    true
                })

                // Same pattern as the first step, but it uses the big-file task, and its sizes go
                // into the same counter, so the total combines both scans.
                add(NamedCondition(ResourceProvider.getString6(R.string.oqq)) {
                    // Sum the sizes reported by the scan, then refresh the summary
                    CoroutineLauncher.Companion.launch {
                        PageCache.getInstance().observePage(
                            TaskFactory.INSTANCE.newBigFileTask(null)
                        ) { payee ->
                            timerPayee += payee.totalSize
                        }
                        advanceBy(timerPayee)
                    }
                    delay(1000)
                    true
                })
            }
        )
    }

    /**
     * Both permission names are read from string resources on each call.
     */
    override fun getExtraPermissions(): List<String> =
        arrayListOf(
            ResourceProvider.getString6(R.string.r7g),
            ResourceProvider.getString6(R.string.cpo)
        )

    /**
     * When the gate state is selected, a fixed decrypted text is used and payee is ignored.
     * Otherwise buildSummaryText gets the byte count and a random timer from 400 to 700 inclusive,
     * for example payee 2048 with timer 512.
     */
    private fun advanceBy(payee: Long) {
        settings.tag = if (GateHolder.getCurrentState().isSelected()) {
            StringDecrypt.decrypt2(byteArrayOf(), 192)
        } else {
            val timer = (400L..700L).random()
            super.buildSummaryText(payee, timer)
        }
    }
}
