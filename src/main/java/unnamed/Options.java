package unnamed;

/**
 * Base of the small option and shape values (EmptyShape, OptionsHolder). It adds nothing to
 * Object: each subclass decides equality and hashing itself.
 */
public abstract class Options {
}
