/*
 * Holds the static registration entries for the AES-CMAC key type and converts between the f36
 * variant and the proto output-prefix type in both directions. The static block builds one type
 * URL and shares it between both template entries, while the two manager entries each pair a class
 * with a KeyFactory constant.
 */
package unnamed;

import java.security.GeneralSecurityException;

public abstract class AesCmacProtoConverters {
    public static final KeyManagerEntry KEY_MANAGER;
    public static final ClassRefPair CMAC_KEY_MANAGER;
    public static final RawKeyTemplateEntry RAW_KEY_TEMPLATE;
    public static final RawCmacKeyTemplateEntry RAW_CMAC_KEY_TEMPLATE;

    static {
        TypeUrl typeUrl = TypeUrlUtils.typeUrlOf("type.googleapis.com/google.crypto.tink.AesCmacKey");
        KEY_MANAGER = new KeyManagerEntry(i86.class, KeyFactory.DEFAULT);
        RAW_KEY_TEMPLATE = new RawKeyTemplateEntry(typeUrl, KeyParser.DEFAULT);
        CMAC_KEY_MANAGER = new ClassRefPair(g86.class, KeyFactory.CMAC);
        RAW_CMAC_KEY_TEMPLATE = new RawCmacKeyTemplateEntry(typeUrl, KeyParser.CMAC);
    }

    /**
     * Pairs used by both converters: A with W, B with Z, C with X, D with Y; the two methods must
     * stay inverse so a serialized key parses back to the same variant.
     */
    public static ProtoOutputPrefixType toOutputPrefixType(f36 variant) throws GeneralSecurityException {
        if (variant == f36.VARIANT_A) {
            return ProtoOutputPrefixType.VARIANT_W;
        }
        if (variant == f36.VARIANT_B) {
            return ProtoOutputPrefixType.VARIANT_Z;
        }
        if (variant == f36.VARIANT_D) {
            return ProtoOutputPrefixType.VARIANT_Y;
        }
        if (variant == f36.VARIANT_C) {
            return ProtoOutputPrefixType.VARIANT_X;
        }
        // Any other variant, null included, falls through every check and is reported with its
        // string form.
        throw new GeneralSecurityException("Unable to serialize variant: ".concat(String.valueOf(variant)));
    }

    public static f36 fromOutputPrefixType(ProtoOutputPrefixType protoOutputPrefixType) throws GeneralSecurityException {
        if (protoOutputPrefixType == ProtoOutputPrefixType.VARIANT_W) {
            return f36.VARIANT_A;
        }
        if (protoOutputPrefixType == ProtoOutputPrefixType.VARIANT_Z) {
            return f36.VARIANT_B;
        }
        if (protoOutputPrefixType == ProtoOutputPrefixType.VARIANT_X) {
            return f36.VARIANT_C;
        }
        if (protoOutputPrefixType == ProtoOutputPrefixType.VARIANT_Y) {
            return f36.VARIANT_D;
        }
        throw new GeneralSecurityException("Unable to parse OutputPrefixType: ".concat(protoOutputPrefixType.value));
    }
}
