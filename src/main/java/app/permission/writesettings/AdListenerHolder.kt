package app.permission.writesettings

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.dialog.ViewCacheFragment
import app.text.decrypt.StringDecrypt
import app.ui.binding4.AdDialogBinding
import com.b.x.StringDecoder

class AdListenerHolder : ViewCacheFragment() {
    companion object {
        @JvmStatic
        fun newInstance(): AdListenerHolder {
            return AdListenerHolder().apply {
                val arguments = Bundle()
                this.arguments = arguments
            }
        }
    }

    private lateinit var binding10: AdDialogBinding

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding10 = AdDialogBinding.inflate(inflater, container, false)
        return binding10
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding10.title = StringDecrypt.decrypt2(byteArrayOf(), 204)
        binding10.message = StringDecoder.decode(byteArrayOf(), 8)
        binding10.positiveButton.setOnClickListener {
            submitValue(DialogInterface.BUTTON_POSITIVE)
            dismissAllowingStateLoss()
        }
        binding10.negativeButton.setOnClickListener {
            submitValue(DialogInterface.BUTTON_NEGATIVE)
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }
}
