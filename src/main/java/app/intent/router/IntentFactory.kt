/*
 * Builds navigation Intents for a numeric id. createIntent joins decoded parts, the package name
 * and the id into a URI string, has UriLauncher turn it into an Intent, and then points that
 * Intent at UriRouterActivity.
 */
package app.intent.router

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.core.binding.UriLauncher
import app.intent.api.IntentProvider
import app.text.decrypt.StringDecrypt
import com.app.splash.UriRouterActivity
import com.text.codec.StringDecoder
import com.didi.drouter.annotation.Service

/**
 * 按 id 生成跳转用的 Intent
 */
@Service(cache = 2, function = [IntentProvider::class])
class IntentFactory : IntentProvider {

    companion object {

        /**
         * Passed to UriLauncher as its callback when building intents.
         */
        @JvmStatic
        fun handleUri(uri: Uri?) {
        }
    }

    override fun createIntent(context: Context, webId: Int): Intent? {
        // 地址由解码前缀、包名、解码片段和 id 拼接而成
        val uri = StringDecoder.decodeBytes(byteArrayOf(), 0xc7) +
                  context.packageName +
                  StringDecrypt.decrypt2(byteArrayOf(), 0x5f) +
                  webId

        return UriLauncher { uri ->
            handleUri(uri)
        }.buildIntent(uri, context.applicationContext)
                ?.apply {
                    // The action joins id and current time, so id 7 at time 1000 gives "7-1000".
                    // Because of this, Intent.filterEquals treats intents built at different times
                    // as distinct.
                    action = "$webId-${System.currentTimeMillis()}"
                    // Explicitly targets UriRouterActivity whatever the built Intent held. A null
                    // from buildIntent skips this block and is returned as null.
                    setClass(context, UriRouterActivity::class.java)
                }
    }
}
