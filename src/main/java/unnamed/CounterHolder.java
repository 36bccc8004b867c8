package unnamed;

/** A count of posted steps still to run; each step lowers it when it runs. */
public class CounterHolder {
    public int pendingCount;
}
