package app.base3

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * The activity base of app.ui.binding3.BaseBindingActivity: creation in steps that subclasses fill in (window, content,
 * views, data, observers).
 */
abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWindow()
        onCreate()
        onLayoutReady()
        initViews(savedInstanceState)
        observeViewModel()
        setupViews()
        initData(savedInstanceState)
    }

    /** Sets the content view. */
    open fun onCreate() {}

    open fun setupWindow() {}

    open fun onLayoutReady() {}

    open fun initViews(savedInstanceState: Bundle?) {}

    open fun observeViewModel() {}

    open fun setupViews() {}

    open fun initData(savedInstanceState: Bundle?) {}
}
