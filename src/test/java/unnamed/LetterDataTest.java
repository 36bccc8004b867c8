/*
 * Tests LetterData's language-dependent lookups as plain JUnit tests without Robolectric, by
 * setting its static language and locale fields directly and comparing the getters with the raw
 * tables. The cases cover each supported language, the fallback to the Arabic tables for an
 * unknown code, the values returned past a table's end, and number images that follow the locale
 * rather than the language.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Test;

/** The per-language lookups that the lesson and game screens read, and their fallback. */
public class LetterDataTest {

    @After
    public void reset() {
        // language and locale are static, so they are cleared after each test to keep one test's
        // setting from leaking into the next.
        LetterData.language = null;
        LetterData.locale = null;
    }

    @Test
    public void eachLanguageUsesItsOwnTablesWithTheirSizes() {
        String[] langs = {"ar", "en", "es"};
        String[][] words = {LetterData.arabicWords, LetterData.englishWords, LetterData.spanishWords};
        Object[][] quiz = {
            {LetterData.QUIZ_NAMES, LetterData.QUIZ_IMAGES, LetterData.QUIZ_SOUNDS, LetterData.QUIZ_LETTERS},
            {LetterData.ENGLISH_QUIZ_NAMES, LetterData.ENGLISH_QUIZ_IMAGES, LetterData.ENGLISH_QUIZ_SOUNDS,
                LetterData.ENGLISH_QUIZ_LETTERS},
            {LetterData.SPANISH_QUIZ_NAMES, LetterData.SPANISH_QUIZ_IMAGES, LetterData.SPANISH_QUIZ_SOUNDS,
                LetterData.SPANISH_QUIZ_LETTERS}};
        for (int i = 0; i < langs.length; i++) {
            LetterData.language = langs[i];
            assertEquals(langs[i], words[i].length, LetterData.getWordCount());
            assertEquals(words[i][0], LetterData.getWordLabel(0));
            assertArrayEquals(words[i], LetterData.getWordLabels());
            for (Object table : quiz[i]) {
                // Array.getLength reads any array type, so every quiz table of the language,
                // whatever its element type, must be exactly getQuizCount long.
                assertEquals(langs[i], LetterData.getQuizCount(), java.lang.reflect.Array.getLength(table));
            }
        }
        LetterData.language = "en";
        // Indices are zero-based: index 4 gives Five.
        assertEquals("Five", LetterData.getNumberWord(4));
        assertEquals("A a", LetterData.getLetterLabel(0));
    }

    @Test
    public void unknownLanguageFallsBackToArabic() {
        LetterData.language = "fr";
        assertEquals(28, LetterData.getWordCount());
        assertEquals(LetterData.arabicWords[3], LetterData.getWordLabel(3));
        assertEquals(LetterData.arabicLetters[3], LetterData.getLetterLabel(3));
        assertEquals(25, LetterData.getQuizCount());
        assertArrayEquals(LetterData.QUIZ_LETTERS[2], LetterData.getQuizLetters(2));
    }

    @Test
    public void pastTheBoundGivesEmptyValues() {
        LetterData.language = "ar";
        assertEquals("", LetterData.getWordLabel(28));
        assertNull(LetterData.getLetterLabel(28));
        assertEquals("", LetterData.getNumberWord(20));
        assertEquals(0, LetterData.getNumberSound(20));
        LetterData.language = "en";
        // Past its bound, the English word table gives a single space, not the empty string that
        // Arabic gives at index 28.
        assertEquals(" ", LetterData.getWordLabel(26));
        assertEquals(0, LetterData.getCountFrame(26));
        assertEquals(LetterData.COLOR_VALUES[0], LetterData.getColorValue(28));
    }

    @Test
    public void numberImagesFollowTheLocaleNotTheLanguage() {
        LetterData.language = "ar";
        LetterData.locale = "en";
        int english = LetterData.getNumberImage(0);
        LetterData.locale = "ar";
        // With the language fixed at ar only the locale changes, so differing ids show that the
        // locale chooses the image.
        assertNotEquals(english, LetterData.getNumberImage(0));
        assertEquals(0, LetterData.getNumberImage(20));
    }
}
