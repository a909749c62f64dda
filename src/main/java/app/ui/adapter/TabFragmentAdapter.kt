/*
 * Feeds a ViewPager2 with fragments taken from a list of FragmentTab entries. setItems replaces
 * the whole list and asks for a full refresh. createFragment then gives each page its tab's
 * fragment, with either the shared extras bundle or a new bundle that holds the tab's subtitle.
 */
package app.ui.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.model.FragmentTab
import app.text.decrypt.StringDecrypt

class TabFragmentAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fm, lifecycle) {

    val items = arrayListOf<FragmentTab>()
    var extras: Bundle? = null

    fun setItems(tabs: List<FragmentTab>) {
        items.clear()
        items.addAll(tabs)
        notifyDataSetChanged()
    }

    override fun createFragment(position: Int): Fragment {
        val tab = items[position]
        // A tab without a fragment throws NullPointerException here.
        val fragment = tab.fragment!!
        // When extras is set, every page gets that same Bundle instance and the subtitle is not
        // added.
        val args = extras ?: Bundle().apply {
            putString(StringDecrypt.decrypt2(byteArrayOf(), 215), tab.subtitle)
        }
        fragment.arguments = args
        return fragment
    }

    override fun getItemCount(): Int = items.size
}
