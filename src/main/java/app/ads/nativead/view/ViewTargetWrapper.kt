/*
 * Presents an ActivityHost as a ViewHost. The parent view group and close come straight from the
 * host, the activity is found by unwrapping the parent's context, and one marker object is kept
 * for comparison.
 */
package app.ads.nativead.view

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Context
import android.content.ContextWrapper
import android.view.ViewGroup
import app.ui.host.ActivityHost
import app.state.view.ViewHost

class ViewTargetWrapper(
    val target: ActivityHost
) : ViewHost {

    /**
     * Set by deliverResult and compared with == in handleEvent, so handleEvent is false until
     * something is delivered.
     */
    private var tag: Any? = null

    /**
     * 判断给定对象是否为当前记录的标记。
     * @param event 待比较的对象
     * @return 是否与记录的标记相等
     */
    override fun handleEvent(
        event: Any
    ): Boolean {
        return (tag == event)
    }

    /**
     * 记录标记对象。
     * @param c 数据对象
     */
    override fun deliverResult(
        c: Any
    ) {
        this.tag = c
    }

    /**
     * Null when the host has no parent view group.
     */
    override fun getActivity(): Activity?
        = parent?.let { findActivity(it.context) }

    override fun getParent(): ViewGroup?
        = target.parent

    override fun close()
        = target.close()

    /**
     * Unwraps ContextWrapper layers until an Activity is found; an Application, a Service or a
     * non-wrapper context ends the search with null.
     */
    fun findActivity(
        ctx: Context
    ): Activity? {
        var c: Context? = ctx
        while (c != null) {
            if (c is Activity) return c
            if (c is Application) return null
            if (c is Service) return null
            c = if (c is ContextWrapper) c.baseContext else null
        }
        return null
    }
}
