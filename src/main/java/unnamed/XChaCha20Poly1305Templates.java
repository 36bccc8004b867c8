/*
 * Static constants set up once at class load: a q76 linking e56 and v26 through bd5.Q, a call to
 * hd6.D(), a y66 key manager for the XChaCha20Poly1305Key type URL, and shared template parameter
 * and serializer objects.
 */
package unnamed;

public abstract class XChaCha20Poly1305Templates {
    public static final q76 keyToPrimitive;

    public static final y66 keyManager;

    public static final r36 keyTemplateParameters;

    public static final q36 keyTemplateSerializer;

    static {
        Class<e56> targetClass = e56.class;
        Class<v26> keyClass = v26.class;
        bd5 converter = bd5.Q;
        keyToPrimitive = new q76(targetClass, keyClass, converter);
        hd6.D();
        keyManager = new y66(3, v26.class, "type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key");
        keyTemplateParameters = r36.d;
        keyTemplateSerializer = q36.j;
    }
}
