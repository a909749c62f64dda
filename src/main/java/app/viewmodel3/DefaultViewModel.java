/*
 * BaseViewModel subclass that adds no fields or methods of its own.
 */
package app.viewmodel3;

import app.feature.base.binding.BaseViewModel;

public final class DefaultViewModel extends BaseViewModel {
}
