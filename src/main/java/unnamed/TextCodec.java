package unnamed;

/** Texts of the signal program's messages: they are handed on as given. */
public final class TextCodec {
    private TextCodec() {
    }

    public static String decode(String text) {
        return text;
    }
}
