/*
 * A click handler that ignores the clicked view: it runs the storage's second task, then builds a
 * route and navigates to it.
 */
package com.app.splash

import android.view.View
import app.storage.StorageTasks
import app.navigation.router.core.launcher.Router2
import app.text.decrypt.StringDecrypt

object NavigateClickAction : (View) -> Unit {

    override operator fun invoke(v: View) {
        StorageTasks.runSecondTask()
        Router2.getInstance().build(StringDecrypt.decrypt2(byteArrayOf(), 201)).navigation()
    }
}
