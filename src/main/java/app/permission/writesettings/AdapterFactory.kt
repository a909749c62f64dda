package app.permission.writesettings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.text.decrypt.StringDecrypt
import app.ui.binding4.ItemStatusBinding
import com.b.x.StringDecoder

class AdapterFactory : BaseFragment<ItemStatusBinding>() {
    companion object {
        @JvmStatic
        fun newInstance(): AdapterFactory {
            return AdapterFactory().apply {
                val arguments = Bundle()
                this.arguments = arguments
            }
        }
    }

    private val viewModel: WriteSettingsViewModel by lazy {
        ViewModelProvider(requireActivity()).get(WriteSettingsViewModel::class.java)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ItemStatusBinding {
        return ItemStatusBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.countView.text = StringDecrypt.decrypt2(byteArrayOf(), 127)
        binding.labelView.text = StringDecoder.decode(byteArrayOf(), 241)
    }

    // Tries each launcher in turn until one of them manages to start an activity.
    private fun launchFirstAvailable(context: Context) {
        val launchers = listOf<ActivityLauncher>(
                object : ActivityLauncher {
                    override fun tryLaunch(context: Context): Boolean {
                        val intent = Intent().apply {
                            setClassName(StringDecoder.decode(byteArrayOf(), 7),
                                    StringDecoder.decode(byteArrayOf(), 149))
                        }
                        return try {
                            this@AdapterFactory.startActivity(intent)
                            true
                        } catch (e: Exception) {
                            false
                        }
                    }
                },
                object : ActivityLauncher {
                    override fun tryLaunch(context: Context): Boolean {
                        val intent = Intent().apply {
                            setClassName(StringDecoder.decode(byteArrayOf(), 75),
                                    StringDecrypt.decrypt2(byteArrayOf(), 73))
                        }
                        return try {
                            this@AdapterFactory.startActivity(intent)
                            true
                        } catch (e: Exception) {
                            false
                        }
                    }
                },
                object : ActivityLauncher {
                    override fun tryLaunch(context: Context): Boolean {
                        return try {
                            this@AdapterFactory.startActivity(Intent(StringDecrypt.decrypt2(byteArrayOf(), 174)))
                            true
                        } catch (e: Exception) {
                            false
                        }
                    }
                }
        )
        for (launcher in launchers) {
            if (launcher.tryLaunch(context)) return
        }
    }

    interface ActivityLauncher {
        fun tryLaunch(context: Context): Boolean
    }
}
