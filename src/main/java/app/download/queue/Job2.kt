/*
 * Defines a single-method Boolean job and a mutable any-value holder.
 */
package app.download.queue

fun interface Job2 {
    class ValueHolder constructor(var value: Any);
    fun run(): Boolean;
}
