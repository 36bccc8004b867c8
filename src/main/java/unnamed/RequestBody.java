package unnamed;

import java.io.IOException;

import okio.BufferedSink;

/**
 * A request body that the backend client sends: a real {@link okhttp3.RequestBody} (so Retrofit
 * can send it as is) that hands on to the body OkHttp builds for the given type and content.
 */
public class RequestBody extends okhttp3.RequestBody {
    public final okhttp3.RequestBody delegate;

    public RequestBody(okhttp3.RequestBody delegate) {
        this.delegate = delegate;
    }

    /** A body holding {@code content} in UTF-8; a null type sends it without a content type. */
    public static RequestBody create(MediaType type, String content) {
        return new RequestBody(build(type, content));
    }

    static okhttp3.RequestBody build(MediaType type, String content) {
        return okhttp3.RequestBody.create(content == null ? "" : content, MediaType.unwrap(type));
    }

    @Override
    public okhttp3.MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        delegate.writeTo(sink);
    }
}
