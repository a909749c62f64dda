package app.profile.model;

/** A report reason of the content's report page: its type is what the report sends. */
public class ListItemModel {

    public int type;

    public int getType() {
        return type;
    }
}
