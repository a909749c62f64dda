/*
 * Lets a ViewModelProvider build AnimationLoader, the only model this factory creates.
 */
package app.lottie.playback

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.b.x.StringDecoder

class ProgressViewModelFactory : ViewModelProvider.Factory {
  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    // True for AnimationLoader or any of its supertypes, such as ViewModel itself.
    if (modelClass.isAssignableFrom(AnimationLoader::class.java)) {
      return AnimationLoader() as T
    }
    throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 175))
  }
}
