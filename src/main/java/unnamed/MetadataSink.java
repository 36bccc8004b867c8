package unnamed;

/** Receives media metadata events. */
public interface MetadataSink {
    void dispatchEvent(String name, java.util.Map<String, String> values);
}
