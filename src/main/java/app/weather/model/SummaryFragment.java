/*
 * ApiResponse wrapper over WeatherDetails whose getSummary returns the description text, falling
 * back to an empty string when the data or its description is null.
 */
package app.weather.model;

import app.weather.model2.WeatherDetails;

public final class SummaryFragment extends ApiResponse<WeatherDetails> {
    public SummaryFragment() {
        super(null);
    }

    public final String getSummary() {
        WeatherDetails current = getData();
        String description = "";
        if (current != null) {
            String desc = current.getDescription();
            if (desc != null) {
                description = desc;
            }
        }
        return description;
    }
}
