package unnamed;

/** How a key marks its outputs: no prefix, or a prefix made from the key id. */
public enum KeyVariant {
    SIV_TINK, SIV_CRUNCHY, SIV_NO_PREFIX,
    RSA_TINK, RSA_CRUNCHY, RSA_LEGACY, RSA_NO_PREFIX
}
