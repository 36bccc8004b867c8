package unnamed;

/** The coroutines' queue of delayed tasks: a heap ({@link ex2}) of {@link pi0} by due time. */
public class qi0 extends ex2 {
}
