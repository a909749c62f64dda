package app.ui.model;

/**
 * Generic interface for item identification
 */
public interface ItemSource {
    Object getId();
    String getKey();
}
