package unnamed;

/** Holds the AdapterWrapper of a mediated ad. */
public class MediationAdapterHolder {
    public Object adapterWrapper;
}
