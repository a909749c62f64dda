package analytics.upload.payload;

import com.google.gson.Gson;

import org.json.JSONObject;

import app.profile.model.UserProfile;

/** Reads the ad code ids of the content widgets: a JSON object whose names are those of {@link UserProfile}'s fields. */
public final class ApiResponseParser {
    private static final Gson GSON = new Gson();

    private ApiResponseParser() {
    }

    public static UserProfile parseDetail(JSONObject json) {
        if (json == null) {
            return null;
        }
        try {
            return GSON.fromJson(json.toString(), UserProfile.class);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
