package androidx.databinding;

/**
 * The data-binding compiler writes this interface for each app, with a getter for each instance binding adapter.
 * This build has no data-binding compiler; the app's bindings only pass it on, so it has no members.
 */
public interface DataBindingComponent {
}
