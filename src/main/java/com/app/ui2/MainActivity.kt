/*
 * Hosts fragments inside a data-bound layout and copies every title set on the activity onto its
 * toolbar, whose navigation button runs the activity's back handling.
 */
package com.app.ui2

import android.mhlife.bigver.R
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.page.main.databinding.ActivityMainBinding
import com.core.FragmentHostActivity

/**
 * Activity with a toolbar whose navigation button goes back.
 */
class MainActivity : FragmentHostActivity() {

    lateinit var binding: ActivityMainBinding

    /**
     * Valid only after setupWindow has assigned the lateinit binding; reading it earlier throws.
     */
    override val containerResId: Int get() = binding.container.id

    override fun setupWindow(savedInstanceState: Bundle?) {
        // Both setTitle overrides use binding, so a title set before this runs would throw after
        // the super call.
        binding = DataBindingUtil.setContentView(this, R.layout.m1l)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        binding.toolbar.title = title
    }

    override fun setTitle(titleId: Int) {
        super.setTitle(titleId)
        binding.toolbar.setTitle(titleId)
    }
}
