package unnamed;

/** A kind of entry in the billing stand-in's log, by name. */
public final class AnalyticsEntry {

    public final String name;

    public AnalyticsEntry(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
