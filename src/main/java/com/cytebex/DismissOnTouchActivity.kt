/*
 * An activity that finishes on the first touch-down anywhere, or when a broadcast matching its
 * filter's action arrives. The receiver is registered in onCreate and unregistered in onDestroy,
 * so it is active for the whole created lifetime, and each of these lifecycle steps is logged.
 */
package com.cytebex

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.MotionEvent
import app.log.core.DiagnosticLogger
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder

class DismissOnTouchActivity : Activity() {

    /**
     * Finishing does not consume the touch; the event still goes to super so views receive it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            finish()
        }
        return super.dispatchTouchEvent(ev)
    }

    @JvmField
    val finishReceiver = FinishReceiver()

    inner class FinishReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            finish()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DiagnosticLogger.info(StringDecrypt.decrypt2(byteArrayOf(),174))
        val filter = IntentFilter(StringDecrypt.decrypt2(byteArrayOf(),98))
        registerReceiver(finishReceiver, filter)
    }

    /**
     * Pairs with the registration in onCreate; Android throws IllegalArgumentException when
     * unregistering a receiver that is not registered.
     */
    public override fun onDestroy() {
        super.onDestroy()
        DiagnosticLogger.info(StringDecoder.decodeBytes(byteArrayOf(),33))
        unregisterReceiver(finishReceiver)
    }

    public override fun onStop() {
        super.onStop()
        DiagnosticLogger.info(StringDecoder.decodeBytes(byteArrayOf(),246))
    }
}
