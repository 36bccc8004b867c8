package unnamed;

/** Reads a keyset given as text (base64 of its serialized form). */
public class w26 {
    /** The charset keyset text is read in. */
    public static final java.nio.charset.Charset b = java.nio.charset.StandardCharsets.UTF_8;
    private final java.io.InputStream input;
    private byte[] bytes;

    public w26(java.io.InputStream input) {
        this.input = input;
    }

    /** Reads the keyset; b() then gives its serialized bytes. */
    public w26 a() throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int read;
        while ((read = input.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        try {
            bytes = android.util.Base64.decode(out.toByteArray(), android.util.Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            throw new oi6("keyset is not base64");
        }
        return this;
    }

    public byte[] b() {
        return bytes;
    }
}
