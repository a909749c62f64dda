package app.progress.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.databinding4.runner.TaskRunner
import app.text.decrypt.StringDecrypt

class ProgressViewModelFactory: ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(LoadingViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return LoadingViewModel(TaskRunner()) as T
        }
        throw IllegalArgumentException(StringDecrypt.decrypt2(byteArrayOf(), 6))
    }
}
