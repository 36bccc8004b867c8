package unnamed;

/** The open helper of a database, as an OpenHelperFactory makes it. */
public interface OpenHelper {
}
