package app.download.model2.store

import app.download.model2.NamedCondition

/** The step flow's conditions by their place; AnimationLoader's default one is the first. */
class ConditionStore private constructor() {
    private val conditions = ArrayList<NamedCondition>()

    fun addCondition(condition: NamedCondition) {
        synchronized(conditions) { conditions.add(condition) }
    }

    fun getCondition(index: Int): NamedCondition? = synchronized(conditions) { conditions.getOrNull(index) }

    companion object {
        private val shared by lazy { ConditionStore() }

        @JvmStatic
        fun getInstance(): ConditionStore = shared
    }
}
