package unnamed;

/** A resource that goes back to its pool when recycled. */
public interface RecyclableResource {
    void recycle();
}
