package unnamed;

/** Told about billing errors. */
public interface BillingListener {
    void notifyError(ErrorCode code, Object details);
}
