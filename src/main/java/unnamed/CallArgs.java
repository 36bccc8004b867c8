package unnamed;

/** The arguments of a call to a remote service. */
public class CallArgs {
    public android.os.Bundle bundle;
}
