package unnamed;

/**
 * The field layout of a protobuf-lite message as its generated code describes it: the default
 * instance, the encoded field info and the objects the info names (field names, verifiers).
 */
public class jj6 {
    public final bi6 defaultInstance;
    public final String info;
    public final Object[] objects;

    public jj6(bi6 defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
