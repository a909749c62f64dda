package app.ads.core.sdk.provider.cache;

/** A picture of an ad, by its address; an ad network's image type gives the address of its own. */
public class AdImage {
    public String getUrl() {
        return null;
    }
}
