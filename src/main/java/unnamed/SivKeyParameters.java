package unnamed;

/** Parameters of an AES-GCM-SIV key: its size and how it marks outputs. */
public final class SivKeyParameters {
    public final int keySizeBytes;
    public final KeyVariant variant;

    public SivKeyParameters(int keySizeBytes, KeyVariant variant) {
        this.keySizeBytes = keySizeBytes;
        this.variant = variant;
    }

    public boolean hasIdRequirement() {
        return variant != KeyVariant.SIV_NO_PREFIX;
    }
}
