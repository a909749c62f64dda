/*
 * Extension helpers that wrap a view in a ContentWrapperLayout at its old position, set text by id
 * while printing exceptions, inflate layouts, check connectivity, run blocks on the main thread
 * and attach debounced click listeners. The fragment variant removes its wrapper on ON_DESTROY
 * through an observer that unregisters itself after firing.
 */
package app.ui.util3

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import app.lifecycle.LifecycleAwareComponent
import app.lifecycle.LifecycleDefaults
import app.text.decrypt.StringDecrypt
import com.text.codec.StringDecoder

import java.util.concurrent.TimeUnit

// Puts this view inside a ContentWrapperLayout that takes its place in the parent,
// or returns the wrapper it already sits in.
fun View.wrapViewInContainer(): ContentWrapperLayout {
    // A second call on the same view returns the existing wrapper instead of nesting another one.
    if (this.parent is ContentWrapperLayout) {
        return this.parent as ContentWrapperLayout
    }
    // Children of these adapter-driven parents are not wrapped, and the exception message includes
    // the view's toString.
    if (this.parent is ViewPager || this.parent is RecyclerView) {
        throw UnsupportedOperationException(
            StringDecoder.decode(byteArrayOf(), 205) + this + StringDecrypt.decrypt(byteArrayOf(), 181)
        )
    }
    val group = this.parent as ViewGroup
    // Index and layout params are read before removal so the wrapper takes exactly the view's slot
    // and size in the parent.
    val index = group.indexOfChild(this)
    val params = this.layoutParams
    val wrapper = ContentWrapperLayout(this.context)
    // The wrapper reuses the view's id, so a lookup by that id from the parent can now find the
    // wrapper before the view.
    wrapper.id = this.id
    group.removeView(this)
    group.addView(wrapper, index, params)
    wrapper.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    wrapper.content = this
    return wrapper
}

fun Activity.wrapActivityContent(): ContentWrapperLayout {
    val contentView = this.findViewById<View>(android.R.id.content)
    // Wraps the first child of the content frame, which is the root of the layout set with
    // setContentView.
    return (contentView as ViewGroup).getChildAt(0).wrapViewInContainer()
}

fun Fragment.wrapFragmentView(): ContentWrapperLayout {
    // Throws if the fragment has no view yet, so call this after onCreateView.
    val wrapper = this.view!!.wrapViewInContainer()
    val fragment = this
    val lifecycle: Lifecycle = fragment.lifecycle
    LifecycleDefaults.addObserver(
        lifecycle,
        object : LifecycleAwareComponent {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    (wrapper.parent as ViewGroup).removeView(wrapper)
                    val currentLifecycle: Lifecycle = fragment.lifecycle
                    LifecycleDefaults.removeObserver(
                        currentLifecycle,
                        this
                    )
                }
            }
        }
    )
    return wrapper
}

fun Activity.setTextInActivity(@IdRes id:Int,text:String){
    try {
        val txtV2 = this.findViewById<TextView>(id)
        txtV2?.text = text
    }catch (e:Exception){
        e.printStackTrace()
    }
}

fun Context.inflate(@LayoutRes id: Int, group: ViewGroup, flag: Boolean): View {
    return LayoutInflater.from(this).inflate(id, group, flag)
}

/**
 * Returns false for a null context or when there is no active network.
 */
fun Context?.isNetworkAvailable() : Boolean {
    // Get the Connectivity Manager
    return this?.let {
        val connectivityManager = it.getSystemService(StringDecoder.decode(byteArrayOf(), 119)) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        // Check for connection
        networkInfo?.isAvailable?: false
    }?: false
}

inline fun runOnMainThread(crossinline block : () -> Unit){
    // On the main thread the block runs synchronously; otherwise it is posted and runs later.
    if (Looper.myLooper() == Looper.getMainLooper()){
        block.invoke()
    }else{
        Handler(Looper.getMainLooper()).post(object :Runnable{
            override fun run() {
                block.invoke()
            }
        })
    }
}

/**
 * Any exception from the lookup is printed and turned into null.
 */
inline fun <reified T: View> View.findViewSafely(@IdRes id: Int): T? {
    return try {
        this.findViewById<T>(id)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun View.setDebouncedClickListener(delay: Long = 500L,unit : TimeUnit = TimeUnit.MILLISECONDS, action: (View) -> Unit) {
    // Each call installs a fresh listener, so the debounce timer starts over.
    this.setOnClickListener(DebouncedClickListener(delay = delay, timeUnit = unit, action = action))
}

fun View.setTextInView(@IdRes id:Int,text:String){
    try {
        val txtV2 = this.findViewById<TextView>(id)
        txtV2?.text = text
    }catch (e:Exception){
        e.printStackTrace()
    }
}
