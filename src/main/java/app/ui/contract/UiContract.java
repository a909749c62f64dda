package app.ui.contract;

// Marker interface with no members.
public interface UiContract {
}
