/*
 * Shows a cancelable dialog from an inflated layout and lets a button in that layout close it.
 */
package app.dialog2

import android.content.Context
import android.mhlife.bigver.R
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog

object CancelDialog {

    fun showDialog(context: Context) {
        val cancelView = View.inflate(context, R.layout.r22, null)
        val cancelButton: Button = cancelView.findViewById<View>(R.id.dlr) as Button
        val alertBuilder = AlertDialog.Builder(context)
        alertBuilder
            .setView(cancelView)
            .setCancelable(true)
        val cancelDialog: AlertDialog = alertBuilder.create()
        cancelDialog.show()
        // The listener captures the dialog already created, so a tap calls cancel on it; the
        // clicked view passed to cancel is not used.
        cancelButton.setOnClickListener { cancel(cancelDialog, it) }
    }

    private fun cancel(dialog: AlertDialog, view: View) {
        dialog.cancel()
    }
}
