package unnamed;

/**
 * One letter of the letter lesson (Learning_Alphabet_Letter, shown by MultiTypeAdapter): its place
 * in the alphabet, its colouring page, a word that starts with it, that word's picture, and the
 * colour the letter is drawn in (green unless the screen sets another).
 */
public final class LetterItem {
    public int index;
    public int letterIcon;
    public String word;
    public int image;
    public int color = 0xFF43A047;
}
