package app.viewmodel3

import app.feature.base.binding.BaseViewModel

/** The view model of the font-size pages, which keep their state in the system setting itself. */
class ScaleViewModel : BaseViewModel()
