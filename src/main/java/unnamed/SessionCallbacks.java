package unnamed;

/** What an autofill session calls back into: the owner's handling of autofill requests. */
public class SessionCallbacks {
}
