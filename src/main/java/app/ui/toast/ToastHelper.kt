/*
 * Builds a long-duration Toast, without showing it, whose custom view is inflated from
 * ToastBinding with the given text placed in its TextView.
 */
package app.ui.toast

import android.content.Context
import android.mhlife.bigver.R
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import app.ui.binding2.ToastBinding

object ToastHelper {
    fun makeToast(context: Context, text: String): Toast {
        val v: ViewGroup = ToastBinding.inflate(LayoutInflater.from(context)).root
        v.findViewById<TextView>(R.id.xlk).text = text
        val t = Toast(context)
        // The toast gets no horizontal offset and a 70-pixel vertical offset.
        t.setGravity(49, 0, 70)
        t.duration = Toast.LENGTH_LONG
        t.view = v
        return t
    }
}
