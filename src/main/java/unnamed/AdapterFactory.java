package unnamed;

/** Makes a new mediation adapter. */
public interface AdapterFactory {
    AdapterInstance newMediationAdapter();
}
