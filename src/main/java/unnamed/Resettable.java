package unnamed;

/** A node that can be reused in place of a new one. */
public interface Resettable {
    void onReuse();
}
