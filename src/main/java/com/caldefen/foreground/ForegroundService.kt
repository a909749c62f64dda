package com.caldefen.foreground

import app.binding.base.WidgetNotifier
import app.log3.TaskLog
import app.background.work.PeriodicTaskService
import com.b.x.StringDecoder

/**以前台服务方式运行*/
class ForegroundService : PeriodicTaskService() {

    override fun doPeriodicWork() {
        val callback = WidgetNotifier
        val config = callback.getConfig()
        if (config != null) {
            val notification = callback.buildNotification(config.channelId, config.remoteViews).build()
            callback.postNotification(config.channelName, config.channelId, config.iconResId, notification)
            startForeground(config.iconResId, notification)
        } else {
            TaskLog.instance.logMessage(StringDecoder.decode(byteArrayOf(), 233))
        }
    }
}
