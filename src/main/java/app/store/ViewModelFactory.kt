package app.store

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.text.codec.StringDecoder

class ViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ResourceStore::class.java)) {
            return ResourceStore() as T
        }
        throw IllegalArgumentException(StringDecoder.decodeBytes(byteArrayOf(), 43))
    }
}
