package app.binding.layout5

import android.content.Context
import android.content.Intent
import android.os.Build
import app.consent2.ServiceRegistry
import app.notify.permission.FeatureFlags
import app.notify.permission.NotificationGate
import app.route.hub.ContextHandler
import com.fenmelin.cog.TabbedActivity

/**
 * Notification checks backed by lazily resolved services; also opens [TabbedActivity].
 */
class NotificationPermissionHandler : ContextHandler {
    
    private val checkerLazy = lazy { 
        ServiceRegistry.resolve(FeatureFlags::class.java) 
    }
    private val helperLazy = lazy {
        ServiceRegistry.resolve(NotificationGate::class.java)
    }
    
    private val checker: FeatureFlags? get() = checkerLazy.value
    private val helper: NotificationGate? get() = helperLazy.value
    
    private val grantedCode = 0
    private val deniedCode = -1
    
    override fun getPrimaryResult(context: Context): Int {
        val permissionHelper = helper ?: return deniedCode
        
        // On API 33 and above the enabled check is skipped
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionHelper.refresh()
            return grantedCode
        }
        
        // Below API 33 notifications must already be enabled
        val enabled = permissionHelper.isNotificationsEnabled(context)
        if (!enabled) return deniedCode
        
        permissionHelper.refresh()
        return grantedCode
    }
    
    override fun shouldRetry(context: Context): Boolean {
        return checker?.isEnabled(context) ?: false
    }
    
    override fun getFallbackResult(context: Context): Int {
        val checker = this.checker ?: return deniedCode
        
        if (!checker.isEnabled(context)) {
            return deniedCode
        }
        
        val canRequest = checker.getVariant(context)
        val numericValue = canRequest
        
        return if (numericValue > 0) {
            grantedCode
        } else {
            deniedCode
        }
    }
    
    override fun onIntentStarted(context: Context, originalIntent: android.content.Intent?): Int {
        val intent = android.content.Intent(context, TabbedActivity::class.java)
        if (originalIntent?.data != null) {
            intent.data = originalIntent.data
        }
        context.startActivity(intent)
        return 0
    }
    
    override fun onIntentFinished(context: Context, fallbackIntent: android.content.Intent?): Int {
        val checker = this.checker ?: return deniedCode
        return if (checker.isEnabled(context)) {
            deniedCode
        } else {
            checker.enable(context)
            grantedCode
        }
    }
}
