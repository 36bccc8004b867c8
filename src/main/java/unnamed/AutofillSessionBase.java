package unnamed;

/** Base of the sessions that tell the platform's autofill about a UI tree. */
public abstract class AutofillSessionBase {
}
