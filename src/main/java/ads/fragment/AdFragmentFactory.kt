package ads.fragment

import android.app.Application
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.bootstrap.Bootstrap
import app.ui.util2.FragmentSwitcher
import com.text.codec.StringDecoder

object AdFragmentFactory {

@Suppress("KotlinConstantConditions")
fun createFragment(context: Context, fragmentName: String): Fragment? {
    return try {
        var fragment: Fragment? = null
        Bootstrap.createRequest(fragmentName).load(context) { result ->
            fragment = result.fragment
        }
        fragment
    } catch (e : Exception){
        Logger2.logError(StringDecoder.decode(byteArrayOf(), 180) + e.message)
        null
    }
}

@Suppress("KotlinConstantConditions")
fun showFragment(fm: FragmentManager, containerId: Int, fragment: Fragment?) {
    val currentFragment = fm.findFragmentById(containerId) ?: fragment ?: return
    FragmentSwitcher.showFragment(fm, currentFragment, containerId)
}

fun getApplication() :Application = AdSdkInitializer.application

val application: Application
    @JvmName("application") get() = AdSdkInitializer.application
}
