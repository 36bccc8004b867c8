package unnamed;

/** Whether the media payload reader is available (it is not in this build). */
public final class PayloadReaderFactory {
    private PayloadReaderFactory() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
