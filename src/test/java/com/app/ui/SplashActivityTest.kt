package com.app.ui

import android.content.Intent
import android.mhlife.bigver.R
import android.view.ViewGroup
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * The prompt screen com.app.ui.SplashActivity: its title carries the app's name, a looping animation points at its
 * card, and a tap outside the card closes it. Its extra's name is a hidden string, so it is the empty name.
 */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @Test
    fun showsTheAppNameWithTheAnimationAndClosesOnATap() {
        val intent = Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java).putExtra("", "")
        val activity = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()

        val title = activity.findViewById<TextView>(R.id.c3d).text.toString()
        assertTrue(title.contains(activity.getText(R.string.app_name)))
        val root = activity.findViewById<ViewGroup>(R.id.s2e)
        assertTrue((0 until root.childCount).any { root.getChildAt(it) is LottieAnimationView })

        root.performClick()
        assertTrue(activity.isFinishing)
    }
}
