package com.task.flow.core.runtime.chain

/**
 * Steps that run one after the other, each suspending until it gives its result (LaunchActivity's five steps).
 * Under [Policy.STOP_ON_FAILURE] (the default) a step that gives false ends the chain; the completion runs once
 * every step has run without being stopped.
 */
class TaskChain private constructor() {

    enum class Policy { STOP_ON_FAILURE, CONTINUE }

    private val steps = ArrayList<suspend () -> Boolean>()
    private var onComplete: (() -> Unit)? = null
    private var policy: Policy = Policy.STOP_ON_FAILURE

    fun getDefaultPolicy(): Policy = Policy.STOP_ON_FAILURE

    fun setPolicy(policy: Policy) {
        this.policy = policy
    }

    fun setOnComplete(action: () -> Unit) {
        onComplete = action
    }

    fun add(step: suspend () -> Boolean) {
        steps.add(step)
    }

    /** Runs the steps in order; true when all ran (and the completion with them). */
    suspend fun execute(): Boolean {
        for (step in steps.toList()) {
            if (!step() && policy == Policy.STOP_ON_FAILURE) return false
        }
        onComplete?.invoke()
        return true
    }

    companion object {
        @JvmStatic
        fun create(): TaskChain = TaskChain()
    }
}
