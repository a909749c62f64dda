package com.kwad.sdk.core.response.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad SDK's ad response (outside code): the result code, its messages and the ads, read from and
 * written to JSON under their field names.
 */
public class AdResultData extends com.kwad.sdk.core.response.a.a {
    public int result;
    public String errorMsg;
    public String testErrorMsg;
    private List<AdTemplate> adTemplateList = new ArrayList<>();

    public List<AdTemplate> getAdTemplateList() {
        return adTemplateList;
    }

    public void setAdTemplateList(List<AdTemplate> adTemplateList) {
        this.adTemplateList = adTemplateList;
    }

    public boolean isAdResultDataEmpty() {
        return adTemplateList == null || adTemplateList.isEmpty();
    }

    @Override
    public void parseJson(JSONObject json) {
        if (json == null) {
            return;
        }
        result = json.optInt("result");
        errorMsg = json.optString("errorMsg");
        testErrorMsg = json.optString("testErrorMsg");
        adTemplateList = new ArrayList<>();
        JSONArray array = json.optJSONArray("adTemplateList");
        for (int i = 0; array != null && i < array.length(); i++) {
            AdTemplate adTemplate = new AdTemplate();
            adTemplate.parseJson(array.optJSONObject(i));
            adTemplateList.add(adTemplate);
        }
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        com.kwad.sdk.utils.JsonUtils.putValue(json, "result", result);
        com.kwad.sdk.utils.JsonUtils.putValue(json, "errorMsg", errorMsg);
        com.kwad.sdk.utils.JsonUtils.putValue(json, "testErrorMsg", testErrorMsg);
        com.kwad.sdk.utils.JsonUtils.putValue(json, "adTemplateList", adTemplateList);
        return json;
    }
}
