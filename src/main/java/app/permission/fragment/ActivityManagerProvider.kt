/*
 * Implements a no-argument function that returns the ActivityManager, fetched as a system service
 * through the service passed in.
 */
package app.permission.fragment

import android.app.ActivityManager
import com.b.x.StringDecoder

class ActivityManagerProvider(
    val service: RippleWallpaperService
) : Function0<ActivityManager> {

    override fun invoke(): ActivityManager {
        return service.getSystemService(StringDecoder.decode(byteArrayOf(), 230)) as ActivityManager
    }
}
