/*
 * Groups stateless view and routing helpers: throttled clicks, dp-to-pixel conversion, visibility
 * toggles, a toast on the application context, and route requests built through Bootstrap.
 * createFragment runs a route and pulls the fragment out of its result through a Ref.ObjectRef
 * that captureResult fills. openPage runs a route with one string extra and logs each result
 * through logItem.
 */
package app.core.ui.viewutil

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import ads.fragment.AdFragmentFactory
import ads.fragment.Logger2
import com.jakewharton.rxbinding4.view.clicks
import app.bootstrap.Bootstrap
import com.didi.drouter.router.Result as TargetBuilder
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import kotlin.jvm.internal.Ref
import java.util.concurrent.TimeUnit

object AdLoader {

    @SuppressLint("CheckResult")
    fun setThrottledClickListener(
        view: View,
        delegate: (View) -> Unit
    ) {
        // throttleFirst lets the first click through and drops the rest for 500 ms, so a double
        // tap calls delegate once.
        view.clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                delegate(view)
            }
    }

    fun dpToPx(context: Context, dp: Int): Int {
        val scale = context.resources.displayMetrics.density
        // The result is truncated toward zero: 10 dp at density 2.625 gives 26.25, returned as 26.
        return (dp * scale).toInt()
    }

    fun logItem(item: TargetBuilder) {
        Logger2.instance.logMessage(StringDecrypt.decrypt(byteArrayOf(), 86) + item.routerSize)
    }

    fun showView(view: View) {
        view.visibility = View.VISIBLE
    }

    fun captureResult(ref: Ref.ObjectRef<Any?>, target: TargetBuilder) {
        ref.element = target.fragment
    }

    fun hideView(view: View) {
        view.visibility = View.GONE
    }

    fun openPage(context: Context, uri: String) {
        val route = Bootstrap.createRequest(StringDecoder.decode(byteArrayOf(), 99))
        route.putString(StringDecoder.decode(byteArrayOf(), 252), uri)
        route.execute(context) { logItem(it) }
    }

    fun showToast(message: String) {
        Toast.makeText(AdFragmentFactory.application, message, Toast.LENGTH_SHORT).show()
    }

    fun invokeCallback(callback: (Any?) -> Unit, data: Any?) {
        callback.invoke(data)
    }

    // 通过路由取得 Fragment，出错时记录日志并返回 null
    fun createFragment(context: Context, routePath: String): Fragment? {
        return try {
            val ref = Ref.ObjectRef<Any?>()
            val route = Bootstrap.createRequest(routePath)
            route.execute(context) { captureResult(ref, it) }
            // The value is read right after execute returns, so it is non-null only if the
            // callback ran before then. A non-Fragment result throws ClassCastException, which the
            // catch turns into null.
            ref.element as Fragment?
        } catch (e: Exception) {
            Logger2.instance.logKeyValue(
                StringDecoder.decode(byteArrayOf(), 193),
                StringDecrypt.decrypt(byteArrayOf(), 16) + e.message
            )
            null
        }
    }

}
