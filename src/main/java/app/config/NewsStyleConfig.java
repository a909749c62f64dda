/*
 * A singleton of the news list's text sizes and colour strings, in public mutable fields with
 * getters. A write to any field is seen by every later reader.
 */
package app.config;

/** The text sizes and colours of the news list (the module's defaults). */
public final class NewsStyleConfig {
    private static final NewsStyleConfig INSTANCE = new NewsStyleConfig();

    /**
     * Sizes are bare floats; whoever reads them applies the unit.
     */
    public float titleSize = 20f;
    public float sourceSize = 14f;
    public float commentSize = 14f;
    /**
     * Colours are hex strings that readers parse; nothing checks them here.
     */
    public String unreadColor = "#222222";
    public String sourceColor = "#999999";
    public String commentColor = "#999999";
    public String stickColor = "#F04142";

    public static NewsStyleConfig getInstance() {
        return INSTANCE;
    }

    public float getTitleSize() { return titleSize; }
    public float getSourceSize() { return sourceSize; }
    public float getCommentSize() { return commentSize; }
    public String getUnreadColor() { return unreadColor; }
    public String getSourceColor() { return sourceColor; }
    public String getCommentColor() { return commentColor; }
    public String getStickColor() { return stickColor; }
}
