/*
 * Plain holder for four public text fields: heading, subtitle, body text and footnote. Each has a
 * getter and setter that read or write the field directly, and each is null until set. The setters
 * for visibility, duration, alt text, rows and collapsed state take a value and store nothing, so
 * no getter can return it.
 */
package app.profile.model;

public class ContentRecord {
    public String heading;
    public String subtitle;
    public String bodyText;
    public String footnote;

    public void setBodyText(String bodyText) {
        this.bodyText = bodyText;
    }

    public void setVisible(boolean visible) {
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getBodyText() {
        return bodyText;
    }

    public void setDuration(long duration) {
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setAlt(String alt) {
    }

    public String getFootnote() {
        return footnote;
    }

    public void setFootnote(String footnote) {
        this.footnote = footnote;
    }

    public void setRows(int rows) {
    }

    public void setCollapsed(boolean collapsed) {
    }
}
