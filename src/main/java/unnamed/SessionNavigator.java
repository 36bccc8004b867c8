package unnamed;

/** Finds the nodes of a UI tree for an autofill session. */
public class SessionNavigator {
}
