package unnamed;

/** Wraps an object to hand to a remote module. */
public class ObjectWrapper {
    public final Object wrapped;

    public ObjectWrapper(Object wrapped) {
        this.wrapped = wrapped;
    }
}
