package app.feature.tabs.host

import app.model.FragmentTab
import com.google.android.material.tabs.TabLayout

/** Told when a tab of the tab bar is selected, unselected or selected again. */
interface TabLinker {
    fun onSelected(item: FragmentTab, tab: TabLayout.Tab)

    fun onUnselected(item: FragmentTab, tab: TabLayout.Tab)

    fun onReselected(item: FragmentTab, tab: TabLayout.Tab)
}
