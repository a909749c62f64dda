package app.fragment.registry

import android.util.Log
import androidx.fragment.app.Fragment
import app.download.model.ResultCallback2
import app.model2.ItemDescriptor
import app.model2.Section
import app.model2.Task

/**
 * A tool card (phone boost, battery, cleaning): it describes itself ([descriptor]), checks whether it is due
 * ([check]), and runs the tasks of its [section] one by one ([runTasks]). The cards name these members in several
 * ways; each name is an open member here, and the card's own override is the one used.
 */
abstract class NavigationItem {

    // ---- description: the card's texts; built once, then updated while it checks and runs
    open fun createDescriptor(): ItemDescriptor? = null
    open fun createConfig(): ItemDescriptor? = null
    open fun createItem(): ItemDescriptor? = null
    open fun buildItem(): ItemDescriptor? = null
    open fun buildHeaderItem(): ItemDescriptor? = null
    open fun describe(): ItemDescriptor? = null
    open fun buildSettings(): ItemDescriptor? = null
    open fun createSettings(): ItemDescriptor? = null

    // ---- the tasks that the card runs
    open fun createSection(): Section? = null
    open fun buildSectionList(): Section? = null
    open fun buildCleanupPlan(): Section? = null
    open fun buildSection(): Section? = null
    open fun buildItemSection(): Section? = null
    open fun loadSection(): Section? = null
    open fun buildItemGroup(): Section? = null
    open fun getItemGroup(): Section? = null
    open fun buildMenu(): Section? = null

    // ---- icons
    open fun getIconRes(): Int = 0
    open fun getIconResId(): Int = 0
    open fun iconRes(): Int = 0
    open fun getSecondaryIconRes(): Int = 0
    open fun getBannerResId(): Int = 0
    open fun getBadgeIconResId(): Int = 0
    open fun getLabelRes(): Int = 0
    open fun getBadgeResId(): Int = 0
    open fun getBadgeRes(): Int = 0
    open fun getLogoResId(): Int = 0
    open fun selectedIconRes(): Int = 0
    open fun getSelectedIconResId(): Int = 0
    open fun badgeRes(): Int = 0

    // ---- is the card due (a measurement or scan); a card without one always is
    open suspend fun checkAndClear(o: Any?): Boolean = true
    open suspend fun refreshPages(context: Any?): Boolean = true
    open suspend fun scan(context: Any?): Boolean = true
    open suspend fun showNotice(param: Any?): Boolean = true
    open fun isOverLimit(context: Any?): Boolean = true
    open fun isEnabled(action: Any?): Boolean = true

    // ---- the page shown when the tasks are done
    open fun createResultFragment(callback: ResultCallback2<Fragment, Boolean, Boolean>): Fragment? = null
    open fun createFragment(callback: ResultCallback2<Fragment, Boolean, Boolean>): Fragment? = null

    /** The card's state: its descriptor's status texts, the last result, the tab it selects, the messages. */
    inner class CardState {
        val messages = ArrayList<CharSequence>()
        var value: CharSequence? = null
            private set
        var selectedTabId: String? = null
            private set

        fun setValue(v: CharSequence?) { value = v }
        fun updateTitle(text: CharSequence) { getDescriptor().detail = text }
        fun setStatusText(text: CharSequence) = updateTitle(text)
        fun updateSummary(text: CharSequence) { getDescriptor().footer = text }
        fun setDetailText(text: CharSequence) = updateSummary(text)
        fun show(text: CharSequence) { updateTitle(text); messages.add(text) }
        fun post(text: CharSequence) = show(text)
        fun report(text: CharSequence) { updateSummary(text); messages.add(text) }
        fun log(text: String) { Log.d(javaClass.simpleName, text); messages.add(text) }
        fun setSelectedTabId(id: String) { selectedTabId = id }
    }

    private val state = CardState()
    val eventReporter: CardState get() = state
    fun eventReporter(): CardState = state
    fun notifier(): CardState = state
    fun statusReporter(): CardState = state
    fun logger(): CardState = state
    fun controller(): CardState = state
    fun getResult(): CardState = state

    private var cachedDescriptor: ItemDescriptor? = null

    /** The card's descriptor, built once by whichever describing member the card overrides. */
    fun getDescriptor(): ItemDescriptor = cachedDescriptor ?: (createDescriptor() ?: createConfig() ?: createItem()
        ?: buildItem() ?: buildHeaderItem() ?: describe() ?: buildSettings() ?: createSettings()
        ?: throw IllegalStateException("card without a descriptor")).also { cachedDescriptor = it }

    /** The card's tasks, or none. */
    fun section(): Section? = createSection() ?: buildSectionList() ?: buildCleanupPlan() ?: buildSection()
        ?: buildItemSection() ?: loadSection() ?: buildItemGroup() ?: getItemGroup() ?: buildMenu()

    fun icon(): Int = getIconRes().takeIf { it != 0 } ?: getIconResId().takeIf { it != 0 } ?: iconRes()

    /** Whether the card is due: its own measurement or scan, then its limit. */
    suspend fun check(param: Any?): Boolean =
        checkAndClear(param) && refreshPages(param) && scan(param) && showNotice(param) &&
            isOverLimit(param) && isEnabled(param)

    /** Runs the tasks in order; stops at the first that fails. Returns whether all succeeded. */
    suspend fun runTasks(): Boolean {
        for (task in section()?.items.orEmpty()) {
            task.state = Task.STATE_RUNNING
            val ok = task.body()
            task.state = Task.STATE_DONE
            if (!ok) return false
        }
        return true
    }

    /** The page to show when the tasks are done. */
    fun resultFragment(callback: ResultCallback2<Fragment, Boolean, Boolean>): Fragment? =
        createResultFragment(callback) ?: createFragment(callback)
}
