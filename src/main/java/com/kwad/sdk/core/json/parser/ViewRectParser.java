/*
 * Maps a JS-bridge rectangle, with double coordinates and int width and height, to and from a
 * JSONObject. Both interface methods cast the model to ViewRect and pass it to static helpers.
 * Zero values are left out of the output.
 */
package com.kwad.sdk.core.json.parser;

import com.textcodec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.webview.jsbridge.model.ViewRect;
import com.kwad.sdk.utils.JsonUtils;

import app.text.decrypt.StringDecrypt;

import org.json.JSONObject;

public final class ViewRectParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseViewRect((ViewRect) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toViewRectJson((ViewRect) jsonModel, json);
    }

    private static void parseViewRect(ViewRect viewRect, JSONObject json) {
        if (json == null) {
            return;
        }
        // optDouble returns NaN for a missing key, not 0, so an absent x or y becomes NaN. Because
        // NaN != 0.0 is true, toViewRectJson does not skip it.
        viewRect.x = json.optDouble(StringDecrypt.decrypt2(new byte[]{}, 210));
        viewRect.y = json.optDouble(StringDecoder.decodeBytes(new byte[]{}, 149));
        // optInt drops the fraction of a decimal number, so a width of 12.7 is read as 12.
        viewRect.width = json.optInt(StringDecoder.decodeBytes(new byte[]{}, 138));
        viewRect.height = json.optInt(StringDecrypt.decrypt2(new byte[]{}, 255));
    }

    private static JSONObject toViewRectJson(ViewRect viewRect, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        double x = viewRect.x;
        // Only values equal to 0.0 are skipped, and -0.0 compares equal to 0.0, so it is skipped
        // too.
        if (x != 0.0d) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 158), x);
        }
        double y = viewRect.y;
        if (y != 0.0d) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 164), y);
        }
        int width = viewRect.width;
        if (width != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeBytes(new byte[]{}, 50), width);
        }
        int height = viewRect.height;
        if (height != 0) {
            JsonUtils.putValue(json, StringDecrypt.decrypt2(new byte[]{}, 197), height);
        }
        return json;
    }
}
