package app.core.base.context

import android.app.Application
import app.base.AppHolder

/** The running application. */
fun application(): Application = AppHolder.getApplication()
