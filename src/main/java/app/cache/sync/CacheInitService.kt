package app.cache.sync

import android.app.Application
import android.content.Context
import app.analytics.core.AnalyticsTracker
import app.init.task.InitTask
import com.didi.drouter.annotation.Service

@Service(function = [InitTask::class])
class CacheInitService : InitTask {

    override fun onAppInit(application: Application, context: Context, isOnline: Boolean) {
        if (!isOnline) return
        AnalyticsTracker.getInstance().setSink(AdapterFactory.instance)
        SessionManager.getInstance().start()
    }

    override fun onBaseInit(application: Application, isOnline: Boolean) {

    }

    override fun getPriority(): Int {
        return 0
    }
}
