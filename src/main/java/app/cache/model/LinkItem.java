/*
 * A plain mutable holder of four strings and an int, with equality and hashing by value over all
 * five fields.
 */
package app.cache.model;

import java.util.Objects;

/** A media folder (bucket): its key, display name, cover path, folder path and number of items. */
public class LinkItem {
    private String key;
    private String value;
    private String label;
    private String path;
    private int priority;

    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public int getPriority() { return priority; }
    public void setPriority(int priority) { this.priority = priority; }

    /** The cover, or "" without one. */
    public String getLabelText() { return label == null ? "" : label; }

    /**
     * Same value as getValue.
     */
    public String getValueString() { return value; }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof lets a subclass instance equal a LinkItem when all five fields match.
        if (!(o instanceof LinkItem)) return false;
        LinkItem other = (LinkItem) o;
        // Objects.equals treats two null fields as equal. hashCode hashes the same five fields, so
        // equal items hash alike and work as map keys.
        return priority == other.priority && Objects.equals(key, other.key) && Objects.equals(value, other.value)
                && Objects.equals(label, other.label) && Objects.equals(path, other.path);
    }

    @Override
    public int hashCode() { return Objects.hash(key, value, label, path, priority); }
}
