/*
 * Holds three separate AtomicFlag instances, each created once and exposed read-only, so every
 * getter call returns that same instance.
 */
package app.lifecycle.state

import app.flow.adapters.AtomicFlag

class StateHolders
{
    private val primaryFlag = AtomicFlag()

    private val secondaryFlag = AtomicFlag()

    private val tertiaryFlag = AtomicFlag()

    val tertiary: AtomicFlag get() = tertiaryFlag

    val primary: AtomicFlag get() = primaryFlag

    val secondary: AtomicFlag get() = secondaryFlag

}
