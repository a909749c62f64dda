/*
 * Init task, registered through a DRouter service annotation. On app init it does nothing outside
 * the main process. In the main process it installs the shared EventSender as the tracker's sink
 * and hands the application to AppManager.
 */
package app.ads.log

import android.app.Application
import android.content.Context
import app.analytics.core.AnalyticsTracker
import app.init.task.InitTask
import com.didi.drouter.annotation.Service

@Service(function = [InitTask::class])
class SdkInitializer : InitTask {

    override fun getPriority(): Int = 0

    override fun onBaseInit(application: Application, isMainProcess: Boolean) = Unit

    override fun onAppInit(application: Application, context: Context, isMainProcess: Boolean) {
        if (!isMainProcess) return
        // EventSender をトラッカーのシンクに登録し、AppManager を配線
        AnalyticsTracker.getInstance().setSink(EventSender.sharedInstance)
        AppManager.getInstance().attachContext(application)
    }
}
