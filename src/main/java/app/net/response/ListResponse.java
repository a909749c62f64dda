/*
 * Response carrying a list of FeedItem as its data, plus a hasMore flag that defaults to true and
 * an optional raw JSONArray.
 */
package app.net.response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import app.profile.model.FeedItem;

public class ListResponse extends ApiResponse<List<FeedItem>> {

    public boolean hasMore = true;

    public JSONArray jsonArray;

    public boolean isHasMore() {
        return hasMore;
    }

    public List<FeedItem> getItems() {
        List<FeedItem> data = super.getData();
        // A null list yields a new empty list that is not stored, so items added to it are lost.
        // Call setItems to keep them.
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }

    public void setItems(List<FeedItem> items) {
        setData(items);
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public JSONArray getJsonArray() {
        return jsonArray;
    }

    public void setJsonArray(JSONArray jsonArray) {
        this.jsonArray = jsonArray;
    }
}
