package app.download.task

import android.app.Application
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.base.AppHolder
import app.detail.host.JsBridgeService.JsResult
import app.di.context.AppProvider
import app.di.core.base.module.loader.LoaderHolder
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DownloadUtilTest {

    // AppHolder keeps the first application of the JVM, and each Robolectric test makes its own: hold this test's.
    @Before
    fun holdThisTestsApplication() {
        val app = RuntimeEnvironment.getApplication()
        AppHolder::class.java.getDeclaredField("appProvider").apply { isAccessible = true }.set(null, object : AppProvider {
            override fun provideApplication(): Application = app
            override fun provideContext(): Context = app
            override fun provideLoaderHolder(): LoaderHolder = throw UnsupportedOperationException()
            override fun gson(): Gson = Gson()
        })
    }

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
