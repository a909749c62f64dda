package app.config2;

import com.google.gson.annotations.SerializedName;

import app.ads.config.AdConfig;
import app.ads.config.AdConfig2;
import app.ads.config.AdConfig3;
import app.ads.config.ConfigParams;
import app.ads.config.FieldTag;
import app.ads.config.MsgConfig;
import app.ads.config.ResourceListHolder;
import app.ads.config.TabConfig;
import app.ads.config.WkConfig;
import app.file.crypto.JsonHelper;
import app.text.decrypt.StringDecrypt;

import java.util.List;
import java.util.Map;

public final class RemoteConfig2 {

    @FieldTag("a")
    private ConfigParams configParams;

    @FieldTag("b")
    private AdConfig3 adConfig;
    private transient boolean enabled;

    @FieldTag("c")
    private TabConfig tabConfig;

    @FieldTag("d")
    private ResourceListHolder resourceList;

    @SerializedName("wkControl")
    private WkConfig wkControl;

    @SerializedName("params")
    private Map<String, String> params;

    @SerializedName("novCfg")
    private AdConfig2 novelConfig;

    @SerializedName("trackCtr")
    private Integer dataIndex;

    @SerializedName("winMsg")
    private List<MsgConfig> winMessages;

    @SerializedName("modify_version")
    private int modifyVersion = -1;

    public final void setResourceList(ResourceListHolder resourceList) {
        this.resourceList = resourceList;
    }

    public final Map<String, String> getParams() {
        return this.params;
    }

    public final void setParams(Map<String, String> map) {
        this.params = map;
    }

    public final AdConfig3 getAdConfig() {
        return this.adConfig;
    }

    public final boolean hasAnyConfig() {
        AdConfig3 adConfig = this.adConfig;
        return (adConfig == null && this.tabConfig == null && this.configParams == null) ? false : true;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void setWkControl(WkConfig wkConfig2) {
        this.wkControl = wkConfig2;
    }

    public final void setTrackCounter(Integer num) {
        this.dataIndex = num;
    }

    public final void setConfigParams(ConfigParams configParams) {
        this.configParams = configParams;
    }

    public final Integer getTrackCounter() {
        return this.dataIndex;
    }

    public final ConfigParams getConfigParams() {
        return this.configParams;
    }

    public final void setEnabled(boolean z) {
        this.enabled = z;
    }

    public final WkConfig getWkControl() {
        return this.wkControl;
    }

    public final void setTabConfig(TabConfig tabConfig) {
        this.tabConfig = tabConfig;
    }

    public final AdConfig2 getNovelConfig() {
        return this.novelConfig;
    }

    public final void setWinMessages(List<MsgConfig> list) {
        this.winMessages = list;
    }

    public final void setAdConfig(AdConfig3 adConfig2) {
        this.adConfig = adConfig2;
    }

    public final ResourceListHolder getResourceList() {
        return this.resourceList;
    }

    public final void setModifyVersion(int modifyVersion) {
        this.modifyVersion = modifyVersion;
    }

    public final TabConfig getTabConfig() {
        return this.tabConfig;
    }

    public final List<MsgConfig> getWinMessages() {
        return this.winMessages;
    }

    // Loads the JSON text for the decoded name and parses it into an AdConfig.
    public final AdConfig defaultAdConfig() {
        String configName = StringDecrypt.decrypt2(new byte[]{}, 239);
        JsonHelper jsonHelper = JsonHelper.instance;
        AppInfoProvider infoProvider = AppInfoProvider.instance;
        return jsonHelper.fromJson7(infoProvider.loadJson(configName), AdConfig.class);
    }

    public final void setNovelConfig(AdConfig2 adConfig2) {
        this.novelConfig = adConfig2;
    }

    public final int getModifyVersion() {
        return this.modifyVersion;
    }

    @kotlin.Deprecated(message = "")
    public static void legacyHook() {
    }
}
