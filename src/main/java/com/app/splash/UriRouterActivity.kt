/*
 * Reads the path and query of the launching intent's URI and hands them to a router. An empty path
 * is only logged, and the activity then finishes. Otherwise the link is reported to EventTracker
 * and the path is split into segments. With at least three segments, the second is matched against
 * RouteType names; on a match, ARouter is sent to a fixed target with the route name, the third
 * segment and the query. Shorter paths go to DeepLinkRouter, whose callback navigates through
 * FragmentRouter when it yields a non-empty route.
 */
package com.app.splash

import app.base.RxActivity
import app.router.fragment.FragmentRouter
import app.framework.android.common.base.storage.prefs.KeyValueStore
import app.log2.Logger2
import app.telvezo.EventTracker
import app.link.routing.DeepLinkRouter
import app.link.core.routing.deeplink.RouteType
import com.alibaba.android.arouter.launcher.ARouter as Router2
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder

/**
 * Handles URI-based routing for deep links
 */
class UriRouterActivity : RxActivity() {
    
    companion object {
        /**
         * This is a getter with no backing field, so each use looks the tagged logger up again.
         */
        private val router: Logger2.TagLogger
            get() = Logger2.getLoggerFor(StringDecrypt.decrypt2(byteArrayOf(), 128))
    }
    
    override fun onSetup() {
        val path = intent.data?.path
        val query = intent.data?.query
        
        if (path.isNullOrEmpty()) {
            router.logNotice(StringDecrypt.decrypt2(byteArrayOf(), 46))
            finish()
            return
        }
        
        // Report the incoming link
        EventTracker.trackEvent(
            StringDecrypt.decrypt2(byteArrayOf(), 130),
            mapOf(StringDecoder.decodeBytes(byteArrayOf(), 75) to StringDecoder.decodeBytes(byteArrayOf(), 28))
        )
        
        router.logVerbose(StringDecrypt.decrypt2(byteArrayOf(), 75) + path)
        
        // Parse path segments
        val segments = path.split(StringDecoder.decodeBytes(byteArrayOf(), 233))
        
        // Index 1 is compared with route names and index 2 is passed on as an argument, so at
        // least three segments are needed. Any segments after the third are ignored.
        if (segments.size >= 3) {
            router.logVerbose(StringDecrypt.decrypt2(byteArrayOf(), 18) + segments[1] + StringDecrypt.decrypt2(byteArrayOf(), 150) + segments[2])
            
            // Find matching route type
            val routeType = RouteType.values().find { it.routeName() == segments[1] }
            
            if (routeType != null) {
                // Navigate with the matched route type
                Router2.getInstance()
                    .build(StringDecoder.decodeBytes(byteArrayOf(), 136))
                    .withString(StringDecoder.decodeBytes(byteArrayOf(), 216), routeType.routeName())
                    .withString(StringDecrypt.decrypt2(byteArrayOf(), 141), segments[2])
                    .withString(StringDecoder.decodeBytes(byteArrayOf(), 230), query)
                    .navigation()
                
                finish()
            } else {
                router.logVerbose(StringDecoder.decodeBytes(byteArrayOf(), 126) + path)
                finish()
            }
        } else {
            // Resolve other paths through the deep link router
            DeepLinkRouter.getInstance().resolve(path, query) { route ->
                if (route.isNotEmpty()) {
                    // Store the flag before leaving this screen
                    KeyValueStore.getInstance().put(StringDecrypt.decrypt2(byteArrayOf(), 202), true)
                    
                    // Navigate to resolved route
                    val fragmentRouter = FragmentRouter(this@UriRouterActivity)
                    // finish() is called before navigation, which receives the FragmentRouter's
                    // base context instead of this activity. When the route is empty, this branch
                    // is skipped and the activity stays open.
                    fragmentRouter.router().build(route).apply {
                        finish()
                        navigation(fragmentRouter.baseContext)
                    }
                }
            }
        }
    }
}
