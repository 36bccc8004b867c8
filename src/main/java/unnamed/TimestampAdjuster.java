package unnamed;

/** The clock a media track's sample times are shifted by, as a {@link TaskCallback} receives it. */
public interface TimestampAdjuster {
}
