package unnamed;

/** An ad load request: the data its builder made. */
public class LoadRequest {
    public final RequestData data;

    public LoadRequest(RequestBuilder builder) {
        this.data = builder.data;
    }
}
