package unnamed;

/**
 * The content type of a request body: a thin wrapper of {@link okhttp3.MediaType} (final in
 * OkHttp 4, so it is held, not extended). Parsing throws IllegalArgumentException on a malformed
 * type, as OkHttp does; callers catch it and send the body without a type.
 */
public class MediaType {
    public final okhttp3.MediaType okHttpType;

    public MediaType(okhttp3.MediaType okHttpType) {
        this.okHttpType = okHttpType;
    }

    public static MediaType get(String type) {
        return new MediaType(okhttp3.MediaType.get(type));
    }

    public static MediaType parse(String type) {
        return get(type);
    }

    /** The OkHttp type of {@code type}, or null for none. */
    public static okhttp3.MediaType unwrap(MediaType type) {
        return type == null ? null : type.okHttpType;
    }

    @Override
    public String toString() {
        return okHttpType.toString();
    }
}
