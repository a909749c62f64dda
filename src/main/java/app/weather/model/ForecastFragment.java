/*
 * Wrapper around ForecastResponse that also holds separate daily and hourly lists of
 * WeatherSnapshot. The constructor passes null to ApiResponse, and both lists stay null until
 * their setters run.
 */
package app.weather.model;

import app.weather.model2.ForecastResponse;

import java.util.List;

public final class ForecastFragment extends ApiResponse<ForecastResponse> {
    private List<WeatherSnapshot> dailyItems;
    private List<WeatherSnapshot> hourlyItems;

    public ForecastFragment() {
        super(null);
    }

    public final List<WeatherSnapshot> getHourlyItems() {
        return this.hourlyItems;
    }

    public final void setHourlyItems(List<WeatherSnapshot> list) {
        this.hourlyItems = list;
    }

    public final void setDailyItems(List<WeatherSnapshot> list) {
        this.dailyItems = list;
    }

    public final List<WeatherSnapshot> getDailyItems() {
        return this.dailyItems;
    }
}
