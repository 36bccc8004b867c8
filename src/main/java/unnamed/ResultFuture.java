package unnamed;

/** A result that becomes available later; get() gives it, or null while it is pending. */
public interface ResultFuture {
    Object get();
}
