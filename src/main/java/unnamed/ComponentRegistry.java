/*
 * Builds one static MapBundle at class load that maps three classes to factory instances and
 * carries the default descriptor.
 */
package unnamed;

import java.util.HashMap;

public abstract class ComponentRegistry {

    public static final MapBundle registry;


    static {
        HashMap map1 = new HashMap();
        HashMap map2 = new HashMap();

        DescriptorHolder descriptor = DefaultInstances.DEFAULT_DESCRIPTOR;

        map1.put(ComponentRegistry.class, MessageFactory.INSTANCE);
        map2.remove(ComponentRegistry.class);

        map1.put(ModuleComponent.class, ListFactory.INSTANCE);
        map2.remove(ModuleComponent.class);

        map1.put(ServiceComponent.class, StringFactory.INSTANCE);
        map2.remove(ServiceComponent.class);

        // Both maps are copied into new HashMaps, so the local maps are not shared with the
        // bundle.
        MapBundle builder = new MapBundle(6, new HashMap(map1), new HashMap(map2), descriptor);

        registry = builder;
    }
}
