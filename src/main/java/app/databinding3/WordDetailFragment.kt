package app.databinding3

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.mhlife.bigver.R
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import androidx.core.view.drawToBitmap
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.cache.MemoryCache
import app.ui.base.BaseFragment
import app.core.ui.view.setThrottledClickListener
import app.viewmodel.DefaultViewModel
import app.feature.dayword.databinding.WordDetailBinding
import app.permission.rx.PermissionChecker
import app.text.decrypt.StringDecrypt
import app.log2.Logger2
import com.didi.drouter.annotation.Router
import com.support.text.StringDecoder
import io.reactivex.rxjava3.functions.Consumer
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Router(path = "/common/day_word01/detail")
class WordDetailFragment : BaseFragment<WordDetailBinding, DefaultViewModel>(R.layout.fragment_word_detail) {
    override fun initViews() {
        setupToolbar()
        loadCachedData()
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            backIconColor = Color.WHITE
            // Back closes the whole hosting activity, not just this fragment.
            setOnBackListener { requireActivity().finish() }
        }
    }

    private fun loadCachedData() {
        val cache = MemoryCache.getInstance()
        // When the cache has no entry for the key, or holds a value of another type, nothing is
        // set and the views keep their layout defaults.
        cache.get(StringDecoder.decode(byteArrayOf(), 64))?.let { item ->
            if (item is IconItem) {
                // count is passed as a drawable resource id, so it must hold a valid resource id.
                binding.icon.setImageResource(item.count)
                
                // One Calendar instance feeds all three fields, so both formatted strings and the
                // day number describe the same moment.
                val calendar = Calendar.getInstance()
                val englishDate = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 205), Locale.ENGLISH).format(calendar.time)
                val localDate = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 187), Locale.ENGLISH).format(calendar.time)
                // DAY_OF_MONTH runs from 1 to 31, e.g. the seventh gives 7, shown unpadded by
                // toString.
                val day = calendar.get(Calendar.DAY_OF_MONTH)

                with(binding) {
                    englishDateText.text = englishDate
                    localDateText.text = localDate
                    dayText.text = day.toString()
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun onLateInit() {
        binding.saveButton.setThrottledClickListener {
            // If the permission is already granted, the screenshot is saved at once; otherwise a
            // dialog comes first, and the screenshot is saved only if that later request succeeds.
            requestPermissionThen { granted ->
                if (!granted) {
                    // Show the dialog first; a result of 1 leads to the actual permission request
                    ActionPanelHolder().observeResult(childFragmentManager, "").subscribe {
                        if (it == 1) requestPermissions {
                            if (it) saveScreenshot()
                        }
                    }
                } else {
                    saveScreenshot()
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    fun requestPermissions(block: Consumer<Boolean>) {
        // Spreads the API-dependent array into the vararg request and forwards each emitted
        // boolean to block; the subscription is not kept, hence the CheckResult suppression.
        PermissionChecker(this).request(
            *if (Build.VERSION.SDK_INT >= 33) {
                arrayOf<String>()
            } else {
                arrayOf<String>()
            }
        ).subscribe { granted ->
            block.accept(granted)
        }
    }

    /**
     * Unlike requestPermissions, this shows nothing: it checks one permission chosen by API level
     * and hands the result to block synchronously.
     */
    fun requestPermissionThen(block: (granted: Boolean) -> Unit) {
        PermissionChecker(this).isGranted(
            if (Build.VERSION.SDK_INT >= 33) {
                StringDecoder.decode(byteArrayOf(), 27)
            } else {
                StringDecrypt.decrypt(byteArrayOf(), 103)
            }
        ).let(block)
    }

    fun saveScreenshot() {
        lifecycleScope.launch(Dispatchers.IO) {
            val bitmap = withContext(Dispatchers.IO) {
                // drawToBitmap renders the content layout's current drawing into a new bitmap the
                // size of the view.
                binding.contentLayout.drawToBitmap()
            }

            // saveBitmap recycles this bitmap after writing it, so it must not be used again.
            saveBitmap(requireActivity(), bitmap)
        }
    }

    // Writes the bitmap as PNG into a new media store entry and announces it with a broadcast
    suspend fun saveBitmap(context: Context, bitmap: Bitmap) {
        withContext(Dispatchers.IO) {
            try {
                // The display name is a prefix, the current millisecond timestamp and a suffix, so
                // each save gets a distinct name.
                val uri = insertImage(
                    context,
                    "${StringDecoder.decode(byteArrayOf(), 138)}${System.currentTimeMillis()}${StringDecoder.decode(byteArrayOf(), 85)}", null
                )
                // A null uri means the insert returned no row; that case is only logged, and the
                // user sees no toast.
                if (uri != null) {
                    val pfd = context.contentResolver.openFileDescriptor(uri, StringDecoder.decode(byteArrayOf(), 66))
                    val fos = FileOutputStream(pfd!!.fileDescriptor)
                    // PNG compression is lossless, so the quality value of 100 does not change the
                    // output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                    fos.flush()
                    fos.close()
                    bitmap.recycle()
                    requireActivity().sendBroadcast(Intent(StringDecrypt.decrypt(byteArrayOf(), 97), uri))

                    // Toasts must be shown on the main thread, hence the switch away from IO.
                    withContext(Dispatchers.Main) {
                        Toast.makeText(requireContext(), StringDecrypt.decrypt(byteArrayOf(), 60), Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Logger2.logLegacyDebugInfo(
                        StringDecrypt.decrypt(byteArrayOf(), 66),
                        StringDecoder.decode(byteArrayOf(), 193),
                    )
                }
            } catch (e: Exception) {
                // Any failure, such as a null descriptor or a call made after the fragment has
                // detached, is only printed, and the user gets no message.
                e.printStackTrace()
            }
        }
    }

    /**
     * Builds the row values: the display name, a description that may be null, and the time in
     * seconds, e.g. 1700000000123 ms becomes 1700000000.
     */
    fun insertImage(context: Context, displayName: String, description: String?): Uri? {
        val values = ContentValues().apply {
            put(StringDecoder.decode(byteArrayOf(), 226), displayName)
            put(StringDecoder.decode(byteArrayOf(), 165), description)
            put(StringDecrypt.decrypt(byteArrayOf(), 152), System.currentTimeMillis() / 1000)

            // From API 29 one more column is set to the Pictures directory name; earlier versions
            // leave it out.
            if (Build.VERSION.SDK_INT >= 29) {
                put(StringDecoder.decode(byteArrayOf(), 246), Environment.DIRECTORY_PICTURES)
            }
        }

        // Returns the new row's uri, or null; the row exists before any bytes are written, and
        // saveBitmap then fills it through a file descriptor.
        return context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
    }

    /**
     * The view model is scoped to this fragment, so it lives as long as the fragment does.
     */
    override fun createViewModel(): DefaultViewModel = ViewModelProvider(this)[DefaultViewModel::class.java]
}
