package app.ui.common.network;

/**
 * Marker interface for network operations
 */
public interface NetworkMarker {
    // Marker interface
}
