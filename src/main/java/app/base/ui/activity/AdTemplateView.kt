package app.base.ui.activity

import android.os.Bundle
import app.base.BaseActivity

/**
 * An activity that hosts one fragment: it sets its window up ([setupWindow]), then, when it is new (not restored),
 * opens the fragment that its intent names ([openFragmentFromIntent]) in [containerResId].
 */
abstract class AdTemplateView : BaseActivity() {
    private var savedState: Bundle? = null

    open val containerResId: Int get() = android.R.id.content

    open fun setupWindow(savedInstanceState: Bundle?) {}

    abstract fun openFragmentFromIntent()

    override fun onPreCreate(savedInstanceState: Bundle?) {
        savedState = savedInstanceState
    }

    override fun onSetup() {
        setupWindow(savedState)
        if (savedState == null) openFragmentFromIntent()
    }
}
