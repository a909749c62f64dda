package app.feature.tabs.host

import app.model.FragmentTab

/** Drives a tab pager: its tabs, the page shown, and the tab bar joined to it. */
interface TabsController {
    val adapterItems: List<FragmentTab>

    fun refresh()

    fun reload()

    fun selectPage(index: Int)

    fun detachMediator()
}
