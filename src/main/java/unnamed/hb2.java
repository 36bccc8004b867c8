package unnamed;

/**
 * Another name of {@link RequestBody} (OkHttp's RequestBody): {@code hb2.create(type, text)}.
 */
public class hb2 extends RequestBody {
    public hb2(okhttp3.RequestBody delegate) {
        super(delegate);
    }

    public static hb2 create(MediaType type, String content) {
        return new hb2(build(type, content));
    }
}
