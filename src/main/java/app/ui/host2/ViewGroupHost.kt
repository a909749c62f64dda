package app.ui.host2

import android.app.Activity
import android.view.ViewGroup
import app.text.decrypt.StringDecrypt

class ViewGroupHost(private val group: ViewGroup) : app.ui.host.ActivityHost {

    override fun getActivity(): Activity? = null

    override fun getParent(): ViewGroup? = group

    override fun onResult(value: Any) {
        bound = value
    }

    override fun isHandled(o: Any): Boolean = bound == o
    override fun close(){}

    private var bound: Any? = null

    companion object {
        val label = StringDecrypt.decrypt2(byteArrayOf(), 237)
    }
}
