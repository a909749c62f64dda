/*
 * Creates the GridViewModel with a new StatusCardLoader and rejects any requested class that
 * GridViewModel cannot be assigned to.
 */
package app.settings.toggle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.menu.card.StatusCardLoader
import com.codec.strings.StringDecoder

class ViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        if (!modelClass.isAssignableFrom(
                GridViewModel::class.java
            )
        ) {
            throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 158))
        }
        // The cast holds because the check above ensures that GridViewModel is a T.
        return GridViewModel(
            StatusCardLoader()
        ) as T
    }
}
