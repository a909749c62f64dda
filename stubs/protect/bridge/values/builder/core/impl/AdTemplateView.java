/*
 * Stand-in for the Pangle SDK's value-set builder (not rebuilt), which the SDK pieces carried as the app's files import
 * under this name (and under app.bridge.values / app.bridge.proto.value.call.builder, which point here): it builds the
 * numbered values that cross the SDK's plug-in bridge.
 */
package protect.bridge.values.builder.core.impl;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

public final class AdTemplateView {
    public static final ValueSet EMPTY_VALUES = new Values(new SparseArray<>());
    public static final ValueSet DEFAULT_VALUES = EMPTY_VALUES;
    /** A bridge that answers every call with nothing. */
    public static final Bridge EMPTY_BRIDGE = new Bridge() {
        @Override
        public <T> T call(int id, ValueSet values, Class<T> type) {
            return null;
        }

        @Override
        public ValueSet values() {
            return EMPTY_VALUES;
        }
    };

    private final SparseArray<Object> values;

    private AdTemplateView(int capacity) {
        values = new SparseArray<>(capacity);
    }

    public static AdTemplateView create(int capacity) {
        return new AdTemplateView(capacity);
    }

    public static AdTemplateView obtain() {
        return new AdTemplateView(4);
    }

    public AdTemplateView put(int key, Object value) {
        values.put(key, value);
        return this;
    }

    public AdTemplateView putObject(int key, Object value) {
        return put(key, value);
    }

    public AdTemplateView putInt(int key, int value) {
        return put(key, value);
    }

    public AdTemplateView putBoolean(int key, boolean value) {
        return put(key, value);
    }

    public ValueSet build() {
        return new Values(values.clone());
    }

    private static final class Values implements ValueSet {
        private final SparseArray<Object> values;

        Values(SparseArray<Object> values) {
            this.values = values;
        }

        @Override
        public int intValue(int key) {
            Object v = values.get(key);
            return v instanceof Number ? ((Number) v).intValue() : 0;
        }

        @Override
        public boolean booleanValue(int key) {
            Object v = values.get(key);
            return v instanceof Boolean && (Boolean) v;
        }

        @Override
        public String stringValue(int key) {
            Object v = values.get(key);
            return v instanceof String ? (String) v : null;
        }

        @Override
        public <T> T objectValue(int key, Class<T> type) {
            Object v = values.get(key);
            return type.isInstance(v) ? type.cast(v) : null;
        }

        @Override
        public int size() {
            return values.size();
        }

        @Override
        public boolean isEmpty() {
            return values.size() == 0;
        }
    }
}
