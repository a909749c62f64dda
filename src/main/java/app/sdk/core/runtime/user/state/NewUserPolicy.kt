package app.sdk.core.runtime.user.state

import app.ads.sdk.core.time.util.TimeWindowUtil
import java.util.Calendar

/** A user is new on the day of the install. */
object NewUserPolicy {
    /** (installed today, now) */
    @JvmStatic
    fun evaluate(installTime: Long): Pair<Boolean, Calendar> = TimeWindowUtil.instance.checkSameDay(installTime)
}
