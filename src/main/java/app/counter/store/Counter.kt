package app.counter.store

import app.ads.state.AdItemKind
import app.ads.state.Transition
import app.device.params.task.Task

/**
 * Written for the missing class that the ad tasks' listener chain (`app.ads.state.ListenerChain`) reports to: it
 * keeps the latest transitions of the tasks (how each task's ad opened, closed or failed) and counts each kind.
 */
class Counter private constructor() {
    private val history = ArrayDeque<Transition>()
    private val counts = HashMap<AdItemKind, Int>()

    @Synchronized
    fun index(task: Task, kind: AdItemKind) {
        history.addLast(Transition(task, kind))
        if (history.size > MAX_HISTORY) history.removeFirst()
        counts[kind] = (counts[kind] ?: 0) + 1
    }

    @Synchronized
    fun count(kind: AdItemKind): Int = counts[kind] ?: 0

    @Synchronized
    fun transitions(): List<Transition> = history.toList()

    companion object {
        private const val MAX_HISTORY = 100
        private val shared by lazy { Counter() }

        @JvmStatic
        fun getInstance(): Counter = shared
    }
}
