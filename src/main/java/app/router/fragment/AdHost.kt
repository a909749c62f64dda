/*
 * Shows short toasts for a context or a fragment, preferring the AppCompatActivity found by
 * walking the context's wrapper chain and falling back to the application context. findActivity
 * unwraps ContextWrapper layers until it reaches an activity, or it stops with null at a Service,
 * an Application or an unrecognised context.
 */
package app.router.fragment

import android.app.Application
import android.app.Service
import android.content.Context
import android.content.ContextWrapper
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.log2.Logger2
import com.b.x.StringDecoder

object AdHost {
    fun showToast(context: Context, message: CharSequence) {
        Toast.makeText(findActivity(context) ?: context.applicationContext, message, Toast.LENGTH_SHORT).show()
    }

    fun showToast(context: Context, @StringRes resId: Int) {
        Toast.makeText(findActivity(context) ?: context.applicationContext, resId, Toast.LENGTH_SHORT).show()
    }

    /**
     * The walk starts from original when it is given; context is used only when original is null.
     */
    fun findActivity(context: Context, original: Context? = null): AppCompatActivity? {
        var ctx: Context? = original ?: context
        while (ctx != null) {
            // Order matters here: Service and Application are themselves ContextWrappers, so they
            // must be matched before the wrapper branch, which would otherwise keep unwrapping
            // past them.
            when (ctx) {
                is AppCompatActivity -> return ctx
                is Service, is Application -> return null
                is ContextWrapper -> ctx = ctx.baseContext
                else -> {
                    // An unrecognised context type logs an assertion message ending with its
                    // class's simple name, then the walk ends.
                    Logger2.logAssert(StringDecoder.decodeBytes(byteArrayOf(), 46) + ctx.javaClass.simpleName)
                    ctx = null
                }
            }
        }
        return null
    }

    fun showToast(fragment: Fragment, message: CharSequence) {
        // A fragment that is not attached to an activity shows no toast.
        val activity = fragment.activity ?: return
        Toast.makeText(findActivity(activity, activity) ?: activity.applicationContext, message, Toast.LENGTH_SHORT).show()
    }

    fun showToast(fragment: Fragment, @StringRes resId: Int) {
        val activity = fragment.activity ?: return
        Toast.makeText(findActivity(activity, activity) ?: activity.applicationContext, resId, Toast.LENGTH_SHORT).show()
    }
}
