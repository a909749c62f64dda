package app.common.ui.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** The base of the binding pages ([BaseBindingActivity]): once created, the page sets itself up. */
abstract class AdTemplateView : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWebView()
    }

    abstract fun setupWebView()
}
