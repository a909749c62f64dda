package app.ui.common.storage;

/**
 * Marker interface for storage operations
 */
public interface StorageMarker {
    // Marker interface
}
