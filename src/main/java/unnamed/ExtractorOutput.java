package unnamed;

/** Where a media extractor puts the tracks it finds, as a {@link TaskCallback} receives it. */
public interface ExtractorOutput {
}
