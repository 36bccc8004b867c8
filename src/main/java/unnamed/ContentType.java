package unnamed;

/**
 * Another name of {@link MediaType} (OkHttp's MediaType): {@code ContentType.parse(String)}.
 */
public class ContentType extends MediaType {
    public ContentType(okhttp3.MediaType okHttpType) {
        super(okHttpType);
    }

    public static ContentType parse(String type) {
        return new ContentType(okhttp3.MediaType.get(type));
    }
}
