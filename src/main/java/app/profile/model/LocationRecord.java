package app.profile.model;

/** A place that a feed item names: region, city and whether the place is precise. */
public class LocationRecord {
    public String region;
    public String city;
    public boolean precise;

    public void setRegion(String region) {
        this.region = region;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setPrecise(boolean precise) {
        this.precise = precise;
    }
}
