package unnamed;

/**
 * Text shown in the letter lesson list.
 */
public final class TextFormatter {
    private TextFormatter() {
    }

    /** The letter a word starts with (its first character), or "" for an empty word. */
    public static String translate(String word) {
        if (word == null || word.isEmpty()) {
            return "";
        }
        return word.substring(0, Character.charCount(word.codePointAt(0)));
    }
}
