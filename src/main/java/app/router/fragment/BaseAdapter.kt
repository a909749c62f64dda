/*
 * Wraps a context and builds ARouter postcards by path, letting the caller configure each one
 * before navigating with the wrapped base context.
 */
package app.router.fragment

import android.content.Context
import android.content.ContextWrapper
import com.alibaba.android.arouter.launcher.ARouter as Router
import com.alibaba.android.arouter.facade.Postcard

class FragmentRouter(context: Context) : ContextWrapper(context) {
    val eventTracker: Router = Router.getInstance()
    fun router(): Router = eventTracker

    fun navigate(path: String, builderBlock: Postcard.() -> Unit): Any? {
        val postcard = eventTracker.build(path)
        postcard.builderBlock()
        // Returns whatever ARouter's navigation yields, which may be null.
        return postcard.navigation(baseContext)
    }
}
