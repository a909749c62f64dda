/*
 * Final, empty concrete subclass of BaseViewModel that adds no state or behavior.
 */
package app.viewmodel;

public final class DefaultViewModel extends BaseViewModel{
}
