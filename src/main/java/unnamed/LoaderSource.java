package unnamed;

/** Loads the images an animation refers to. */
public interface LoaderSource {
}
