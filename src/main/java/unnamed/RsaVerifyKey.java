package unnamed;

import java.math.BigInteger;

/** A public RSA SSA PKCS1 key: parameters, modulus, output prefix and optional id. */
public final class RsaVerifyKey {
    public final RsaSignParameters parameters;
    public final BigInteger modulus;
    public final ByteSequence outputPrefix;
    public final Integer idRequirement;

    public RsaVerifyKey(RsaSignParameters parameters, BigInteger modulus, ByteSequence outputPrefix, Integer idRequirement) {
        this.parameters = parameters;
        this.modulus = modulus;
        this.outputPrefix = outputPrefix;
        this.idRequirement = idRequirement;
    }
}
