/*
 * Keeps a list of non-empty strings together with a start, a length, a prefix and a suffix. Start
 * and length are stored separately and are never checked against the list.
 */
package app.profile.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class StringListRecord {

    public int length;
    public int start;
    public List<String> values;
    public String prefix;
    public String suffix;

    public int getLength() {
        return length;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public int getStart() {
        return start;
    }

    public void addValue(String value) {
        // TextUtils.isEmpty rejects both null and "", so neither is ever added. The list itself is
        // built on the first accepted value.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        if (values == null) {
            values = new ArrayList<>();
        }
        values.add(value);
    }

    public String getSuffix() {
        return suffix;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public String getPrefix() {
        return prefix;
    }

    /** A picture's record holds its address as the prefix. */
    public String getUrl() {
        return prefix;
    }
}
