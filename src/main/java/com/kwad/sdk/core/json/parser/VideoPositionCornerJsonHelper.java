/*
 * Moves the four corner values of KSAdJSCornerModel, a type nested in the video position handler,
 * between the model and a JSONObject. parseJson and toJson cast the model and call private static
 * helpers. Reading assigns every corner through optDouble, even when its key is missing. Writing
 * puts only non-zero corners into the given object, or into a new one if none is given.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.StringDecoder;
import com.kwad.components.core.webview.jshandler.WebCardVideoPositionHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class VideoPositionCornerJsonHelper implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // Only KSAdJSCornerModel instances are accepted; any other model fails the cast.
        readFromJson((WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeToJson((WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel) jsonModel, json);
    }

    private static void readFromJson(WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel model, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing or non-numeric corner reads as NaN rather than 0.0, and it replaces any
        // earlier value.
        model.topLeft = json.optDouble(StringDecrypt.decrypt2(new byte[0], 221));
        model.topRight = json.optDouble(StringDecoder.decodeBytes(new byte[0], 111));
        model.bottomRight = json.optDouble(StringDecoder.decodeBytes(new byte[0], 25));
        model.bottomLeft = json.optDouble(StringDecrypt.decrypt2(new byte[0], 103));
    }

    private static JSONObject writeToJson(WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        double topLeft = model.topLeft;
        // Zero corners are left out. A model with every corner at 0.0 gives an empty object, and
        // parsing that object back sets each corner to NaN.
        if (topLeft != 0.0) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[0], 158), topLeft);
        }
        double topRight = model.topRight;
        if (topRight != 0.0) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[0], 193), topRight);
        }
        double bottomRight = model.bottomRight;
        if (bottomRight != 0.0) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[0], 117), bottomRight);
        }
        double bottomLeft = model.bottomLeft;
        if (bottomLeft != 0.0) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[0], 61), bottomLeft);
        }
        return json;
    }
}
