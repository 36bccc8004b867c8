package unnamed;

/** The account signature a client connects with. */
public class CallbackSignature {
}
