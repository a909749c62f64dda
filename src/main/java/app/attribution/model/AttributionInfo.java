/*
 * Gson-mapped holder for install attribution data: the JSON keys is_organic, platform and
 * campaign_name fill the three fields, and the setters let code build or adjust an instance by
 * hand.
 */
package app.attribution.model;

import app.text.decrypt.StringDecrypt;

import com.google.gson.annotations.SerializedName;

public final class AttributionInfo {

    @SerializedName("is_organic")
    private int organic;
    @SerializedName("platform")
    private String platform;
    @SerializedName("campaign_name")
    private String campaignName;

    public final void setCampaignName(String campaignName) {
        this.campaignName = campaignName;
    }

    public final String getCampaignName() {
        return campaignName;
    }

    public final int getOrganic() {
        return organic;
    }

    public final String getPlatform() {
        return platform;
    }

    public final void setOrganic(int organic) {
        this.organic = organic;
    }

    public final void setPlatform(String platform) {
        this.platform = platform;
    }

    @Override
    public String toString() {
        // Decoded labels are joined with the field values, so a null platform or campaign name
        // prints as "null".
        return StringDecrypt.decrypt2(new byte[]{}, 207) + this.organic + StringDecrypt.decrypt2(new byte[]{}, 93) + this.campaignName + StringDecrypt.decrypt2(new byte[]{}, 40) + this.platform + ")";
    }
}
