/*
 * Converts a DynamicAdStyleInfo, whose only field is a nested AdMatrixInfo.SlideInfo, to and from
 * JSON. parseJson and toJson cast the generic model and delegate to fillFromJson and buildJson.
 * Those methods in turn pass the nested object to SlideInfo's own parseJson and to
 * JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.decoder.StringDecoder;
import com.kwad.sdk.core.response.model.AdMatrixInfo;

public final class DynamicAdStyleInfoParser implements com.kwad.sdk.core.JsonParser2 {
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel model, org.json.JSONObject object) {
        fillFromJson((com.kwad.sdk.core.response.model.AdMatrixInfo.DynamicAdStyleInfo) model, object);
    }

    @Override
    public final org.json.JSONObject toJson(com.kwad.sdk.core.JsonModel model, org.json.JSONObject object) {
        return buildJson((com.kwad.sdk.core.response.model.AdMatrixInfo.DynamicAdStyleInfo) model, object);
    }

    private static void fillFromJson(com.kwad.sdk.core.response.model.AdMatrixInfo.DynamicAdStyleInfo info, org.json.JSONObject object) {
        if (object == null) {
            return;
        }
        // A fresh SlideInfo replaces any earlier one on each parse; optJSONObject gives null when
        // the key is missing or not an object, and that result is passed to SlideInfo.parseJson as
        // it is.
        info.slideInfo = new AdMatrixInfo.SlideInfo();
        info.slideInfo.parseJson(object.optJSONObject(StringDecoder.decodeBytes(new byte[]{}, 200)));
    }

    private static org.json.JSONObject buildJson(com.kwad.sdk.core.response.model.AdMatrixInfo.DynamicAdStyleInfo info, org.json.JSONObject object) {
        if (object == null) {
            object = new org.json.JSONObject();
        }
        // slideInfo is handed to JsonUtils.putModel with no null check here, unlike the scalar
        // fields in the other parsers.
        com.kwad.sdk.utils.JsonUtils.putModel(object, StringDecoder.decodeBytes(new byte[]{}, 3), info.slideInfo);
        return object;
    }
}
