package com.welnofen

import android.appwidget.AppWidgetManager
import androidx.work.Configuration
import androidx.work.WorkManager
import ads.fragment.AdSdkInitializer
import app.work2.DelayedRefreshWorker
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WorkWidgetProviderTest {

    // Job 16: a placed widget's update starts DelayedRefreshWorker, which refreshes the widget and schedules itself.
    @Test
    fun widgetUpdateStartsTheRefreshWorker() {
        val app = RuntimeEnvironment.getApplication()
        runCatching { WorkManager.initialize(app, Configuration.Builder().build()) }
        val workManager = WorkManager.getInstance(app)
        // The ad SDK's start-up holds the application that the widget's views are built with.
        if (runCatching { AdSdkInitializer.application }.isFailure) AdSdkInitializer.application = app

        // Placing the widget updates it (Robolectric's widget host calls onUpdate).
        shadowOf(AppWidgetManager.getInstance(app)).createWidget(WorkWidgetProvider::class.java, android.R.layout.simple_list_item_1)

        val tag = DelayedRefreshWorker::class.java.name
        val deadline = System.currentTimeMillis() + 10_000
        while (workManager.getWorkInfosByTag(tag).get().isEmpty() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        assertTrue(workManager.getWorkInfosByTag(tag).get().isNotEmpty())
    }
}
