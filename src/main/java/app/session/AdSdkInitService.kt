package app.session

import android.app.Application
import android.content.Context
import app.ads.sdk.core.time.util.TimeTracker
import app.ads.sdk.init.task.InitPriority
import app.init.task.InitTask
import app.init.config.ActivityTracker
import app.process.util.AppUtils
import com.didi.drouter.annotation.Service

@Service(function = [InitTask::class])
class AdSdkInitService : InitTask {
    override fun onBaseInit(application: Application, isMainProcess: Boolean) {
        if (!isMainProcess) return
        ActivityTracker.getInstance().register(AppUtils.getApplication())
        TimeTracker.getInstance().initTimer()
        
    }

    override fun onAppInit(application: Application, context: Context, isMainProcess: Boolean) {
        if (!isMainProcess) return
        AppUtils.init(application)
    }

    override fun getPriority(): Int = InitPriority.defaultPriority()
}
