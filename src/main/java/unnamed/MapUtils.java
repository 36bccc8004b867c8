/*
 * Static helpers that build maps sized to their contents and look up keys strictly. Both map
 * builders return the shared empty map for no entries, an immutable singleton for one, and an
 * insertion-ordered LinkedHashMap for more. hashMapCapacity supplies the initial size for the
 * multi-entry case.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

public abstract class MapUtils extends MapsBase {
    public static Object getValueOrThrow(HashMap hashMap, Object obj) {
        hashMap.getClass();
        Object obj2 = hashMap.get(obj);
        // A key that maps to null returns null. Only a key that is really absent throws
        // NoSuchElementException.
        if (obj2 != null || hashMap.containsKey(obj)) {
            return obj2;
        }
        throw new NoSuchElementException("Key " + obj + " is missing in the map.");
    }

    /**
     * Sizes a hash map so that i entries fit under the 0.75 load factor. For example, 10 gives
     * (int)(13.33 + 1) = 14. Values below 3 get one extra slot, negatives are returned unchanged,
     * and 2^30 or more is clamped to Integer.MAX_VALUE.
     */
    public static int hashMapCapacity(int i) {
        if (i < 0) {
            return i;
        }
        if (i < 3) {
            return i + 1;
        }
        if (i < 1073741824) {
            return ((int) ((i / 0.75f) + 1.0f)) + 0;
        }
        return Integer.MAX_VALUE;
    }

    public static final void putAllPairs(HashMap hashMap, ValuePair[] pairs) {
        // Pairs are applied in array order, so a repeated key keeps its last value.
        for (ValuePair pair : pairs) {
            hashMap.put(pair.first, pair.second);
        }
    }

    public static Map pairsToMap(ArrayList arrayList) {
        int size = arrayList.size();
        Map map = EmptyMapInstance.INSTANCE;
        if (size == 0) {
            return map;
        }
        // With duplicate keys, the last value wins but the key keeps the position of its first
        // occurrence.
        if (size != 1) {
            LinkedHashMap linkedHashMap = new LinkedHashMap(hashMapCapacity(arrayList.size()));
            int size2 = arrayList.size();
            for (int i = 0; i < size2; i++) {
                ValuePair pair = (ValuePair) arrayList.get(i);
                linkedHashMap.put(pair.first, pair.second);
            }
            return linkedHashMap;
        }
        ValuePair pair2 = (ValuePair) arrayList.get(0);
        pair2.getClass();
        Map singletonMap = Collections.singletonMap(pair2.first, pair2.second);
        singletonMap.getClass();
        return singletonMap;
    }

    /**
     * A map of two or more entries is copied into a new LinkedHashMap that keeps the source's
     * iteration order.
     */
    public static Map copyMap(Map map) {
        map.getClass();
        int size = map.size();
        if (size == 0) {
            return EmptyMapInstance.INSTANCE;
        }
        if (size != 1) {
            return new LinkedHashMap(map);
        }
        Map.Entry entry = (Map.Entry) map.entrySet().iterator().next();
        Map singletonMap = Collections.singletonMap(entry.getKey(), entry.getValue());
        singletonMap.getClass();
        return singletonMap;
    }
}
