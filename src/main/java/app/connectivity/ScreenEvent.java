package app.connectivity;

/** Event posted by {@link ScreenStateTracker#postScreenEvent()}. */
public class ScreenEvent {
}
