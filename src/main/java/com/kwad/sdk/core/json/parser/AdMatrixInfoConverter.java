/*
 * Fills and serializes an AdMatrixInfo using a JSONObject, with the two interface methods casting
 * the model and handing off to private static helpers. Parsing creates new Styles and AdDataV2
 * objects and lets each parse its own nested object. It then rebuilds the tag list with one
 * MatrixTag per array element. Writing puts the two nested objects through JsonUtils.putObject and
 * the tag list through JsonUtils.putValue.
 */
package com.kwad.sdk.core.json.parser;

import app.text.decrypt.StringDecrypt;
import com.strings.codec.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdMatrixInfoConverter implements JsonParser2 {

    @Override
    public final void parseJson(final JsonModel jsonModel, final JSONObject json) {
        parseMatrixInfo((AdMatrixInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(final JsonModel jsonModel, final JSONObject json) {
        return toMatrixInfoJson((AdMatrixInfo) jsonModel, json);
    }

    private static void parseMatrixInfo(final AdMatrixInfo matrixInfo, final JSONObject json) {
        if (json == null) {
            return;
        }
        // Styles and AdDataV2 are created even when their nested key is missing, so they are
        // non-null after a parse. In that case optJSONObject hands null to their parseJson.
        matrixInfo.styles = new AdMatrixInfo.Styles();
        matrixInfo.styles.parseJson(json.optJSONObject(StringDecoder.decodeBytes(new byte[]{}, 138)));
        matrixInfo.adDataV2 = new AdMatrixInfo.AdDataV2();
        matrixInfo.adDataV2
                .parseJson(json.optJSONObject(StringDecoder.decodeBytes(new byte[]{}, 92)));
        // The tag list is rebuilt from scratch on each parse, so an absent array leaves it empty.
        // Three array elements give three tags, in array order.
        matrixInfo.tag = new ArrayList<>();
        com.kwad.sdk.core.response.parse.JsonParsable item;
        JSONArray optJSONArray =
                json.optJSONArray(StringDecoder.decodeBytes(new byte[]{}, 6));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                item = new AdMatrixInfo
                        .MatrixTag();
                item.parseJson(optJSONArray.optJSONObject(i));
                ((List) matrixInfo.tag).add(item);
            }
        }
    }

    private static JSONObject toMatrixInfoJson(final AdMatrixInfo matrixInfo, JSONObject json) {
        // A null argument gets a new object; otherwise the caller's object receives the keys.
        if (json == null) {
            json = new JSONObject();
        }
        JsonUtils.putObject(json, StringDecrypt.decrypt2(new byte[]{}, 127),
                matrixInfo.styles);
        JsonUtils.putObject(json, StringDecrypt.decrypt2(new byte[]{}, 169),
                matrixInfo.adDataV2);
        JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 120),
                matrixInfo.tag);
        return json;
    }
}
