package app.guide.dialog

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.mhlife.bigver.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding

import com.b.x.StringDecoder

import app.dialog.ViewCacheFragment
import app.storage.ColorSpanFormatter
import app.text.util.SpanTextHelper
import app.text.decrypt.StringDecrypt
import app.recycle.bin.model.entity.RecycledItem
import app.download.queue.TaskQueue
import app.download.queue.worker.QueueTaskProvider
import app.ui.widget.view.layout.util.drawable.BackgroundDrawable
import app.data.repository2.binding.DialogBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SelectionDialog : ViewCacheFragment() {

    private var listener: Listener? = null
    private lateinit var binding12: DialogBinding
    private val items = mutableListOf<RecycledItem>()
    private var category = ""

    companion object {
        @JvmField
        val imageQuality =
            StringDecoder.decode(byteArrayOf(), 235)

        fun newInstance(): SelectionDialog {
            return SelectionDialog()
        }

        @JvmField
        val Evaluator =
            StringDecoder.decode(byteArrayOf(), 40)
    }

    interface Listener {
        fun onConfirm()
        fun onDismiss()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        binding12 = DialogBinding.inflate(inflater, container, false)
        setupViews()
        return binding12
    }

    private fun setupViews() {
        when (category) {
            StringDecrypt.decode(byteArrayOf(), 15) -> {
                showProgress()
            }

            StringDecrypt.decode(byteArrayOf(), 228) -> {
                showEmptyState()
            }
        }

        binding12.closeButton.setOnClickListener { dismiss() }

        binding12.sendButton.setOnClickListener {
            // Queue every item off the main thread, then notify and close on the main thread
            GlobalScope.launch(Dispatchers.IO) {
                items.forEach { itemURI ->
                    TaskQueue.get().enqueue(QueueTaskProvider(itemURI).createTransformer())
                }

                withContext(Dispatchers.Main) {
                    listener?.onDismiss()
                    dismiss()
                }
            }
        }

        binding12.cancelButton.setOnClickListener {
            listener?.onConfirm()
            dismiss()
        }

        if (items.isEmpty()) return

        setCurrentCount(items.size, items[0].getMimeType()!!)
    }

    private fun showEmptyState() {
        binding12.emptyView.visibility = View.VISIBLE
        binding12.progressView.visibility = View.GONE
    }

    private fun setCurrentCount(count: Int, mimeType: String) {
        val fileType =
            if (mimeType.startsWith(StringDecoder.decode(byteArrayOf(), 237)))
                getString(R.string.ia1)
            else
                getString(R.string.ava)

        val fileType02 =
            if (mimeType.startsWith(StringDecrypt.decode(byteArrayOf(), 64)))
                getString(R.string.d0a)
            else
                getString(R.string.tg5)

        val title = String.format(getString(R.string.qb5), fileType02)
        binding12.titleText.text = title

        val subtitle = String.format(getString(R.string.amd), fileType02)
        binding12.subtitleText.text = subtitle

        val fmt = ColorSpanFormatter()
        val countTextRegular =
            String.format(
                getString(R.string.e68),
                "$count$fileType"
            )

        val countText =
            SpanTextHelper.highlightWordsPlain(
                countTextRegular,
                arrayOf("$count$fileType"),
                Color.parseColor(StringDecoder.decode(byteArrayOf(), 255))
            )

        val hintTextRegular =
            String.format(getString(R.string.u8u), "$count$fileType")

        val hintText =
            SpanTextHelper.highlightWordsPlain(
                hintTextRegular,
                arrayOf("$count$fileType"),
                Color.parseColor(StringDecoder.decode(byteArrayOf(), 228))
            )


        binding12.countText.text = countText
        binding12.hintText.text = hintText
    }

    private fun showProgress() {
        binding12.progressView.visibility = View.VISIBLE
        binding12.emptyView.visibility = View.GONE
    }

    fun setData(uris: List<RecycledItem>?, category: String) {
        this.category = category
        items.clear()
        uris?.let { items.addAll(it) }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun getBackgroundDrawable(): Drawable? {
        return BackgroundDrawable(context, Color.TRANSPARENT)
    }

    override fun clearViewCache() = Unit
}
