package unnamed;

/** Marks the range of a text drawn by one glyph, described by its metadata. */
public class GlyphSpan {
    public final KeyMapper metadata;

    public GlyphSpan(KeyMapper metadata) {
        this.metadata = metadata;
    }
}
