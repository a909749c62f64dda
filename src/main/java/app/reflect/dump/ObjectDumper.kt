package app.reflect.dump

import android.util.Log
import java.lang.reflect.Field
import java.lang.reflect.Modifier

/** Reads an ad object's private fields by reflection, to find the strings (app name, version, keys) inside it. */
object ObjectDumper {
    private val namePattern = Regex("^[A-Za-z][A-Za-z0-9_]*(\\.[A-Za-z0-9_]+)+$")

    @JvmStatic
    fun classNameOf(type: Class<*>): String = type.name

    @JvmStatic
    fun logWithTag(tag: String, message: String) {
        Log.d(tag, message)
    }

    /** Whether [value] looks like a dotted name, such as a package name. */
    @JvmStatic
    fun matchesNamePattern(value: String): Boolean = namePattern.matches(value)

    /**
     * Walks the fields of [target] declared by [type] and below, to [maxDepth] levels, and adds to [state]'s extras
     * every non-empty string held by an object whose class is [typeName] or one of [state]'s items. [minDepth] is
     * the level from which strings are taken.
     */
    @JvmStatic
    fun searchByType(target: Any, type: Class<*>?, typeName: String, maxDepth: Int, minDepth: Int, state: RequestState): RequestState {
        walk(target, type ?: target.javaClass, typeName, 1, maxDepth, minDepth, false, state, HashSet())
        return state
    }

    private fun walk(
        target: Any, type: Class<*>, typeName: String, depth: Int, maxDepth: Int, minDepth: Int, inside: Boolean,
        state: RequestState, seen: MutableSet<Int>,
    ) {
        if (depth > maxDepth || !seen.add(System.identityHashCode(target))) return
        state.incrementCount()
        val matched = inside || type.name == typeName || state.items.contains(type.name)
        for (field in fieldsOf(type)) {
            val value = runCatching { field.get(target) }.getOrNull() ?: continue
            state.incrementTotal()
            when {
                value is String -> if (matched && depth >= minDepth && value.isNotEmpty()) state.extras.add(value)
                value.javaClass.isPrimitive || value is Number || value is Boolean || value.javaClass.isArray -> Unit
                else -> walk(value, value.javaClass, typeName, depth + 1, maxDepth, minDepth, matched, state, seen)
            }
        }
    }

    /** The fields of [type] whose names are in [names], to read on [target]. */
    @JvmStatic
    fun resolvePath(target: Any, type: Class<*>, names: List<String>): ReflectFields {
        val fields = fieldsOf(type).filter { it.name in names }.toTypedArray()
        return ReflectFields(fields, target)
    }

    private fun fieldsOf(type: Class<*>): List<Field> {
        val fields = ArrayList<Field>()
        var current: Class<*>? = type
        while (current != null && current != Any::class.java) {
            for (field in current.declaredFields) {
                if (Modifier.isStatic(field.modifiers)) continue
                runCatching { field.isAccessible = true }.onSuccess { fields.add(field) }
            }
            current = current.superclass
        }
        return fields
    }
}
