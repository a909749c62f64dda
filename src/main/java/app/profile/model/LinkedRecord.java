/*
 * Groups references to a loader, a placement, an adapter, a profile group, a counter and a report,
 * along with a numeric serial. Setters store the reference they are given and getters return that
 * same object. Changes made elsewhere, for example to the ReportData, are therefore seen through
 * getDetail. Nothing is created here, so every reference is null and serial is 0 until set.
 */
package app.profile.model;

public class LinkedRecord {
    public AdLoader extra;
    public Placement body;
    public BaseAdapter header;
    public ProfileGroup footer;
    public IntCounter meta;
    public long serial;
    public ReportData detail;

    public void setBody(Placement body) {
        this.body = body;
    }

    public BaseAdapter getHeader() {
        return header;
    }

    public Placement getBody() {
        return body;
    }

    public IntCounter getMeta() {
        return meta;
    }

    public void setExtra(AdLoader extra) {
        this.extra = extra;
    }

    public long getSerial() {
        return serial;
    }

    public void setHeader(BaseAdapter header) {
        this.header = header;
    }

    public void setMeta(IntCounter meta) {
        this.meta = meta;
    }

    public void setDetail(ReportData detail) {
        this.detail = detail;
    }

    public void setSerial(long serial) {
        this.serial = serial;
    }

    public ReportData getDetail() {
        return detail;
    }

    public void setFooter(ProfileGroup footer) {
        this.footer = footer;
    }

    public AdLoader getExtra() {
        return extra;
    }

    public ProfileGroup getFooter() {
        return footer;
    }
}
