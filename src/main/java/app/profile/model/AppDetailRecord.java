package app.profile.model;

import java.util.ArrayList;
import java.util.List;

/** The app that a feed item advertises: its name id, description, package, rating and its labelled stats. */
public class AppDetailRecord {
    public int name;
    public String description;
    public String packageName;
    public float rating;
    public final List<LabeledValue> items = new ArrayList<>();

    public void setName(int name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public void addItem(LabeledValue item) {
        items.add(item);
    }
}
