/*
 * Builds AdLoader instances, each with its own new ProgressRepository, for the ViewModelProvider
 * in LoadingFragment. Any requested class not assignable from AdLoader is rejected with an
 * IllegalArgumentException.
 */
package app.progress.viewmodel.picker.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.progress.repository.ProgressRepository
import com.strings.decoder.StringDecoder

class ViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(AdLoader::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return AdLoader(
                ProgressRepository()

            ) as T
        }
        throw IllegalArgumentException(StringDecoder.decodeBytes(byteArrayOf(),214))
    }
}
