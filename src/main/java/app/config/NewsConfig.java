/*
 * A process-wide singleton of feed settings, held in public mutable fields with matching getters.
 * Nothing here loads, checks or clamps values, so whoever writes a field changes what every later
 * reader sees.
 */
package app.config;

/**
 * The content module's feed settings: where ads go in the lists, how covers are drawn, when videos play. The values
 * are the module's defaults; the server's settings would replace them.
 */
public final class NewsConfig {
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final NewsConfig INSTANCE = new NewsConfig();

    public int feedType = 0;
    public int mode = 0;
    public int firstAdType = 0;
    public int secondAdType = 0;
    /**
     * Positions and the interval are plain ints with no bounds check here; zero or negative values
     * reach readers unchanged.
     */
    public int firstAdPosition = 3;
    public int secondAdPosition = 8;
    public int adInterval = 6;
    public int preloadCount = 2;
    public int remain = 3;
    public int threshold = 0;
    /**
     * Nothing here keeps this within 0 to 100.
     */
    public int autoPlayPercent = 50;
    public int cornerRadius = 4;
    public int coverRadius = 4;
    public int defaultTabIndex = 0;
    public int primaryTabIndex = 0;
    public int secondaryTabIndex = 1;
    public boolean centerInside = false;
    public boolean coverCenterInside = false;
    /**
     * Hex colour text; parsing happens in readers, so a malformed value is not rejected here.
     */
    public String placeholderColor = "#F2F2F2";
    public int adMode = 0;
    public int adStartPosition = 3;
    public int maxAdsPerPage = 2;
    public int maxDelayHours = 24;
    public long cacheDuration = 60L;
    /**
     * The sizes are byte counts: 800 * 1024L is 819,200, and the L suffix keeps the multiplication
     * in long arithmetic.
     */
    public long preloadSizeDefault = 800 * 1024L;
    public long preloadSizeFast = 1200 * 1024L;
    public long preloadSizeMedium = 800 * 1024L;
    public long preloadSizeSlow = 400 * 1024L;
    /**
     * 1600 * 1024L gives 1,638,400, the largest of the five sizes; the slow size is 409,600.
     */
    public long preloadSizeWifi = 1600 * 1024L;

    public static NewsConfig getInstance() {
        return INSTANCE;
    }

    /**
     * The getters return the current field values, so a read through a getter and a direct field
     * read see the same state.
     */
    public int getFeedType() { return feedType; }
    public int getMode() { return mode; }
    public int getFirstAdType() { return firstAdType; }
    public int getSecondAdType() { return secondAdType; }
    public int getFirstAdPosition() { return firstAdPosition; }
    public int getSecondAdPosition() { return secondAdPosition; }
    public int getAdInterval() { return adInterval; }
    public int getPreloadCount() { return preloadCount; }
    public int getRemain() { return remain; }
    public int getThreshold() { return threshold; }
    public int getAutoPlayPercent() { return autoPlayPercent; }
    public int getCornerRadius() { return cornerRadius; }
    public int getCoverRadius() { return coverRadius; }
    public int getDefaultTabIndex() { return defaultTabIndex; }
    public int getPrimaryTabIndex() { return primaryTabIndex; }
    public int getSecondaryTabIndex() { return secondaryTabIndex; }
    public boolean isCenterInside() { return centerInside; }
    public boolean isCoverCenterInside() { return coverCenterInside; }
    public String getPlaceholderColor() { return placeholderColor; }
    public int getAdMode() { return adMode; }
    public int getAdStartPosition() { return adStartPosition; }
    public int getMaxAdsPerPage() { return maxAdsPerPage; }
    public int getMaxDelayHours() { return maxDelayHours; }
    public long getCacheDuration() { return cacheDuration; }
    public long getPreloadSizeDefault() { return preloadSizeDefault; }
    public long getPreloadSizeFast() { return preloadSizeFast; }
    public long getPreloadSizeMedium() { return preloadSizeMedium; }
    public long getPreloadSizeSlow() { return preloadSizeSlow; }
    public long getPreloadSizeWifi() { return preloadSizeWifi; }
}
