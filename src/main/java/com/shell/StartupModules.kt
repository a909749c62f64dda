package com.shell

import app.plugin.lifecycle.LifecycleModule

/** The start-up modules that the app runs, in no order ([app.plugin.lifecycle.ModuleManager] sorts them). */
object StartupModules {
    fun all(): Array<LifecycleModule> = arrayOf()
}
