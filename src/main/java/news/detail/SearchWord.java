/*
 * Plain holder pairing a search word's display text with a label.
 */
package news.detail;

public class SearchWord {
    public String text;
    public String label;

    public SearchWord() {
    }

    public SearchWord(String text, String label) {
        this.text = text;
        this.label = label;
    }
}
