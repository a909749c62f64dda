package app.download.task

import android.app.ActivityThread
import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import app.base.AppHolder
import app.detail.host.JsBridgeService.JsResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class DownloadUtilTest {

    // A download still running is left alone; one that the system reports finished is opened through the app's
    // launcher (AppLauncher); the saved file takes the address's last segment without its query.
    @Test
    fun opensAFinishedDownloadOnly() {
        // the app's holder keeps the first application of the process: its activities start through that one's thread
        val thread = ReflectionHelpers.getField<ActivityThread>(AppHolder.getApplication().baseContext, "mMainThread")
        val started = { ReflectionHelpers.callInstanceMethod<Intent?>(shadowOf(thread.instrumentation), "getNextStartedActivity") }
        DownloadUtil.instance.notifyIfComplete(8L, JsResult(DownloadManager.STATUS_RUNNING, "/sdcard/Download/a.pdf"))
        assertNull(started())

        DownloadUtil.instance.notifyIfComplete(7L, JsResult(DownloadManager.STATUS_SUCCESSFUL, "/sdcard/Download/report.pdf"))
        val intent = started()!!
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(Uri.parse("file:///sdcard/Download/report.pdf"), intent.data)

        assertEquals("app-1.2.apk", DownloadUtil.instance.extractFileName("https://example.com/files/app-1.2.apk?sig=1"))
    }
}
