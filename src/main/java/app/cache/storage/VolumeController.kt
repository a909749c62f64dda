package app.cache.storage

import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import app.log2.Logger2 as Log2
import app.text.decrypt.StringDecrypt.Companion.decrypt

import com.b.x.StringDecoder.decodeBytes

import kotlin.math.roundToInt

class VolumeController(val context: Context) : DefaultLifecycleObserver {

    private val audioManager = context.getSystemService(decodeBytes(byteArrayOf(), 182)) as AudioManager
    private val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
    val currentVolume
        get() =
            audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
    private var volumeListener: (Int) -> Unit = {}

    fun setVolumeRatio(ratio: Float = 1f) {
        audioManager.setStreamVolume(
            AudioManager.STREAM_MUSIC,
            (maxVolume * ratio).roundToInt(),
            AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE
        )
        Log2.logLegacyWarn(
            decodeBytes(byteArrayOf(), 239),
            decrypt(byteArrayOf(), 210) + maxVolume + decrypt(byteArrayOf(), 204) + (maxVolume * ratio) + decodeBytes(byteArrayOf(), 106) + (maxVolume * ratio).roundToInt()
        )
    }

    fun setOnVolumeChangeListener(listener: (Int) -> Unit) {
        volumeListener = listener
    }

    fun getMaxVolumeFloat() = maxVolume.toFloat()

    private val observer by lazy {
        object : ContentObserver(Handler(Looper.getMainLooper())) {
            override fun onChange(selfChange: Boolean) {
                super.onChange(selfChange)
                // volume as a percentage of the stream maximum
                val volumePercentage = currentVolume / getMaxVolumeFloat() * 100
                volumeListener(volumePercentage.roundToInt())
                Log2.logLegacyWarn(
                    decrypt(byteArrayOf(), 104),
                    decrypt(byteArrayOf(), 71) + selfChange + decrypt(byteArrayOf(), 138) + maxVolume + decrypt(byteArrayOf(), 234) + currentVolume + decodeBytes(byteArrayOf(), 58) + volumePercentage
                )
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        context.contentResolver.unregisterContentObserver(observer)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        context.contentResolver.registerContentObserver(
            Settings.System.CONTENT_URI, true, observer
        )
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    companion object {
        private val TAG = decrypt(byteArrayOf(), 226)
        private val SERVICE_KEY = decodeBytes(byteArrayOf(), 195)
    }
}
