package unnamed;

/** A result delivered through a ResultGate. */
public class GateResult {
    public Object value;
}
