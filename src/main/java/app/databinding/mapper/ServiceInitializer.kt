/*
 * Looks up every AppInitializer service and calls initialize on each one with the application, in
 * list order.
 */
package app.databinding.mapper

import android.app.Application

object ServiceInitializer {

    /**
     * 初始化所有模块
     *
     * @param application Application上下文
     */
    fun init(application: Application) {
        val serviceLoader: Iterable<AppInitializer>? = loadServices<AppInitializer>(
            AppInitializer::class.java
        )
        // A null lookup result skips all initialization, and no error is raised.
        if (serviceLoader != null) {
            for (initializer in serviceLoader) {
                initializer.initialize(application)
            }
        }
    }
}
