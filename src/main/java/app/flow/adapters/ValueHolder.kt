/*
 * Holds one fixed value; requireValue throws NullPointerException when it is null.
 */
package app.flow.adapters

open class ValueHolder<T>(
    val value: T
  ) {
    fun requireValue(): T = value!!
  }
