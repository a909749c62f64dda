/*
 * A no-argument function object that returns a new DetailFragment on every call.
 */
package app.download.viewmodel2

import app.launch.fragment.DetailFragment

object ControllerFactory : () -> DetailFragment {
    override fun invoke(): DetailFragment = DetailFragment()
}
