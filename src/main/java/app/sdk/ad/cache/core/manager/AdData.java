package app.sdk.ad.cache.core.manager;

import java.util.ArrayList;
import java.util.List;

import ad.cache.ReportEvent;

/** The ads that one load of a placement brought, with the placement and the time of the load. */
public class AdData<T> {
    public final ReportEvent adInfo;
    public final long createTime;
    public final List<T> objects = new ArrayList<>();

    public AdData(ReportEvent adInfo, long createTime) {
        this.adInfo = adInfo;
        this.createTime = createTime;
    }
}
