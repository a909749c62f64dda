package app.model.state;

/** A ledger category: its icon (a drawable) and its name. */
public class IndexedLabel {
    private final int index;
    private final String label;

    public IndexedLabel(int index, String label) {
        this.index = index;
        this.label = label;
    }

    /** The category's icon, a drawable resource. */
    public int getIndex() { return index; }

    public int getIconRes() { return index; }

    /** The icon, under the name that the category list calls it by. */
    public int retryBackoff() { return index; }

    public String getLabel() { return label; }
}
