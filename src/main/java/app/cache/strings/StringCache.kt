/*
 * Holds one process-wide mutable list of strings, shared through the companion.
 */
package app.cache.strings

/**
 * 字符串列表容器
 */
class StringCache {
    companion object {
        // 字符串列表（初始为空）
        val entries = ArrayList<String>()
    }
}
