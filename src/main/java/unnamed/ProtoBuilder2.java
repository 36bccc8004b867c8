/*
 * Builder-style wrapper around a GeneratedMessageLite default instance; it adds no members to
 * BaseContextWrapper.
 */
package unnamed;

public final class ProtoBuilder2 extends BaseContextWrapper {

    public ProtoBuilder2(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

}
