/*
 * Fetches all service instances of a type through Bootstrap, applying withTag first only when tag
 * is non-empty.
 */
package app.databinding.mapper

/**
 * 按类型获取全部服务实例；tag 非空时先设置 tag
 */
fun <T : Any?> loadServices(clazz: Class<T>, tag: String = ""): List<T>? {
    val finder = app.bootstrap.Bootstrap.forClass(clazz)
    if (tag.isNotEmpty()) {
        finder.withTag(tag)
    }
    return finder.getAll()
}
