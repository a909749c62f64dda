/*
 * Fetches the window manager system service from a context, cast to WindowManager.
 */
package common.window.util

import android.content.Context
import android.view.WindowManager

object WindowUtils {
    fun getWindowManager(context: Context): WindowManager =
        context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
}
