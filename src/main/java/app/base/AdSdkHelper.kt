package app.base

import android.util.Log
import io.reactivex.rxjava3.functions.Consumer

/** RxJava's global error handler: an error that no subscriber took is logged instead of ending the process. */
class AdSdkHelper : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Log.w(javaClass.simpleName, error)
    }
}
