/*
 * Stores a title, summary and author as public strings with plain accessors. setExtra takes a
 * string and discards it, and there is no matching getter.
 */
package app.profile.model;

public class TextRecord {

    public String title;
    public String summary;
    public String author;

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setExtra(String extra) {
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getSummary() {
        return summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public String getTitle() {
        return title;
    }
}
