package app.ads.session.manager

import android.annotation.SuppressLint
import android.view.View
import com.jakewharton.rxbinding4.view.clicks
import java.util.concurrent.TimeUnit

/** The throttled clicks (one in 500 ms) in the object form that the list adapters and screens call. */
@SuppressLint("CheckResult")
object ThrottledClicks {

    fun setThrottledClick(view: View, fn: (View) -> Unit) {
        view.clicks().throttleFirst(500, TimeUnit.MILLISECONDS).subscribe { fn(view) }
    }

    /** The same, in the extension form that the dialogs and list cells call. */
    @JvmName("setThrottledClickOn")
    fun View.setThrottledClick(fn: (View) -> Unit) = setThrottledClick(this, fn)

    fun setThrottledClickListener(view: View, listener: View.OnClickListener) {
        view.clicks().throttleFirst(500, TimeUnit.MILLISECONDS).subscribe { listener.onClick(view) }
    }
}
