/*
 * Mutable settings holder filled through chained setters, each returning the same instance so
 * calls can be strung together after create. The item list is built lazily on the first add call,
 * and each add call replaces its contents rather than appending.
 */
package app.draw.ui;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.profile.model.FeedItem;

public class BaseAdLoader {
    public Map<String, Object> params;
    public List<FeedItem> items;
    public String tag;
    public String name;
    public String action;
    public String key;
    public int priority;
    public int type;

    public static BaseAdLoader create(){
        return new BaseAdLoader();
    }

    public BaseAdLoader setName(String name){
        this.name = name;
        return this;
    }

    public BaseAdLoader setTag(String tag){
        this.tag = tag;
        return this;
    }

    // Replaces the current items with the single given item
    public BaseAdLoader addItem(FeedItem item){
        // A null item returns early, so the existing list is left as it was and not cleared.
        if(item == null){
            return this;
        }
        if(items == null){
            items = new LinkedList<>();
        }
        // Clearing first means at most one item remains, e.g. two earlier items are replaced by
        // just the new one.
        items.clear();
        this.items.add(item);
        return this;
    }

    public BaseAdLoader setAction(String action){
        this.action = action;
        return this;
    }

    public BaseAdLoader setType(int type){
        this.type = type;
        return this;
    }

    public BaseAdLoader setPriority(int priority){
        this.priority = priority;
        return this;
    }

    public BaseAdLoader setKey(String key){
        this.key = key;
        return this;
    }

    public boolean hasItems(){
        // True only when an item is held; addItems with an empty list leaves an empty list, which
        // reports false.
        return items != null && !items.isEmpty();
    }

    public BaseAdLoader setParams(Map<String, Object> params){
        // The map is kept by reference, so later changes made by the caller show up here.
        this.params = params;
        return this;
    }

    // Replaces the current items with the given list
    public BaseAdLoader addItems(List<FeedItem> items){
        if(items == null){
            return this;
        }
        if(this.items == null){
            this.items = new LinkedList<>();
        }
        this.items.clear();
        // Elements are copied into the held list, so later changes to the caller's list are not
        // reflected.
        this.items.addAll(items);
        return this;
    }
}
