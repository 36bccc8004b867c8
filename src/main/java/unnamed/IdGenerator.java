/*
 * Hands out sequential numeric ids joined with an optional campaign prefix. generateNewId2 must
 * run before ids are read; checkIdGenerated reports an error otherwise.
 */
package unnamed;

public final class IdGenerator {
    private static final int NO_ID = Integer.MIN_VALUE;
    /** The last semantics id handed out to a UI node. */
    public static final java.util.concurrent.atomic.AtomicInteger counter = new java.util.concurrent.atomic.AtomicInteger();
    public final String idPrefix;
    public final int startId, increment;

    public int currentId;
    public String idString;

    public IdGenerator(int campaignId, int startId, int increment) {
        // The prefix is built from campaignId and "/"; Integer.MIN_VALUE means no campaign and
        // gives an empty prefix.
        idPrefix =
                (campaignId != Integer.MIN_VALUE)
                        ? ImageLoader.appendIntAndText(campaignId, "/", new StringBuilder(String.valueOf(campaignId).length() + 1))
                        : "";
        this.startId = startId;
        this.increment = increment;
        currentId = NO_ID;
        idString = "";
    }

    public final void generateNewId2() {
        // The first call yields startId and later calls add increment; startId 1 with increment 2
        // gives 1, 3, 5.
        currentId = (currentId == NO_ID) ? (startId) : (currentId + increment);
        idString = ImageLoader.appendTextAndInt(currentId, idPrefix,
                new StringBuilder(idPrefix.length() + String.valueOf(currentId).length()));
    }

    public final void checkIdGenerated() {
        if (currentId == NO_ID) {
            Logger2.reportError("generateNewId() must be called before retrieving ids.");
        }
    }
}
