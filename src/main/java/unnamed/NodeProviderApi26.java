package unnamed;

/** The accessibility node provider of a TaggedDispatcher on API 26 and up. */
public class NodeProviderApi26 extends NodeProviderApi19 {
    public NodeProviderApi26(TaggedDispatcher owner) {
        super(owner);
    }
}
