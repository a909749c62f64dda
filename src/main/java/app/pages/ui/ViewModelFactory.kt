/*
 * Creates AdLoader for ViewModelProvider. Any class that is not AdLoader or one of its supertypes
 * makes create throw IllegalArgumentException.
 */
package app.pages.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.text.decrypt.StringDecrypt

class ViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if(modelClass.isAssignableFrom(AdLoader::class.java)){
            return AdLoader() as T
        }
        throw IllegalArgumentException(StringDecrypt.decrypt(byteArrayOf(), 119))
    }
}
