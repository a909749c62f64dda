package com.task.flow.core.runtime.ext.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.task.flow.core.runtime.chain.TaskChain
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

/**
 * Adds a step to [chain] that hands its continuation to [step] and waits for its result; once [owner] is
 * destroyed the step is not run and gives false.
 */
fun addStep(owner: LifecycleOwner, chain: TaskChain, step: (Continuation<Boolean>) -> Unit) {
    chain.add {
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) false
        else suspendCoroutine { continuation -> step(continuation) }
    }
}
