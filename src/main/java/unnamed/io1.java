package unnamed;

/** Loads data for a model (Glide's ModelLoader). */
public interface io1 {
}
