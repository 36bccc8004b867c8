package unnamed;

/** A task run with an open database; answers a result. */
public interface DatabaseTask {
    Object map(Object database);
}
