/*
 * Holds one report event. The category is fixed at construction, and label, count, type, level,
 * message, version and extras are set through setters that return the same instance for chaining.
 * Equality and hashing use a subset of these fields.
 */
package ad.cache;

import java.util.Map;

/**
 * 上报事件实体类
 */
public class ReportEvent {
    public Map<String, Object> extras;
    public String label;
    public int count;
    public int type;
    public int level;
    public String message;
    /**
     * Defaults to 1 until setVersion replaces it.
     */
    public int version = 1;
    public String category;

    /**
     * Category is assigned only here and has no setter, so it stays fixed for the object's
     * lifetime.
     */
    public ReportEvent(String str) {
        this.category = str;
    }

    public static ReportEvent create(String str) {
        return new ReportEvent(str);
    }

    public String getCategory() {
        return this.category;
    }

    public int getCount() {
        return this.count;
    }

    public String getLabel() {
        return this.label;
    }

    public ReportEvent setType(int i) {
        this.type = i;
        return this;
    }

    public ReportEvent setExtras(Map<String, Object> map) {
        this.extras = map;
        return this;
    }

    public String getMessage() {
        return this.message;
    }

    public ReportEvent setMessage(String str) {
        this.message = str;
        return this;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReportEvent)) {
            return false;
        }
        ReportEvent reportEvent = (ReportEvent) obj;
        // Only type, count and label take part; category, level, message, version and extras are
        // ignored.
        return this.type == reportEvent.type && this.count == reportEvent.count && this.label.equals(reportEvent.label);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Folds label, type and count with the 31 multiplier; for example null label, type 2,
        // count 3 gives 1 -> 31 -> 963 -> 29856.
        Object[] objArr = {this.label, Integer.valueOf(this.type), Integer.valueOf(this.count)};
        int i = 1;
        for (int i2 = 0; i2 < 3; i2++) {
            Object obj = objArr[i2];
            i = (i * 31) + (obj == null ? 0 : obj.hashCode());
        }
        // The message hash is added once after the loop rather than folded with the multiplier; a
        // null message adds nothing.
        if (this.message != null) {
            i += this.message.hashCode();
        }
        return i;
    }

    public Map<String, Object> getExtras() {
        return this.extras;
    }

    public int getLevel() {
        return this.level;
    }

    public ReportEvent setLabel(String str) {
        this.label = str;
        return this;
    }

    public ReportEvent setLevel(int i) {
        this.level = i;
        return this;
    }

    public int getVersion() {
        return this.version;
    }

    public ReportEvent setVersion(int i) {
        this.version = i;
        return this;
    }

    public ReportEvent setCount(int i) {
        this.count = i;
        return this;
    }

    public int getType() {
        return this.type;
    }
}
