package androidx.fragment.app

import android.os.Bundle

/** Drops the fragments' saved state from an activity's saved state, so that they are created anew, not restored. */
object ExposeXApp {
    private const val FRAGMENTS_KEY = "android:support:fragments"
    private const val REGISTRY_KEY = "androidx.lifecycle.BundlableSavedStateRegistry.key"

    @JvmStatic
    fun removeSaveInstance(outState: Bundle) {
        outState.remove(FRAGMENTS_KEY)
        outState.getBundle(REGISTRY_KEY)?.remove(FRAGMENTS_KEY)
    }
}
