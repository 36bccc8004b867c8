package unnamed;

/** The answer to a queued request: a result or an error; intermediate ones leave the request open. */
public class ResponseEnvelope {
    public Object result;
    public Object error;
    public boolean intermediate;
}
