/*
 * Holds static serializer entries for AES-EAX keys and key formats under one type URL, and
 * converts output prefix types between the in-memory enum and its proto form in both directions.
 * The four constants are built once in the static initializer. The two converters are independent
 * lookups that throw GeneralSecurityException for any value they do not map.
 */
package unnamed;

import java.security.GeneralSecurityException;

public abstract class AesEaxKeyProtoUtil
{
    public static final KeyManagerEntry AES_EAX_KEY_MANAGER;
    public static final KeyTemplateEntry AES_EAX_KEY_TEMPLATE;
    public static final ClassRefPair AES_EAX_KEY_FORMAT_MANAGER;
    public static final KeyFormatEntry AES_EAX_KEY_FORMAT_TEMPLATE;

    static
    {
        // One TypeUrl instance is shared by both template entries, so they always carry the same
        // type string.
        TypeUrl typeUrl = TypeUrls.create("type.googleapis.com/google.crypto.tink.AesEaxKey");
        AES_EAX_KEY_MANAGER = new KeyManagerEntry(AesEaxKey.class, KeySerializers.KEY_SERIALIZER);
        AES_EAX_KEY_TEMPLATE = new KeyTemplateEntry(typeUrl, OutputPrefixes.TINK);
        AES_EAX_KEY_FORMAT_MANAGER = new ClassRefPair(AesEaxKeyFormat.class, KeySerializers.KEY_FORMAT_SERIALIZER);
        AES_EAX_KEY_FORMAT_TEMPLATE = new KeyFormatEntry(typeUrl, OutputPrefixes.RAW);
    }

    public static OutputPrefixTypeProto toOutputPrefixType(OutputPrefixType variant) throws GeneralSecurityException
    {
        if (variant == OutputPrefixType.TINK)
        {
            return OutputPrefixTypeProto.TINK;
        }
        else if (variant == OutputPrefixType.LEGACY)
        {
            return OutputPrefixTypeProto.LEGACY;
        }
        else if (variant == OutputPrefixType.RAW)
        {
            return OutputPrefixTypeProto.RAW;
        }
        else
        {
            // A null variant also ends here, and string concatenation writes it as "null" in the
            // message.
            throw new GeneralSecurityException("Unable to serialize variant: " + variant);
        }
    }

    public static OutputPrefixType fromOutputPrefixType(OutputPrefixTypeProto prefixType) throws GeneralSecurityException
    {
        if (prefixType == OutputPrefixTypeProto.TINK)
        {
            return OutputPrefixType.TINK;
        }
        else if (prefixType == OutputPrefixTypeProto.LEGACY || prefixType == OutputPrefixTypeProto.CRUNCHY)
        {
            return OutputPrefixType.LEGACY;
        }
        else if (prefixType == OutputPrefixTypeProto.RAW)
        {
            return OutputPrefixType.RAW;
        }
        else
        {
            throw new GeneralSecurityException("Unable to parse OutputPrefixType: ".concat(prefixType.description));
        }
    }
}
