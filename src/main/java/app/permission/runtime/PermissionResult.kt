package app.permission.runtime

/** The answer for one runtime permission: granted, or denied, and then whether the system asks again. */
class PermissionResult(
    val name: String,
    val granted: Boolean,
    val shouldShowRationale: Boolean = false
) {
    val denied: Boolean
        get() = !granted

    /** Denied with "don't ask again": only the app's settings page can grant it now. */
    val permanentlyDenied: Boolean
        get() = !granted && !shouldShowRationale
}
