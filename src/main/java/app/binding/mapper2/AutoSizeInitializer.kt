/*
 * Configures the AndroidAutoSize library. A listener refreshes the screen size before each
 * activity is adapted and picks a design size by orientation. Activities named by
 * getCancelActivityNames are exempted from adaptation. SessionManager.login triggers this through
 * init.
 */
package app.binding.mapper2

import android.app.Activity
import android.content.res.Configuration
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.onAdaptListener
import me.jessyan.autosize.utils.ScreenUtils

object AutoSizeInitializer {

    // Returns a list of activity class names to be exempted from auto-size adaptation.
    // Add the fully qualified class name of activities that should NOT be auto-sized here.
    private fun getCancelActivityNames(): List<String> = listOf()

    private fun cancelAdaptOfActivities() {
        // Names that fail to resolve to a class are dropped silently by mapNotNull, so a mistyped
        // entry just leaves that activity adapted.
        getCancelActivityNames().mapNotNull {
            try {
                Class.forName(it)
            } catch (e: Exception) {
                null
            }
        }.forEach {
            AutoSizeConfig.getInstance().getExternalAdaptManager().addCancelAdaptOfActivity(it)
        }
    }

    fun init() {
        setAdaptListener()
        cancelAdaptOfActivities()
    }

    private fun setAdaptListener() {
        AutoSizeConfig.getInstance().setOnAdaptListener(object : onAdaptListener {
            override fun onAdaptBefore(target: Any?, activity: Activity) {
                // Screen size is re-read on each adaptation so rotations are picked up; index 0 is
                // width and 1 is height.
                AutoSizeConfig.getInstance().setScreenWidth(ScreenUtils.getScreenSize(activity)[0])
                AutoSizeConfig.getInstance().setScreenHeight(ScreenUtils.getScreenSize(activity)[1])
                // Landscape swaps the design axes, e.g. the 360x640 dp portrait design becomes
                // 640x360, so the longer screen side always maps to 640 dp.
                if (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    AutoSizeConfig.getInstance().setDesignWidthInDp(640).setDesignHeightInDp(360)
                } else {
                    AutoSizeConfig.getInstance().setDesignWidthInDp(360).setDesignHeightInDp(640)
                }
            }

            override fun onAdaptAfter(target: Any?, activity: Activity) {}
        })
    }
}
