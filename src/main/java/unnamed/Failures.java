package unnamed;

/** Failures of code that meets a case it does not know. */
public final class Failures {
    private Failures() {
    }

    public static void noBranchMatched() {
        throw new IllegalStateException("no branch matched");
    }
}
