package unnamed;

/** Holds the handler of the engine's /requestReload message. */
public class ReloadHolder {
    public final int kind;
    public ReloadHandler handler;

    public ReloadHolder(int kind) {
        this.kind = kind;
    }
}
