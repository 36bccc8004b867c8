package unnamed;

/** A component holding a callback URL and a phone token. */
public class aj {
    public final String callbackUrl;
    public final String phoneToken;

    public aj(String callbackUrl, String phoneToken) {
        this.callbackUrl = callbackUrl;
        this.phoneToken = phoneToken;
    }
}
