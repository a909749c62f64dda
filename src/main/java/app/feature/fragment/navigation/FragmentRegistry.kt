/*
 * Holds a settable global factory that builds a Fragment from an Int and a Spec, which carries an
 * owner and flags.
 */
package app.feature.fragment.navigation

import androidx.fragment.app.Fragment
import app.feature.core.ads.config.loader.BaseAdLoader
import io.reactivex.rxjava3.functions.BiFunction

object FragmentRegistry {
    var factory: BiFunction<Int, Spec, Fragment>? = null

    class Spec(
        val owner: BaseAdLoader,
        val retained: Boolean,
        val reusable: Boolean = false
    ) {
        var attached = false
    }
}
