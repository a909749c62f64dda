/*
 * BaseViewModel subclass that adds no fields or methods of its own.
 */
package app.store;

import app.feature.base.binding.BaseViewModel;

public final class ResourceStore extends BaseViewModel {
}
