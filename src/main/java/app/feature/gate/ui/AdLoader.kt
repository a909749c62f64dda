/*
 * Supplies three PageLayout descriptions and three ways to place a fragment into a host container.
 * Each placement reports a Boolean through a ResultCallback. show, load and hide build a different
 * fragment, then swap it into the container through FragmentHelper, using the activity's
 * supportFragmentManager and the container's id. initialize passes the record straight to
 * LaunchActivity.start.
 */
package app.feature.gate.ui

import android.content.Context
import android.mhlife.bigver.R
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.clean.scan.CleanFragment
import app.common.notice.FragmentHelper
import app.download.model.ResultCallback
import app.download.model2.ParcelRecord
import app.download.model2.PageLayout
import app.download.model2.Size2
import app.ui.animation.AnimationFragment
import app.ui.animation.toolbar.ToolbarFragment
import com.app.ui.LaunchActivity

/**
 * Provides three page layouts and places each page's fragment into the given container.
 */
class AdLoader : AdHandler {
    /**
     * Each layout pairs a raw resource with three Size2 values; here all three are the same 0, 66
     * pair.
     */
    override fun getPrimaryView() = PageLayout("", R.raw.ntd, Size2(0, 66),
        Size2(0, 66), Size2(0, 66))

    /**
     * Only this layout has three different Size2 values: 0, 125, then 63, 125, then 0, 62.
     */
    override fun getSecondaryView() = PageLayout("", R.raw.su_, Size2(0, 125),
        Size2(63, 125), Size2(0, 62))

    override fun getTertiaryView() = PageLayout("", R.raw.tys, Size2(0, 51),
        Size2(0, 51), Size2(0, 51))

    override fun initialize(context: Context, item: ParcelRecord) {
        LaunchActivity.start(context, item)
    }

    override fun show(activity: FragmentActivity, container: ViewGroup, callback: ResultCallback<Boolean>) {
        // Comparing with == true maps a null or false fragment result to false, so the callback
        // gets a non-null Boolean.
        val fragment = AnimationFragment.create { callback.accept(it == true) }
        FragmentHelper.instance.replaceFragment(
            activity.supportFragmentManager,
            fragment, container.id)
    }

    override fun load(activity: FragmentActivity, container: ViewGroup, callback: ResultCallback<Boolean>) {
        val fragment = ToolbarFragment.create { callback.accept(it == true) }
        FragmentHelper.instance.replaceFragment(
            activity.supportFragmentManager,
            fragment, container.id)
    }

    override fun hide(activity: FragmentActivity, container: ViewGroup, callback: ResultCallback<Boolean>) {
        val fragment = CleanFragment.newInstance { callback.accept(it == true) }
        FragmentHelper.instance.replaceFragment(
            activity.supportFragmentManager,
            fragment, container.id)
    }
}
