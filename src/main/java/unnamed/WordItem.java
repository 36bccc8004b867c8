package unnamed;

/**
 * One word of the spell-the-word list (Spell_The_Word, shown by MultiTypeAdapter): the word, its
 * picture and the colour of its first letter.
 */
public final class WordItem {
    public String text;
    public int imageId;
    public int textColor;
}
