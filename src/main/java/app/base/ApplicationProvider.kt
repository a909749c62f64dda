/*
 * A Function0 wrapper, so that lazy() can fetch the application through AppHolder.
 */
package app.base

import android.app.Application

object ApplicationProvider : Function0<Application> {
    override fun invoke(): Application {
        return AppHolder.getApplication()
    }
}
