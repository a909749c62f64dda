/*
 * Four boolean flags with two fixed implementations: one answers false to every flag and the other
 * answers true. The companion creates each implementation on first request and then returns the
 * same instance.
 */
package app.route.hub

interface FeatureFlags {
    fun isEnabled(): Boolean
    fun isAllowed(): Boolean
    fun isReady(): Boolean
    fun isVisible(): Boolean

    companion object FlagsProvider {
        /**
         * Kotlin lazy synchronizes by default, so concurrent first calls still get one instance.
         */
        private val disabledLazy: Lazy<DisabledFlags> = lazy { DisabledFlags() }
        private val enabledLazy: Lazy<EnabledFlags> = lazy { EnabledFlags() }

        fun getDisabled(): FeatureFlags {
            return disabledLazy.value
        }

        fun getEnabled(): FeatureFlags {
            return enabledLazy.value
        }
    }

    class DisabledFlags : FeatureFlags {
        override fun isEnabled(): Boolean = false
        override fun isAllowed(): Boolean = false
        override fun isReady(): Boolean = false
        override fun isVisible(): Boolean = false
    }

    class EnabledFlags : FeatureFlags {
        override fun isEnabled(): Boolean = true
        override fun isAllowed(): Boolean = true
        override fun isReady(): Boolean = true
        override fun isVisible(): Boolean = true
    }
}
