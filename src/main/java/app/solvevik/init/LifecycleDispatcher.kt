/*
 * Forwards events to every listener that SolvevikPrefs.sessionHolder holds in the font group for a
 * tag. Each dispatch method looks the group up fresh through getListeners and calls one listener
 * method on each element, in list order. If no group exists for the tag, the call does nothing. No
 * state is kept here, so callers decide the order of events.
 */
package app.solvevik.init

import android.content.Context
import app.auth.SolvevikPrefs
import app.auth.model.FontEventListener
import app.auth.model.FontInfo
import app.pageload.state.PageLoad

object LifecycleDispatcher {

    /**
     * A null result means no group is registered for the tag, and every dispatcher then skips its
     * calls.
     */
    private fun getListeners(tag: String): List<FontEventListener>? =
        SolvevikPrefs.sessionHolder.getFontGroup(tag)
    /**
     * 分发字体初始化事件
     */
    fun dispatchInit(tag: String, context: Context, fontInfo: FontInfo) {
        getListeners(tag)?.forEach { it.onFontLoaded(context, fontInfo) }
    }

    /**
     * 分发字体销毁事件
     */
    fun dispatchDestroy(tag: String) {
        getListeners(tag)?.forEach { it.onDestroy() }
    }

    /**
     * 按标签分发字体组创建事件
     */
    fun dispatchCreate(tag: String) {
        getListeners(tag)?.let { it.forEach { listener -> listener.onCreate()} }
    }

    /**
     * 按标签分发字体组更新事件
     */
    fun dispatchUpdate(tag: String, value: String) {
        // This differs from dispatchResult only in the listener method it calls, storeEntry versus
        // putValue; both pass the tag itself as the key.
        getListeners(tag)?.let { it.forEach { listener -> listener.storeEntry(tag, value)} }

    }

    /**
     * 按标签分发字体组恢复事件
     */
    fun dispatchResume(tag: String) {
        getListeners(tag)?.let { it.forEach { listener -> listener.onResume()} }

    }

    /**
     * 按标签分发字体组状态变化事件
     */
    fun dispatchStateChange(tag: String, state: Int, flag: Boolean) {
        getListeners(tag)?.let { it.forEach { listener -> listener.onVisibilityChanged(state, flag) } }

    }

    /**
     * 按标签分发字体应用事件
     */
    fun dispatchAttach(tag: String, context: Context, pageLoad: PageLoad) {
        getListeners(tag)?.let { it.forEach { listener -> listener.onFontApplied(context, pageLoad)} }
    }
    fun dispatchResult(tag: String, value: String) {
        getListeners(tag)?.let { it.forEach { listener -> listener.putValue(tag, value)} }
    }

    /**
     * Takes the first non-empty getTag() in the tag's own group, then any group in map iteration
     * order, and otherwise returns an empty string. For example, if the own group's tags are ["",
     * ""] and another group has ["x"], the result is "x".
     */
    fun findFirstNonEmptyValue(tag: String): String {
        // 1. 尝试从特定 tag 获取
        val result = getListeners(tag)?.let {
            listeners -> listeners.firstOrNull { it.getTag().isNotEmpty()}?.getTag() ?: ""
        } ?: ""

        // 2. 如果为空，则在所有 fontGroups 中进行全局搜索作为回退
        if (result.isEmpty()) SolvevikPrefs.sessionHolder.fontGroups.values.forEach { listeners ->
            val value = listeners.firstOrNull { it.getTag().isNotEmpty() }?.getTag()
            // forEach is inline, so this return exits findFirstNonEmptyValue with the first match.
            if (value != null) return value

        }

        return result
    }

    /**
     * state, flag and flag2 reach onLevelChanged unchanged and in the same order.
     */
    fun dispatchConfigChange(tag: String, state: Int, flag: Boolean, flag2: Boolean) {
        getListeners(tag)?.let { it.forEach { listener -> listener.onLevelChanged(state, flag, flag2)} }
    }

    /**
     * 按标签分发字体卸载事件
     */
    fun dispatchDetach(tag: String, context: Context, fontInfo: FontInfo) {
        getListeners(tag)?.let { it.forEach { listener -> listener.onFontUnloaded(context, fontInfo)} }
    }

    /**
     * 按标签分发字体变更事件
     */
    fun dispatchStop(tag: String, context: Context, pageLoad: PageLoad) {
        getListeners(tag)?.let { it.forEach { listener -> listener.onFontChanged(context, pageLoad)} }
    }

    /**
     * 按标签分发字体移除事件
     */
    fun dispatchSave(tag: String, context: Context, pageLoad: PageLoad) {
        getListeners(tag)?.let { it.forEach { listener -> listener.onFontRemoved(context, pageLoad) } }
    }
}
