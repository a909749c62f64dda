package app.ui.model;

/**
 * Generic interface for declaring item name and description
 */
public interface ItemModel {
    String getName();
    String getDescription();
    String getTag();
    int getType();

    int getMaxCount();

    int getMinCount();
}
