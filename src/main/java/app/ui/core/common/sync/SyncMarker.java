package app.ui.core.common.sync;

/**
 * Marker interface for sync operations
 */
public interface SyncMarker {
    // Marker interface
}
