/*
 * Suspend lambda taking a request, a snapshot and a continuation, which merges SharedPreferences
 * entries into a preferences snapshot. invoke makes a fresh instance for each call and runs
 * invokeSuspend at once. invokeSuspend reads all stored entries and keeps those allowed by
 * request.keys. It copies Set values, drops keys whose names the snapshot already holds, and adds
 * the rest under typed keys, returning a new snapshot built from the merged map.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PreferencesFilterCoroutine extends SuspendLambda implements Function22
{
    public PreferencesRequest prefsRequest;
    public PreferencesSnapshot snapshot;

    @Override
    public final Object invoke(Object preferencesRequest, Object snapshot, Object continuation) {
        // A new instance per call keeps concurrent invocations from sharing the two argument
        // fields.
        final PreferencesFilterCoroutine cont=new PreferencesFilterCoroutine(3, (Continuation)continuation);
        cont.prefsRequest=(PreferencesRequest)preferencesRequest;
        cont.snapshot=(PreferencesSnapshot)snapshot;
        return cont.invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resume value is checked first; no suspension point follows, so the body runs
        // straight through.
        CoroutineUtils.throwOnFailure(obj);
        final PreferencesRequest request=this.prefsRequest;
        final PreferencesSnapshot currentSnapshot=this.snapshot;
        // Collects the names of keys already present; those keys keep their snapshot values.
        final Set existingKeys=currentSnapshot.asMap().keySet();
        final Collection existingNames=new ArrayList<String>(CollectionUtils.collectionSizeOrDefault(existingKeys));
        final Iterator iterator=existingKeys.iterator();
        while(iterator.hasNext()) {
            ((Collection<String>)existingNames).add(((Repository)iterator.next()).name);
        }
        final List list=(List)existingNames;
        final Map<String,?> allPreferences=request.sharedPreferences.getAll();
        final Map selected=new LinkedHashMap();
        final Iterator<? extends Map.Entry<String, ?>> entryIterator=allPreferences.entrySet().iterator();
        while(true) {
            final boolean hasNext=entryIterator.hasNext();
            boolean included=true;
            if(!hasNext) {
                break;
            }
            final Map.Entry<String, ?> entry=entryIterator.next();
            final String key=entry.getKey();
            final Set keyFilter=request.keys;
            // A null key set means no filter, so every stored entry is kept.
            if(keyFilter!=null) {
                included=keyFilter.contains(key);
            }
            if(included) {
                selected.put(entry.getKey(),entry.getValue());
            }
        }
        final Map converted=new LinkedHashMap(MapUtils.mapCapacity(selected.size()));
        final Set<Map.Entry> selectedEntries=selected.entrySet();
        for(final Map.Entry selectedEntry : selectedEntries) {
            final Object key=selectedEntry.getKey();
            Object value=selectedEntry.getValue();
            if(value instanceof Set) {
                // Set values are copied into a new LinkedHashSet, detaching them from the set
                // returned by getAll.
                value=new LinkedHashSet((Set)value);
            }
            converted.put(key,value);
        }
        final Map remaining=new LinkedHashMap();
        for(final Map.Entry convertedEntry : (Set<Map.Entry>)converted.entrySet()) {
            // Example: snapshot holds "theme", prefs hold "theme" and "count"=3, keys null; only
            // "count" remains to be added.
            if(!list.contains(convertedEntry.getKey())) {
                remaining.put(convertedEntry.getKey(),convertedEntry.getValue());
            }
        }
        // Working snapshot over a copy of the current entries, so set calls here do not write into
        // currentSnapshot's map.
        final PreferencesSnapshot preferencesSnapshot=new PreferencesSnapshot(new LinkedHashMap(currentSnapshot.asMap()), false);
        final Set<Map.Entry> remainingEntries=remaining.entrySet();
        for(final Map.Entry preference : remainingEntries) {
            final String preferenceKey=(String)preference.getKey();
            final Object preferenceValue=preference.getValue();
            // Values of any type other than these six are silently skipped.
            if(preferenceValue instanceof Boolean) {
                preferencesSnapshot.set(new Repository<Boolean>(preferenceKey), (Boolean)preferenceValue);
            }
            else if(preferenceValue instanceof Float) {
                preferencesSnapshot.set(new Repository<Float>(preferenceKey), (Float)preferenceValue);
            }
            else if(preferenceValue instanceof Integer) {
                preferencesSnapshot.set(new Repository<Integer>(preferenceKey), (Integer)preferenceValue);
            }
            else if(preferenceValue instanceof Long) {
                preferencesSnapshot.set(new Repository<Long>(preferenceKey), (Long)preferenceValue);
            }
            else if(preferenceValue instanceof String) {
                preferencesSnapshot.set(new Repository<String>(preferenceKey), (String)preferenceValue);
            }
            else if(preferenceValue instanceof Set) {
                preferencesSnapshot.set(new Repository<Set>(preferenceKey), (Set)preferenceValue);
            }
        }
        final Map updated=preferencesSnapshot.asMap();
        // The result is rebuilt from a fresh copy of the merged map, with true as the second
        // argument.
        return new PreferencesSnapshot(new LinkedHashMap(updated), true);
    }

    public PreferencesFilterCoroutine(final int n, final Continuation continuation) {
        super(n, continuation);
    }
}
