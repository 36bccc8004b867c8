/*
 * Builds, once in a static initializer, a ToStringBuilder that maps seven classes to their encoder
 * singletons, together with a second map that stays empty and OpenDelegate.FALLBACK.
 */
package unnamed;

import java.util.HashMap;

public abstract class TypeAdapters  {
    public static final ToStringBuilder ADAPTERS;

    static {
        HashMap newAdaptiveMap = new HashMap();
        HashMap oldTypes = new HashMap();
        DescriptorHolder oldConstruct = OpenDelegate.FALLBACK;
        newAdaptiveMap.put(TypeAdapters.class, TypeAdaptersEncoder.INSTANCE);
        // Each remove runs on a map that never receives entries, so oldTypes is still empty when
        // it is copied below.
        oldTypes.remove(TypeAdapters.class);
        newAdaptiveMap.put(TypeToken.class, TypeTokenEncoder.INSTANCE);
        oldTypes.remove(TypeToken.class);
        newAdaptiveMap.put(LogEntry.class, EntryEncoder.INSTANCE);
        oldTypes.remove(LogEntry.class);
        newAdaptiveMap.put(LogEvent.class, LogEventEncoder.INSTANCE);
        oldTypes.remove(LogEvent.class);
        newAdaptiveMap.put(LogDetails.class, LogDetailsEncoder.INSTANCE);
        oldTypes.remove(LogDetails.class);
        newAdaptiveMap.put(ClientData.class, ClientDataEncoder.INSTANCE);
        oldTypes.remove(ClientData.class);
        newAdaptiveMap.put(LegacyIdentityResolver.class, IdentityResolverEncoder.INSTANCE);
        oldTypes.remove(LegacyIdentityResolver.class);
        // Both maps are copied into fresh HashMaps, so ADAPTERS shares neither local map.
        ADAPTERS = new ToStringBuilder(6, new HashMap(newAdaptiveMap), new HashMap(oldTypes), oldConstruct);
    }
}
