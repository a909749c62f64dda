/*
 * Stand-in for MMKV (com.tencent:mmkv), whose native store cannot load on the JVM. It keeps each instance's
 * key-value map in plain Java and writes it to a file under the root directory after each change. Only the members
 * that the app calls, under the names that it calls them by (the obfuscated names are the typed encode/decode calls).
 */
package com.tencent.mmkv;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class MMKV {
    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;
    private static final String DEFAULT_ID = "mmkv.default";
    private static final Map<String, MMKV> instances = new HashMap<>();
    private static String rootDir;

    private final File file;
    private final Map<String, Object> values = new HashMap<>();

    private MMKV(File file) {
        this.file = file;
        load();
    }

    public static String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        dir.mkdirs();
        rootDir = dir.getAbsolutePath();
        return rootDir;
    }

    public static String IIILL11iIIL(Context context) { return initialize(context); }

    public static String getRootDir() { return rootDir; }

    public static String Ili1IlIlLL() { return getRootDir(); }

    public static MMKV defaultMMKV() { return mmkvWithID(DEFAULT_ID); }

    public static MMKV mmkvWithID(String mmapID) { return mmkvWithID(mmapID, SINGLE_PROCESS_MODE); }

    /**
     * The mode argument is ignored. Each ID gets one instance in this process, unlike MMKV, which
     * in MULTI_PROCESS_MODE shares and locks the file across processes.
     */
    public static MMKV mmkvWithID(String mmapID, int mode) {
        if (rootDir == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        synchronized (instances) {
            MMKV kv = instances.get(mmapID);
            if (kv == null) {
                kv = new MMKV(new File(rootDir, mmapID.isEmpty() ? DEFAULT_ID : mmapID));
                instances.put(mmapID, kv);
            }
            return kv;
        }
    }

    private synchronized Object get(String key) { return values.get(key); }

    /**
     * Every change rewrites the whole file at once and always returns true. MMKV instead appends
     * to a memory-mapped file and returns false when a write fails; a failed save here throws
     * IllegalStateException.
     */
    private synchronized boolean put(String key, Object value) {
        if (value == null) values.remove(key); else values.put(key, value);
        save();
        return true;
    }

    public boolean encode(String key, boolean value) { return put(key, value); }
    public boolean encode(String key, int value) { return put(key, value); }
    public boolean encode(String key, long value) { return put(key, value); }
    public boolean encode(String key, float value) { return put(key, value); }
    public boolean encode(String key, double value) { return put(key, value); }
    public boolean encode(String key, String value) { return put(key, value); }
    public boolean encode(String key, byte[] value) { return put(key, value); }

    public boolean encode(String key, Parcelable value) {
        if (value == null) return put(key, null);
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return put(key, parcel.marshall());
        } finally {
            parcel.recycle();
        }
    }

    public boolean ILiil1LIL(String key, boolean value) { return encode(key, value); }
    public boolean IILIILIIIlIIi(String key, int value) { return encode(key, value); }
    public boolean IiIILLl1IL(String key, long value) { return encode(key, value); }
    public boolean il1iLlil11(String key, float value) { return encode(key, value); }
    public boolean iLIllLLlilL(String key, double value) { return encode(key, value); }
    public boolean Ii11LLll(String key, String value) { return encode(key, value); }
    public boolean iI1I1ilIiiii(String key, byte[] value) { return encode(key, value); }

    public boolean decodeBool(String key, boolean defaultValue) {
        Object v = get(key);
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    public int decodeInt(String key, int defaultValue) {
        Object v = get(key);
        return v instanceof Integer ? (Integer) v : defaultValue;
    }

    public long decodeLong(String key, long defaultValue) {
        Object v = get(key);
        return v instanceof Long ? (Long) v : v instanceof Integer ? (Integer) v : defaultValue;
    }

    public float decodeFloat(String key, float defaultValue) {
        Object v = get(key);
        return v instanceof Float ? (Float) v : defaultValue;
    }

    public double decodeDouble(String key, double defaultValue) {
        Object v = get(key);
        return v instanceof Double ? (Double) v : defaultValue;
    }

    public String decodeString(String key) { return decodeString(key, null); }

    public String decodeString(String key, String defaultValue) {
        Object v = get(key);
        return v instanceof String ? (String) v : defaultValue;
    }

    public byte[] decodeBytes(String key) {
        Object v = get(key);
        return v instanceof byte[] ? (byte[]) v : null;
    }

    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        byte[] bytes = decodeBytes(key);
        if (bytes == null) return null;
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
            return creator.createFromParcel(parcel);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("no CREATOR in " + tClass, e);
        } finally {
            parcel.recycle();
        }
    }

    public boolean IILLlIl(String key, boolean defaultValue) { return decodeBool(key, defaultValue); }
    public int iilIl1ili1lli(String key, int defaultValue) { return decodeInt(key, defaultValue); }
    public long Il11ll1Ii1(String key, long defaultValue) { return decodeLong(key, defaultValue); }
    public float I1ll1lIi11Ill(String key, float defaultValue) { return decodeFloat(key, defaultValue); }
    public double garteVia(String key, double defaultValue) { return decodeDouble(key, defaultValue); }
    public String i1I1LI11Li(String key, String defaultValue) { return decodeString(key, defaultValue); }
    public byte[] il1lIill(String key) { return decodeBytes(key); }

    public MMKV remove(String key) {
        put(key, null);
        return this;
    }

    public synchronized void clearAll() {
        values.clear();
        save();
    }

    // File format: count, then per entry the key, a type tag and the value.
    private void load() {
        if (!file.exists()) return;
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            int n = in.readInt();
            for (int i = 0; i < n; i++) {
                String key = in.readUTF();
                switch (in.readByte()) {
                    case 'Z': values.put(key, in.readBoolean()); break;
                    case 'I': values.put(key, in.readInt()); break;
                    case 'J': values.put(key, in.readLong()); break;
                    case 'F': values.put(key, in.readFloat()); break;
                    case 'D': values.put(key, in.readDouble()); break;
                    case 'S': values.put(key, in.readUTF()); break;
                    default: byte[] b = new byte[in.readInt()]; in.readFully(b); values.put(key, b);
                }
            }
        } catch (IOException e) {
            values.clear();
        }
    }

    private void save() {
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeInt(values.size());
            for (Map.Entry<String, Object> e : values.entrySet()) {
                out.writeUTF(e.getKey());
                Object v = e.getValue();
                if (v instanceof Boolean) { out.writeByte('Z'); out.writeBoolean((Boolean) v); }
                else if (v instanceof Integer) { out.writeByte('I'); out.writeInt((Integer) v); }
                else if (v instanceof Long) { out.writeByte('J'); out.writeLong((Long) v); }
                else if (v instanceof Float) { out.writeByte('F'); out.writeFloat((Float) v); }
                else if (v instanceof Double) { out.writeByte('D'); out.writeDouble((Double) v); }
                else if (v instanceof String) { out.writeByte('S'); out.writeUTF((String) v); }
                else { byte[] b = (byte[]) v; out.writeByte('B'); out.writeInt(b.length); out.write(b); }
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + file, e);
        }
    }
}
