package app.bootstrap2

import app.ads.sdk.impl.support.ManagedSession

/** How many ready ads a placement holds. */
object CodeLookup {
    @JvmStatic
    fun lookupCount(placement: String): Int = ManagedSession.Pool.of(placement).readyCount()

    /** The ready ads that a placement still holds for the host that shows them. */
    @JvmStatic
    fun lookupCode(placement: String, hostName: String): Int = lookupCount(placement)
}
