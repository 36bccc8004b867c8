package unnamed;

/** Gives the object a handler acts for. */
public interface OwnerProvider {
    Object getOwner();
}
