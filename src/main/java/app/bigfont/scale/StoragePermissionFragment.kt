/*
 * Requests storage access and reports the outcome through the activity-scoped GridViewModel's
 * setChecked. On Android R and later, it launches an Intent whose data carries this app's package
 * name, and when that activity returns it re-reads Environment.isExternalStorageManager(). On
 * older versions, it requests two runtime permissions through PermissionChecker and forwards the
 * granted flag. The request starts only from the throttled click wired in onLateInit.
 */
package app.bigfont.scale

import android.annotation.SuppressLint
import android.content.Intent
import android.mhlife.bigver.R
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider

import ads.fragment.Logger2

import app.media.scan.GridViewModel
import app.bigfont.scale.databinding.StoragePermissionBinding
import app.text.decrypt.StringDecrypt
import app.ui.base.BaseFragment
import app.core.ui.viewutil.AdLoader as ViewUtils

import com.b.x.StringDecoder

import app.permission.rx.PermissionChecker

class StoragePermissionFragment : BaseFragment<StoragePermissionBinding, GridViewModel>(R.layout.den)  {
    /**
     * The launcher is registered as a field initializer because registerForActivityResult must be
     * called before the fragment reaches STARTED.
     */
    private val permissionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            val resultCode = result.resultCode
            // The result code doesn't decide the outcome; the permission state is queried again
            // directly. Below R, this callback reports nothing to the view model.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                viewModel.setChecked((Environment.isExternalStorageManager()))
            }
            Logger2.luckStarted.logMessage(data.toString() + StringDecrypt.decrypt2(
                byteArrayOf(),
                43
            ) + resultCode)
        }

    /**
     * The Disposable returned by subscribe is ignored, so the CheckResult lint warning is
     * suppressed.
     */
    @SuppressLint("CheckResult")
    fun requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // When access is already held, nothing is launched and setChecked isn't called, so the
            // view model keeps whatever value it had.
            if (!Environment.isExternalStorageManager()) {
                val intent = Intent(
                    StringDecrypt.decrypt2(
                        byteArrayOf(),
                        147
                    )
                )
                intent.data =
                    Uri.parse(
                        StringDecrypt.decrypt2(
                            byteArrayOf(),
                            175
                        ) +
                                requireActivity().packageName)
                permissionLauncher.launch(intent)
            }
        } else {
            PermissionChecker(this)
                .request(
                    StringDecoder.decodeBytes(byteArrayOf(), 210),
                    StringDecoder.decodeBytes(byteArrayOf(), 39)
                )
                .subscribe { granted: Boolean -> viewModel.setChecked(granted) }
        }
    }

    override fun initViews() {

    }

    override fun onLateInit() {
        ViewUtils.setThrottledClickListener(binding.AdTemplateView) {  requestStoragePermission() }
    }

    override fun createViewModel(): GridViewModel {
        return ViewModelProvider(requireActivity()).get(GridViewModel::class.java)
    }

}
