package app.ads.cell.rule.model;

import com.google.gson.annotations.SerializedName;

public final class ClickEventPayload {
    @SerializedName("uid")
    private String uid;
    @SerializedName("click_id")
    private String clickId;
    @SerializedName("strategy_id")
    private Integer strategyId;
    @SerializedName("event_type")
    private String eventType;
    @SerializedName("window_period")
    private String windowPeriod;

    public final void setStrategyId(Integer integer) {
        this.strategyId = integer;
    }

    public final String getUid() {
        return this.uid;
    }

    public final String getClickId() {
        return this.clickId;
    }

    public final Integer getStrategyId() {
        return this.strategyId;
    }

    public final void setWindowPeriod(String windowPeriod) {
        this.windowPeriod = windowPeriod;
    }

    public final void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public final String getEventType() {
        return this.eventType;
    }

    public final void setUid(String uid) {
        this.uid = uid;
    }

    public final void setClickId(String clickId) {
        this.clickId = clickId;
    }

    public final String getWindowPeriod() {
        return this.windowPeriod;
    }
}
