package app.util3

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.widget.Toast
import app.log2.Logger2
import app.process.util.AppUtils as AppContext

/** The application's context, resources, toasts and assert log for the screens and helpers that import it here. */
object AppUtils {

    fun getContext(): Context = AppContext.getContext()

    @get:JvmName("context")
    val context: Context
        get() = getContext()

    fun requireApplication(): Application = AppContext.getApplication()

    fun getResources(): Resources = getContext().resources

    fun showToast(message: CharSequence) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show()
    }

    fun <T> logA(message: String?) {
        Logger2.logAssert(message)
    }
}
