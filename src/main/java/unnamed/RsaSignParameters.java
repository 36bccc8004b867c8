package unnamed;

/** Parameters of an RSA SSA PKCS1 key: modulus size and how it marks outputs. */
public final class RsaSignParameters {
    public final int modulusSizeBits;
    public final KeyVariant variant;

    public RsaSignParameters(int modulusSizeBits, KeyVariant variant) {
        this.modulusSizeBits = modulusSizeBits;
        this.variant = variant;
    }

    public boolean hasIdRequirement() {
        return variant != KeyVariant.RSA_NO_PREFIX;
    }
}
