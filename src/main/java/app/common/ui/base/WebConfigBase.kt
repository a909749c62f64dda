package app.common.ui.base

import app.base3.AppViewModel

/** The base of the web pages' view models (the app's AppViewModel). */
open class WebConfigBase : AppViewModel()
