package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** Lets one of several runs deliver a result. */
public class ResultGate {
    public final AtomicBoolean claimed = new AtomicBoolean(false);
}
