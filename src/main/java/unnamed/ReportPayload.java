package unnamed;

/** The values of an ads report. */
public class ReportPayload {
    public final java.util.Map<String, String> values = new java.util.HashMap<>();
}
