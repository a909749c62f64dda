package app.sdk.core.ads.report.model;

/**
 * An ad's report facts that the event labels read: its two status flags, two state flags, the page-view and second
 * ids, where the id came from and a detail text.
 */
public class AdContext {
    public boolean primaryStatus;
    public boolean secondaryStatus;
    public boolean primaryState;
    public boolean secondaryState;
    public long pvId;
    public long secondaryId;
    public int idSource;
    public String detail;

    public boolean isPrimaryStatus() {
        return primaryStatus;
    }

    public boolean isSecondaryStatus() {
        return secondaryStatus;
    }

    public boolean hasPrimaryState() {
        return primaryState;
    }

    public boolean hasSecondaryState() {
        return secondaryState;
    }

    public long getPvId() {
        return pvId;
    }

    public long getSecondaryId() {
        return secondaryId;
    }

    public int getIdSource() {
        return idSource;
    }

    public String getDetail() {
        return detail;
    }
}
