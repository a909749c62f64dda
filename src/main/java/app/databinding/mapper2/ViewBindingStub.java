/*
 * Declares an empty final subclass of BaseViewModel, adding no members.
 */
package app.databinding.mapper2;

import app.viewmodel.BaseViewModel;

public final class ViewBindingStub extends BaseViewModel {

}
