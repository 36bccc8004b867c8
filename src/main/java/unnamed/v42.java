package unnamed;

/** The factory of all model loaders (Glide's MultiModelLoaderFactory). */
public class v42 {
}
