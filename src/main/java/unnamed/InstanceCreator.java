package unnamed;

/** Makes an empty map keyed by an enum type, for a deserializer that needs one. */
public interface InstanceCreator {
    Object createEnumMap();
}
