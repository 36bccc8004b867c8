package unnamed;

/** A loader of the data of one kind of model (a resource id, a URI ...). */
public interface DataLoader extends LoaderSource {
}
