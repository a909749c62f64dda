package app.permission.runtime

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import io.reactivex.rxjava3.core.Observable

/** Asks for one runtime permission and tells whether it was granted, denied or denied for good. */
class PermissionChecker private constructor(private val checker: app.permission.rx.PermissionChecker) {
    constructor(activity: FragmentActivity) : this(app.permission.rx.PermissionChecker(activity))
    constructor(fragment: Fragment) : this(app.permission.rx.PermissionChecker(fragment))

    fun requestPermission(permission: String): Observable<PermissionResult> = checker.requestEach(permission)
}
