/*
 * Requests a runtime permission and tracks it through LiveData. requestPermission asks through
 * PermissionChecker and reports one boolean to the callback, true only when the permission is
 * granted. In that case it first stores false in shared key-value storage. refreshPermissionState
 * posts the current checkSelfPermission result, but stops updating once true has been seen.
 */
package screen.brightness.permission

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.permission.request.PermissionChecker
import app.permission.request.PermissionResult
import app.storage.kv.KeyValueStoreFacade
import app.text.decrypt.StringDecrypt
import app.viewmodel.BaseViewModel
import io.reactivex.rxjava3.functions.Consumer

class BrightnessPermissionViewModel : BaseViewModel() {

    val brightnessLiveData = MutableLiveData<Int>()
    /**
     * Null means the permission has not been checked yet.
     */
    val writePermissionLiveData = MutableLiveData<Boolean?>(null)

    @SuppressLint("CheckResult")
    fun requestPermission(context: Context, callback: Consumer<Boolean>) {
        // The context must be a FragmentActivity, or the cast throws ClassCastException.
        PermissionChecker(context as FragmentActivity).request(
            StringDecrypt.decrypt2(
                byteArrayOf(),
                81
            )
        )
            .subscribe(
                Consumer { permission: PermissionResult ->
                    if (permission.granted) {
                        // On grant, the stored flag is cleared before the callback is notified.
                        storeBoolean(false)
                        callback.accept(true)
                    } else if (permission.denied) {
                        // A denial, any other outcome and a stream error are all reported as
                        // false.
                        callback.accept(false)
                    } else {
                        callback.accept(false)
                    }
                },
                Consumer { throwable: Throwable? ->
                    callback.accept(false)
                }
            )
    }

    fun checkPermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            StringDecrypt.decrypt2(
                byteArrayOf(),
                100
            )
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun refreshPermissionState(context: Context) {
        // The value latches at true, so a later revocation is never posted. postValue is
        // asynchronous, so a quick second call may still read the old value.
        val lastPermissionState = writePermissionLiveData.getValue()

        if (lastPermissionState == true) {
            return
        }

        writePermissionLiveData.postValue(checkPermission(context))
    }

    fun storeBoolean(open: Boolean) {
        KeyValueStoreFacade.getShared().putBoolean(
            StringDecrypt.decrypt2(
                byteArrayOf(),
                230
            ), open
        )
    }

    companion object {
        /**
         * Runs once when the class is first loaded, and the decoded result is discarded.
         */
        init {
            StringDecrypt.decrypt2(byteArrayOf(), 235)
        }
    }
}
