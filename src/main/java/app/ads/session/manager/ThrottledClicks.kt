/*
 * Turns view clicks from RxBinding into a 500 ms throttled stream and forwards surviving clicks to
 * a function or OnClickListener.
 */
package app.ads.session.manager

import android.view.View
import com.jakewharton.rxbinding4.view.clicks
import java.util.concurrent.TimeUnit

fun setThrottledClick(view: View, fn: Function1<View, Unit>) {
    // throttleFirst keeps the first click of each window: taps at 0, 200 and 600 ms deliver those
    // at 0 and 600.
    view.clicks()
        .throttleFirst(500, TimeUnit.MILLISECONDS)
        .subscribe { dispatchFunction(fn, view, it) }
}

fun setThrottledClickListener(view: View, listener: View.OnClickListener) {
    view.clicks()
        .throttleFirst(500, TimeUnit.MILLISECONDS)
        .subscribe { dispatchClick(listener, view, it) }
}

private fun dispatchClick(listener: View.OnClickListener, view: View, it: Unit) {
    listener.onClick(view)
}

private fun dispatchFunction(fn: Function1<View, Unit>, view: View, it: Unit) {
    fn.invoke(view)
}
