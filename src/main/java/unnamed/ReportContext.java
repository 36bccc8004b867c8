package unnamed;

/** The context a batch of pings is reported in. */
public class ReportContext {
}
