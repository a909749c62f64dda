package app.storage.ui.usage

import android.content.Context

/**
 * The result page's note choice per task (ResultFragment's `cfg`): a task whose result page has been seen before has
 * its result cached, so the page shows the task's alternate note and label; the first time it shows the plain ones.
 */
class ResultNotes(context: Context) {
    private val prefs = context.getSharedPreferences("result_notes", Context.MODE_PRIVATE)

    fun isShowing(taskId: Int): Boolean = taskId != 0

    fun isCached(taskId: Int): Boolean = prefs.getBoolean(taskId.toString(), false)

    fun markSeen(taskId: Int) {
        prefs.edit().putBoolean(taskId.toString(), true).apply()
    }
}
