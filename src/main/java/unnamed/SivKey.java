package unnamed;

/** An AES-GCM-SIV key: parameters, key bytes, output prefix and optional id. */
public final class SivKey {
    public final SivKeyParameters parameters;
    public final KeyMaterial keyMaterial;
    public final ByteSequence outputPrefix;
    public final Integer idRequirement;

    public SivKey(SivKeyParameters parameters, KeyMaterial keyMaterial, ByteSequence outputPrefix, Integer idRequirement) {
        this.parameters = parameters;
        this.keyMaterial = keyMaterial;
        this.outputPrefix = outputPrefix;
        this.idRequirement = idRequirement;
    }
}
