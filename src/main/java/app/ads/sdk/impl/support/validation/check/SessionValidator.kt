package app.ads.sdk.impl.support.validation.check

import app.ads.sdk.impl.support.ManagedSession

/** Checks that a session may show an ad: it has a placement, and it has not been released. */
class SessionValidator private constructor() {

    class Result(private val valid: Boolean, private val message: String) {
        fun isValid(): Boolean = valid
        fun message(): String = message
    }

    fun validate(session: ManagedSession): Result = when {
        session.getAdUnitId().isEmpty() -> Result(false, "no placement")
        session.isReleased() -> Result(false, "released")
        else -> Result(true, "")
    }

    companion object {
        private val shared by lazy { SessionValidator() }

        @JvmStatic
        fun getInstance(): SessionValidator = shared
    }
}
