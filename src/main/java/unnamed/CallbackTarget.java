package unnamed;

/** The object a kind-25 TypedCallbackAdapter calls back. */
public class CallbackTarget {
}
