/*
 * Holds integer measures, a ratio, a map of extras and a list of profile attributes. All are
 * public and mostly read and written through direct accessors. getWidth returns scale, which
 * setScale writes, while the width field written by setWidth is read back through getWidthValue.
 * The attribute list is created lazily by addItem, and extras stays null until setExtras is
 * called.
 */
package app.profile.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportData {
    public int base;
    public int offset;
    public int limit;
    public int total;
    public int rank;
    public double ratio;
    public int depth;
    public int count;
    public int width;
    public int height;
    public int scale;
    public int index;
    public int size;
    /**
     * This class never creates an Extras itself, so this stays null until setExtras.
     */
    public Extras extras;
    public List<ProfileGroup.Attribute> items;

    public int getCount() {
        return count;
    }

    public int getBase() {
        return base;
    }

    /**
     * Returns scale rather than width. For example, after setWidth(100) and setScale(2), this
     * returns 2 while getWidthValue returns 100.
     */
    public int getWidth() {
        return scale;
    }

    public int getIndex() {
        return index;
    }

    public int getHeight() {
        return height;
    }

    public int getTotal() {
        return total;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getSize() {
        return size;
    }

    public Extras getExtras() {
        return extras;
    }

    public void setScale(int width) {
        this.scale = width;
    }

    public int getLimit() {
        return limit;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ProfileGroup.Attribute> getItems() {
        return items;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getOffset() {
        return offset;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getRank() {
        return rank;
    }

    public int getDepth() {
        return depth;
    }

    public int getWidthValue() {
        return width;
    }

    public double getRatio() {
        return ratio;
    }

    public static class Extras {
        public Map<String, Object> values;

        /**
         * Starts with an empty HashMap, so getValues is non-null unless setValues is later given
         * null.
         */
        public Extras() {
            values = new HashMap<>();
        }

        public Map<String, Object> getValues() {
            return values;
        }

        public void setValues(Map<String, Object> values) {
            this.values = values;
        }
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setBase(int base) {
        this.base = base;
    }

    public void setExtras(Extras extras) {
        this.extras = extras;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setOffset(int hashCode) {
        this.offset = hashCode;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Null attributes are dropped. The list is built on the first non-null add, so getItems
     * returns null until then.
     */
    public void addItem(ProfileGroup.Attribute typeResolution) {
        if (typeResolution == null) {
            return;
        }
        if (items == null) {
            items = new ArrayList<>();
        }
        items.add(typeResolution);
    }
}
