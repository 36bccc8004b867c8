package unnamed;

/** A component factory that makes its instance from a phone token and the container. */
public class vy {
    public final int kind;
    public final String phoneToken;
    public final hk0 container;

    public vy(int kind, String phoneToken, hk0 container) {
        this.kind = kind;
        this.phoneToken = phoneToken;
        this.container = container;
    }
}
