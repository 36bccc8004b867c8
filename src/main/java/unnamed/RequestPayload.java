package unnamed;

/**
 * Another name of {@link RequestBody} (OkHttp's RequestBody): {@code RequestPayload.create(type, text)}.
 */
public class RequestPayload extends RequestBody {
    public RequestPayload(okhttp3.RequestBody delegate) {
        super(delegate);
    }

    public static RequestPayload create(MediaType type, String content) {
        return new RequestPayload(build(type, content));
    }
}
