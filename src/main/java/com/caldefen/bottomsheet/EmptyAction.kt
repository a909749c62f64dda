package com.caldefen.bottomsheet

/**
 * Empty action implementation.
 */
class EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
