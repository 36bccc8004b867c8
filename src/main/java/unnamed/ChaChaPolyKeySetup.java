/*
 * Builds two static descriptors for a ChaCha20-Poly1305 key type once, at class load. The first is
 * a KeyManagerEntry that pairs the key message class with its primitive class and prefix kind. The
 * second is a KeyTemplateSpec that names the key's type URL. TemplateRegistry.initialize() runs
 * between the two assignments.
 */
package unnamed;

public abstract class ChaChaPolyKeySetup {
    public static final KeyManagerEntry chaChaTemplate;
    public static final KeyTemplateSpec keyTemplateInfo;


    static {
        Class<ChaCha20Poly1305KeyMessage> public_key_class = ChaCha20Poly1305KeyMessage.class;
        Class<ChaChaPolyPrimitive> primitive_class = ChaChaPolyPrimitive.class;
        OutputPrefixKind prefixKind = OutputPrefixKind.CHACHA_POLY;
        KeyManagerEntry keyTemplateInfoV2 = new KeyManagerEntry(public_key_class, primitive_class, prefixKind);
        chaChaTemplate = keyTemplateInfoV2;
        TemplateRegistry.initialize();

        KeyTemplateSpec keyTemplateInfoV22 = new KeyTemplateSpec(3, ChaChaPolyPrimitive.class, "type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key");
        keyTemplateInfo = keyTemplateInfoV22;
    }


}
