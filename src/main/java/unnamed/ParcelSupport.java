package unnamed;

/** Loads the parcel support of the HPOA client (marker is read to load it first). */
public final class ParcelSupport {
    public static final int marker = 0;

    private ParcelSupport() {
    }
}
