package unnamed;

/** Puts glyph spans over parts of a text and gives the spanned text at the end. */
public interface GlyphSpanCallback {
    boolean applySpan(CharSequence text, int start, int end, KeyMapper metadata);

    Object getSpannedText();
}
