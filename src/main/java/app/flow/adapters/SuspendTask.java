/*
 * Kotlin suspend function seen from Java: execute receives the caller's Continuation.
 */
package app.flow.adapters;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspend-friendly task entry.
 */
public interface SuspendTask {
    Object execute(Continuation<? super Unit> continuation);
}
