/*
 * Shows a dismissable screen whose title wraps the app name in two decoded strings. It also plays
 * a Lottie overlay placed relative to the content layout. Tapping the root or the image finishes
 * it, and so does receiving any activity result. The overlay view is created in onCreate once the
 * content has a layout, and it is removed in onDestroy.
 */
package com.app.ui

import android.content.Intent
import android.mhlife.bigver.R
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import app.base.RxActivity
import app.file.crypto.DimensionUtils
import app.lottie.overlay.LottieOverlay
import com.b.x.StringDecoder

open class SplashActivity : RxActivity() {

    private var intentExtra: String = "";

    /**
     * LottieOverlay is built on first access. onDestroy also reads it, so it is built there if the
     * overlay never ran.
     */
    private val animHelperLazy = lazy { LottieOverlay() }
    private val animHelper: LottieOverlay by animHelperLazy

    /**
     * Kept so that a repeat call and onDestroy can detach the overlay view.
     */
    private var animatedView: View? = null

    override fun clearViewCache() {

    }

    override fun onSetup() {

    }

    fun closeScreen2() {
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window
        setContentView(R.layout.nki);
        // A missing extra makes the !! throw, so this screen cannot start without it.
        intentExtra = intent.getStringExtra(StringDecoder.decode(byteArrayOf(), 92))!!
        val appName = resources.getText(R.string.app_name)
        val title = findViewById<TextView>(R.id.c3d)
        title.text = StringDecoder.decode(byteArrayOf(), 172) + appName + StringDecoder.decode(byteArrayOf(), 59)

        val root = findViewById<ConstraintLayout>(R.id.s2e)
        val content = findViewById<LinearLayout>(R.id.bek)
        root.setOnClickListener { closeScreen2() }
        findViewById<ImageView>(R.id.flo).setOnClickListener { closeScreen2() }

        fun showLottieRage() {
            // Detaching the previous view first keeps repeat calls from stacking overlays.
            animHelper.removeFromParent(animatedView)
            animatedView = animHelper.showAt(
                root, content, DimensionUtils.dpToPx(-50f), DimensionUtils.dpToPx(5f), 100f
            );
        }

        // Runs now only if content is laid out with no pending layout. Otherwise it waits for the
        // next layout pass, so showAt always runs after content has its size and position.
        if (ViewCompat.isLaidOut(content) && !content.isLayoutRequested) {
            showLottieRage()
        } else {
            content.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Unregistering first makes this fire once, not on every later relayout.
                    v.removeOnLayoutChangeListener(this)
                    showLottieRage()
                }
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        animHelper.removeFromParent(animatedView)
        animatedView = null
    }
}
