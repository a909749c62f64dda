/*
 * Creates the AdLoader view model with a new Repository and throws IllegalArgumentException for
 * any class that AdLoader cannot be assigned to.
 */
package app.tabs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.data.Repository

class ViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes for AdLoader or any supertype of it, which makes the unchecked cast to T hold.
        if (!modelClass.isAssignableFrom(AdLoader::class.java)) {
            throw IllegalArgumentException(
                com.b.x.StringDecoder.decodeBytes(
                    byteArrayOf(),
                    184
                )
            )
        }
        return AdLoader(Repository()) as T
    }
}
