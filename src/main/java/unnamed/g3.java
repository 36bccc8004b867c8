package unnamed;

/** Hears clicks on the items of an action menu. */
public interface g3 {
}
