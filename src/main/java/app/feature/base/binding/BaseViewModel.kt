package app.feature.base.binding

import androidx.lifecycle.ViewModel

/** The view-model base of the binding screens and their view models. */
abstract class BaseViewModel : ViewModel()
