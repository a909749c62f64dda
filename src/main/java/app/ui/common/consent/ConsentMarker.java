package app.ui.common.consent;

/**
 * Marker interface for consent handling
 */
public interface ConsentMarker {
    // Marker interface
}
