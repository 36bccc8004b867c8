package unnamed;

/**
 * Another name of {@link RequestBody} (OkHttp's RequestBody): {@code ErrorBody.create(type, text)}.
 */
public class ErrorBody extends RequestBody {
    public ErrorBody(okhttp3.RequestBody delegate) {
        super(delegate);
    }

    public static ErrorBody create(MediaType type, String content) {
        return new ErrorBody(build(type, content));
    }
}
