package app.consent2

import app.bootstrap.Bootstrap

object ServiceRegistry {
  fun <T> resolve(iface: Class<T>, tag: String = ""): T {
    val finder = Bootstrap.forClass(iface).also { f ->
      if (tag.isNotEmpty()) f.withTag(tag)
    }
    return finder.get() as T
  }

  fun <T> getAll(iface: Class<T>): List<T> {
    return Bootstrap.forClass(iface).all
  }
}
