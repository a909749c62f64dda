package app.router.fragment

import android.content.Context
import android.content.ContextWrapper
import app.navigation.Router
import com.alibaba.android.arouter.facade.Postcard

class BaseAdapter(context: Context) : ContextWrapper(context) {
    val eventTracker: Router = Router.getInstance()

    fun navigate(path: String, builderBlock: Postcard.() -> Unit): Any? {
        val postcard = eventTracker.build(path)
        postcard.builderBlock()
        return postcard.navigation(baseContext)
    }
}
