package unnamed;

/** The session token and app id of an overlay call. */
public class TokenArgs {
    public String sessionToken;
    public String appId;
}
