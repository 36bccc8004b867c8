package unnamed;

/** What a finished request returned. */
public class RequestResult {
    public final Object value;

    public RequestResult(Object value) {
        this.value = value;
    }
}
