package unnamed;

/** A cached cookie value and when it expires. */
public class CookieEntry {
    public String value;
    public long expiresAt;
}
