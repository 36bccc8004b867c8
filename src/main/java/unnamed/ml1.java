package unnamed;

/**
 * Another name of {@link MediaType} (OkHttp's MediaType): {@code ml1.a(String)} parses a type.
 */
public class ml1 extends MediaType {
    public ml1(okhttp3.MediaType okHttpType) {
        super(okHttpType);
    }

    public static ml1 a(String type) {
        return new ml1(okhttp3.MediaType.get(type));
    }
}
