package unnamed;

/** Builds the loader of one kind of model, given the factory of all model loaders. */
public interface LoaderFactory {
    LoaderSource createLoader(CloudEmitter factory);
}
