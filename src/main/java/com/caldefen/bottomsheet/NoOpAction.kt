/*
 * Invoking it does nothing and returns Unit.
 */
package com.caldefen.bottomsheet

/**
 * No-op action.
 */
class NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
