/*
 * Abstract ViewModel with no members, serving as a shared supertype for view models here.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

public abstract class BaseViewModel extends ViewModel {
}
