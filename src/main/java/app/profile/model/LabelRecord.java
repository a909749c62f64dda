/*
 * Holds a caption and a label as public strings with direct accessors. setPriority and setHint
 * take values but keep none of them.
 */
package app.profile.model;

public class LabelRecord {
    public String caption;
    public String label;

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setPriority(long priority) {
    }

    public String getLabel() {
        return label;
    }

    public void setHint(String hint) {
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
