package unnamed;

/** A request for ad signals. */
public class SignalRequest {
    public Object extras;
}
