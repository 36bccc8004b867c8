package unnamed;

/**
 * The default payload of {@link CallbackWrapper} kind 12: an empty holder that the kind's owner
 * fills. Nothing in the app reads it yet.
 */
public final class PayloadStore {
}
