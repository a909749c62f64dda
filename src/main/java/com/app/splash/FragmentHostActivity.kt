/*
 * Hosts a single ContentFragment chosen by a string extra. The companion start() builds the
 * launching intent and puts the given path into it as an extra. onHostCreate reads an extra,
 * defaulting to an empty string, and passes that value to ConfigStore. It then replaces the
 * window's content view with a ContentFragment built from the same value. onNewIntent reruns this
 * setup.
 */
package com.app.splash

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.feature.host.base.BaseActivity
import fontscale.settings.store.ConfigStore
import app.file.crypto.FragmentNavigator
import app.feature.pages.content.fragment.ContentFragment
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder

/**
 * Host activity for fragment-based navigation
 */
class FragmentHostActivity : BaseActivity() {
    
    override fun onHostCreate(state: Bundle?) {
        // A missing intent or extra yields an empty string, so ConfigStore and the fragment still
        // get a non-null value.
        val data = intent?.getStringExtra(StringDecrypt.decrypt2(byteArrayOf(), 73)) ?: ""
        
        ConfigStore.configure(
            StringDecrypt.decrypt2(byteArrayOf(), 200),
            StringDecoder.decodeBytes(byteArrayOf(), 219) + data
        )
        
        // Replace content with routed fragment
        FragmentNavigator.replace(
            supportFragmentManager,
            ContentFragment.create(StringDecoder.decodeBytes(byteArrayOf(), 242), data),
            android.R.id.content
        )
    }
    
    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        onHostCreate(null)
    }
    
    override fun onHostReady() {}
    override fun onHostPause() {}
    override fun onHostDestroy() {}
    
    companion object {
        @JvmField
        val TAG: String = StringDecrypt.decrypt2(byteArrayOf(), 97)
        
        fun start(context: Context, path: String) {
            val intent = Intent(context, FragmentHostActivity::class.java)
            if (context is Application) {
                // Starting an activity from the Application context requires
                // FLAG_ACTIVITY_NEW_TASK, because there is no existing task to join.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(StringDecrypt.decrypt2(byteArrayOf(), 62), path)
            context.startActivity(intent)
        }
    }
}
