package unnamed;

/** A mediation adapter made by an AdapterFactory. */
public interface AdapterInstance {
}
