package unnamed;

/** Told the result that passed a ResultGate; first is true for the run that claimed it. */
public interface GateListener {
    void onResult(GateResult result, boolean first);
}
