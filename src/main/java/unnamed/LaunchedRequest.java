package unnamed;

/** A request a fragment launched (for permissions or a result): the fragment's id and the request code. */
public class LaunchedRequest {
    public final String who;
    public final int requestCode;

    public LaunchedRequest(String who, int requestCode) {
        this.who = who;
        this.requestCode = requestCode;
    }
}
