/*
 * Pairs a name with a suspending Boolean check and a mutable state. Equality and hashing use only
 * name and check, so changing state never changes them.
 */
package app.download.model2

import app.text.decrypt.StringDecrypt

data class NamedCondition(
    private val name: String,
    private val check: suspend () -> Boolean
) {

    /**
     * Plain Int starting at STATE_READY; nothing here limits it to the companion values.
     */
    var state = STATE_READY

    fun getLabel(): String = name
    fun getCheckFunction(): suspend () -> Boolean = check

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is NamedCondition -> false
        name != other.name -> false
        check != other.check -> false
        else -> true
    }

    override fun hashCode(): Int = 31 * name.hashCode() + check.hashCode()

    override fun toString(): String = StringDecrypt.decrypt2(byteArrayOf(), 215) + name +
            StringDecrypt.decrypt2(byteArrayOf(), 156) + check + ")"

    companion object {
        const val STATE_READY = 1
        const val STATE_RUNNING = 2
        const val STATE_FINISHED = 3
    }
}
