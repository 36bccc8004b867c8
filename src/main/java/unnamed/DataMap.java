/*
 * Wraps a HashMap from String keys to arbitrary values and gives it a binary form built on Java
 * object streams. serialize writes the entry count, then each key as UTF and each value with
 * writeObject; deserialize reads that same layout back into a new map. Both directions cap the
 * serialized form at 10240 bytes and call Checks.fail above that. equals compares Object arrays by
 * content with Arrays.deepEquals, and toString prints arrays by their elements.
 */
package unnamed;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class DataMap {
    public static final String TAG = androidx.work.Logger.tagWithPrefix("Data");

    public static final DataMap EMPTY;

    public final HashMap values;

    static {
        DataMap empty = new DataMap(new HashMap());
        serialize(empty);
        EMPTY = empty;
    }

    public DataMap(DataMap from) {
        // The HashMap copy constructor copies the entries but shares the value objects, so adding
        // or removing keys later does not affect the source.
        this.values = new HashMap(from.values);
    }

    public DataMap(HashMap from) {
        // Same shallow copy as above, so the caller's HashMap stays independent of this instance.
        this.values = new HashMap(from);
    }

    public final String getString(String key) {
        Object value = this.values.get(key);

        // Returns null for a missing key and also for a value that is not a String, such as an
        // Integer 5.
        return value instanceof String ? (String) value : null;
    }

    /**
     * Every key must be a String because of the cast, and every value must be writable by
     * writeObject. The size limit applies to the whole stream, including the ObjectOutputStream
     * header.
     */
    public static byte[] serialize(DataMap dataMap) {
        ObjectOutputStream out = null;
        ByteArrayOutputStream arrayOutput = new ByteArrayOutputStream();
        try {
            try {
                out = new ObjectOutputStream(arrayOutput);
                // The count goes first so that deserialize knows how many key/value pairs to read.
                out.writeInt(dataMap.values.size());
                for (Map.Entry entry : (Set<Map.Entry>) dataMap.values.entrySet()) {
                    out.writeUTF((String) entry.getKey());
                    out.writeObject(entry.getValue());
                }
            } catch (IOException iOException) {
                Log.e(TAG, "", iOException);
                // On an IOException both streams are closed and the bytes written so far are
                // returned as they are. The 10240-byte limit is not checked on this path.
                byte[] bytes = arrayOutput.toByteArray();
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException iOException2) {
                        Log.e(TAG, "", iOException2);
                    }
                }
                try {
                    arrayOutput.close();
                } catch (IOException iOException3) {
                    Log.e(TAG, "", iOException3);
                }
                return bytes;
            }
            // Closing the ObjectOutputStream flushes its buffered block data into arrayOutput, so
            // the size check below must come after this close.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    Log.e(TAG, "", e);
                }
            }
            try {
                arrayOutput.close();
            } catch (IOException e) {
                Log.e(TAG, "", e);
            }

            // A stream of exactly 10240 bytes is accepted; 10241 bytes goes to Checks.fail.
            if (arrayOutput.size() <= 10240) {
                return arrayOutput.toByteArray();
            }
            Checks.fail("Data cannot occupy more than 10240 bytes when serialized");
            // If Checks.fail returns instead of throwing, the caller gets null.
            return null;
        } catch (Throwable th) {
            // Any other Throwable still closes both streams before it is rethrown.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e4) {
                    Log.e(TAG, "", e4);
                }
            }
            try {
                arrayOutput.close();
            } catch (IOException e5) {
                Log.e(TAG, "", e5);
            }
            throw th;
        }
    }

    /**
     * Reads the layout that serialize writes: an int count, then that many pairs of a UTF key and
     * an object.
     */
    public static DataMap deserialize(byte[] bytes) {
        ObjectInputStream in = null;
        // The cap is checked on the input length before any parsing, matching the limit in
        // serialize.
        if (bytes.length <= 10240) {
            HashMap map = new HashMap();
            ByteArrayInputStream inputStream = new ByteArrayInputStream(bytes);
            try {
                in = new ObjectInputStream(inputStream);
                // A count of zero or less reads no pairs and yields an empty map.
                for (int i = in.readInt(); i > 0; i--) {
                    map.put(in.readUTF(), in.readObject());
                }
            } catch (IOException | ClassNotFoundException e) {
                Log.e(TAG, "", e);
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e3) {
                        Log.e(TAG, "", e3);
                    }
                }
                try {
                    inputStream.close();
                } catch (IOException e4) {
                    Log.e(TAG, "", e4);
                }
            }
            return new DataMap(map);
        } else {
            Checks.fail("Data cannot occupy more than 10240 bytes when serialized");
            return null;
        }
    }

    /**
     * Two DataMaps are equal when they have the same key set and every key's values match under
     * the rule in the loop.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || DataMap.class != obj.getClass()) {
            return false;
        }
        HashMap hashMap = ((DataMap) obj).values;
        HashMap hashMap2 = this.values;
        Set keys = hashMap2.keySet();

        // The key sets must match first, so walking this map's keys covers every key in both maps.
        if (keys.equals(hashMap.keySet())) {
            Iterator it = keys.iterator();
            while (it.hasNext()) {
                String key = (String) it.next();
                Object obj1 = hashMap2.get(key);
                Object obj2 = hashMap.get(key);
                boolean same = false;
                // If either value is null, the pair matches only when both are null. If both are
                // Object arrays, they are compared element by element, so two separate
                // String[]{"a"} arrays match. Otherwise this map's value decides through its
                // equals.
                if (obj1 != null && obj2 != null ? obj1 instanceof Object[] && (obj2 instanceof Object[]) ? Arrays.deepEquals((Object[]) obj1, (Object[]) obj2) : obj1.equals(obj2) : obj1 == obj2) {
                    same = true;
                }
                if (!same) {
                    return false;
                }
            }

            return true;
        }
        return false;
    }

    public final int hashCode() {
        return this.values.hashCode() * 31;
    }

    /**
     * Entries print in HashMap iteration order, and each one, the last included, is followed by ",
     * ". For example, one array entry prints as Data {k : [a, b], }.
     */
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("Data {");
        Set set = this.values.keySet();
        Iterator it = set.iterator();
        // An empty map prints as Data {}.
        if (!set.isEmpty()) {
            while (it.hasNext()) {
                String str = (String) it.next();
                stringBuilder.append(str);
                stringBuilder.append(" : ");
                Object obj = this.values.get(str);
                if (obj instanceof Object[]) {
                    stringBuilder.append(Arrays.toString((Object[]) obj));
                } else {
                    stringBuilder.append(obj);
                }
                stringBuilder.append(", ");
            }
        }
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
