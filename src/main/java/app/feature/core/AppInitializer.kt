/*
 * Initializes the ad SDK at application start, records a launch, then sets the SDK's initialized
 * flag from whether TelveZo reports a cache available.
 */
package app.feature.core

import android.app.Application
import ads.fragment.AdSdkInitializer
import app.support.UsageTracker
import app.telvezo.TelveZo
import app.feature.mapper.ApplicationInitializer
import com.didi.drouter.annotation.Service

/**
 * Registered with DRouter as an ApplicationInitializer service.
 */
@Service(cache = 0, function = [ApplicationInitializer::class])
class AppInitializer : ApplicationInitializer {

    override fun initialize(application: Application) {
        val instance = AdSdkInitializer.instance
        instance.init(application)
        UsageTracker.recordLaunch()
        // Runs after init, so the flag is set on an SDK that is already initialized.
        instance.setInitialized(TelveZo.instance.isCacheAvailable())
    }
}
