package com.shell

import app.base.BaseAppInitializer
import app.base.BaseApplication

/** The application of the manifest: its start-up runs in [AppInitializer]. */
class App : BaseApplication() {
    override fun createComponent(): BaseAppInitializer = AppInitializer(this)
}
