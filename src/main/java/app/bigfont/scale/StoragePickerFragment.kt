/*
 * Picks what to show in a child container based on storage access: a grid when access is
 * available, a permission screen otherwise. initViews checks access by SDK level, then showPicker
 * or showEmptyPicker swaps the child fragment and sets the title to match. When the
 * activity-scoped GridViewModel later reports checked as true, onViewReady switches to the grid.
 * The back button finishes the host activity.
 */
package app.bigfont.scale

import android.content.pm.PackageManager
import android.mhlife.bigver.R
import android.os.Build
import android.os.Environment
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.media.scan.GridViewModel
import app.media.scan.binding.PickerBinding
import app.text.decrypt.StringDecrypt
import app.ui.base.BaseFragment
import app.ui.util2.FragmentSwitcher
import app.bigfont.ui.viewutil.setThrottledClickListener
import com.b.x.StringDecoder
import com.didi.drouter.annotation.Router

/**
 * Storage access fragment.
 * Shows either GridFragment (full access) or StoragePermissionFragment (denied).
 */
@Router(path = "")
class StoragePickerFragment :
    BaseFragment<PickerBinding, GridViewModel>(
        R.layout.wng
    ) {

    override fun getStatusBarLight(): Boolean? = true

    /**
     * Lazy, so each child fragment is created at most once per instance of this fragment and
     * reused across switches.
     */
    private val gridFragment: GridFragment by lazy { GridFragment() }
    private val permissionFragment: StoragePermissionFragment by lazy { StoragePermissionFragment() }

    override fun onViewReady() {

        // Only true acts; false leaves the current child in place.
        viewModel.checked.observe(viewLifecycleOwner) {
            if (it) {
                showPicker()
            }
        }

    }

    /**
     * Scoped to the activity, so fragments of the same activity share this instance and its
     * checked flag.
     */
    override fun createViewModel(): GridViewModel =
        ViewModelProvider(requireActivity()).get(GridViewModel::class.java)

    override fun initViews() {

        // реальная проверка состояния доступа
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11+
            if (!Environment.isExternalStorageManager()) {
                // On Android 11 and above, all-files access decides the screen, not a runtime
                // permission.
                showEmptyPicker()
            } else {
                showPicker()
            }
        } else {
            // Android 10 и ниже
            val permission = StringDecrypt.decrypt(byteArrayOf(), 174)
            // Below Android 11, the runtime permission named by the decrypted string decides.
            val granted = ContextCompat.checkSelfPermission(requireActivity(), permission) == PackageManager.PERMISSION_GRANTED
            if (granted) {
                showPicker()
            } else {
                showEmptyPicker()
            }
        }
    }

    private fun showPicker() {
        FragmentSwitcher.showFragment(
            fragmentManager = childFragmentManager,
            fragment = gridFragment,
            containerId = binding.container.id,
            tag = StringDecoder.decode(byteArrayOf(), 40)
        )
        binding.textTitle.text = StringDecrypt.decrypt(byteArrayOf(), 106)
    }

    override fun onLateInit() {
        binding.buttonBack.setThrottledClickListener {
            requireActivity().finish()
        }
    }

    private fun showEmptyPicker() {
        FragmentSwitcher.showFragment(
            fragmentManager = childFragmentManager,
            fragment = permissionFragment,
            containerId = binding.container.id,
            tag = StringDecoder.decode(byteArrayOf(), 118)
        )
        // Clearing the title keeps the grid's title from staying on the permission screen.
        binding.textTitle.text = ""
    }

}
