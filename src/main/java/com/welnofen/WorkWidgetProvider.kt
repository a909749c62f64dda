package com.welnofen

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.binding.base.WidgetNotifier
import app.work2.DelayedRefreshWorker

/**
 * The home-screen widget that DelayedRefreshWorker refreshes: it shows the views of the registered
 * NotificationChannelInfo and, while a widget is placed, starts the worker, which then schedules itself
 * every ten seconds.
 */
class WorkWidgetProvider : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        WidgetNotifier.getConfig()?.let { appWidgetManager.updateAppWidget(appWidgetIds, it.remoteViews) }
        WorkManager.getInstance(context).enqueue(OneTimeWorkRequest.from(DelayedRefreshWorker::class.java))
    }
}
