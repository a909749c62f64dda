package app.download.task

import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import app.detail.host.JsBridgeService.JsResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DownloadUtilTest {

    // A download still running is left alone; one that the system reports finished is opened through the app's
    // launcher (AppLauncher); the saved file takes the address's last segment without its query.
    @Test
    fun opensAFinishedDownloadOnly() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        DownloadUtil.instance.notifyIfComplete(8L, JsResult(DownloadManager.STATUS_RUNNING, "/sdcard/Download/a.pdf"))
        assertNull(app.nextStartedActivity)

        DownloadUtil.instance.notifyIfComplete(7L, JsResult(DownloadManager.STATUS_SUCCESSFUL, "/sdcard/Download/report.pdf"))
        val started = app.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(Uri.parse("file:///sdcard/Download/report.pdf"), started.data)

        assertEquals("app-1.2.apk", DownloadUtil.instance.extractFileName("https://example.com/files/app-1.2.apk?sig=1"))
    }
}
