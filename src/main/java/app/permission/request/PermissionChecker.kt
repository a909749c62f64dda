package app.permission.request

import androidx.fragment.app.FragmentActivity
import io.reactivex.rxjava3.core.Observable

/** Asks for runtime permissions and gives the answer for each. */
class PermissionChecker(activity: FragmentActivity) {
    private val checker = app.permission.rx.PermissionChecker(activity)

    fun request(vararg permissions: String): Observable<PermissionResult> = checker.requestEach(*permissions)
}
