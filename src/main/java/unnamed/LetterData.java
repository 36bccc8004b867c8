/*
 * Central lookup tables for the app's lessons: Android resource ids for images, sounds and drawing
 * frames, and word, letter, number, color and name strings, plus static getters that pick the
 * table for the current language. Most getters compare the static field language with "ar", "en"
 * and "es" and send any other value to the Arabic tables. The tables for one topic (words,
 * animals, fruits, quiz items) are parallel: one index selects a name, picture, sound and int row
 * that sit at the same position. The quiz tables near the end copy entries out of those topic
 * tables by position. The mutable statics language, locale, theme, selectedIndex, selectedItem and
 * enabled are process-wide state set from outside. language must be assigned before any getter
 * that reads it runs.
 */
package unnamed;

import com.prisavan.learnarabic.R;

/**
 * Every field and method is static, so the class is used through its name and never needs an
 * instance. Static fields are initialised top to bottom in the order written, which matters for
 * the tables built from earlier tables.
 */
public abstract class LetterData {
    /**
     * Shared selection index that code outside this class reads and writes. It starts at -1, which
     * is not a valid position in any array here, so it cannot be mistaken for entry 0 before it is
     * assigned.
     */
    public static int selectedIndex = -1;
    /**
     * Starts false, Java's default for an uninitialised static boolean.
     */
    public static boolean enabled;
    /**
     * Language code that chooses the tables. It has no initial value, so it is null until set, and
     * any getter that calls language.equals throws NullPointerException in that state. The
     * comparison is exact and case-sensitive: "EN" does not match "en" and takes the fallback
     * branch, which in most getters means the Arabic data.
     */
    public static String language;
    /**
     * Read only by getNumberImage, which tests this field instead of language. Like language it
     * starts null, so that getter throws NullPointerException until locale is assigned.
     */
    public static String locale;
    /**
     * Unlike language and locale, it has a non-null value from class load onward.
     */
    public static String theme = "default";
    /**
     * Nine texture drawable ids. PATTERN_TEXTURES lists the same nine ids in the same order but is
     * a separate array object, so writing into one leaves the other unchanged.
     */
    public static final int[] TEXTURES = {R.drawable.texture_0, R.drawable.texture_1, R.drawable.texture_2,
            R.drawable.texture_3, R.drawable.texture_4, R.drawable.texture_5, R.drawable.texture_6,
            R.drawable.texture_7, R.drawable.texture_8};
    /**
     * Same ids and order as TEXTURES. Being public, final only fixes the reference, so callers can
     * still overwrite entries, and an overwrite would split the two lists apart.
     */
    public static final int[] PATTERN_TEXTURES = {R.drawable.texture_0, R.drawable.texture_1, R.drawable.texture_2,
            R.drawable.texture_3, R.drawable.texture_4, R.drawable.texture_5, R.drawable.texture_6,
            R.drawable.texture_7, R.drawable.texture_8};
    /**
     * Twenty-one brush drawable ids, brush_0 through brush_20, at positions 0 to 20. There is no
     * guarded getter, so callers index it directly and must stay within that range.
     */
    public static final int[] BRUSHES = {R.drawable.brush_0, R.drawable.brush_1, R.drawable.brush_2,
            R.drawable.brush_3, R.drawable.brush_4, R.drawable.brush_5, R.drawable.brush_6, R.drawable.brush_7,
            R.drawable.brush_8, R.drawable.brush_9, R.drawable.brush_10, R.drawable.brush_11, R.drawable.brush_12,
            R.drawable.brush_13, R.drawable.brush_14, R.drawable.brush_15, R.drawable.brush_16, R.drawable.brush_17,
            R.drawable.brush_18, R.drawable.brush_19, R.drawable.brush_20};
    /**
     * Eighteen pen drawable ids, pen_0 through pen_17, at positions 0 to 17. Like BRUSHES, it is
     * read by direct indexing with no fallback value.
     */
    public static final int[] PENS = {R.drawable.pen_0, R.drawable.pen_1, R.drawable.pen_2, R.drawable.pen_3,
            R.drawable.pen_4, R.drawable.pen_5, R.drawable.pen_6, R.drawable.pen_7, R.drawable.pen_8,
            R.drawable.pen_9, R.drawable.pen_10, R.drawable.pen_11, R.drawable.pen_12, R.drawable.pen_13,
            R.drawable.pen_14, R.drawable.pen_15, R.drawable.pen_16, R.drawable.pen_17};
    /**
     * A second shared selection value, separate from selectedIndex. It also starts at -1, outside
     * every array range here, until code elsewhere assigns it.
     */
    public static int selectedItem = -1;
    /**
     * Eleven color sound ids. The English and Arabic color sound arrays, the three color name
     * arrays, colorHexCodes, textColorHexCodes, CAR_IMAGES and COLOR_IMAGES have the same length
     * and list the same color suffixes in the same order. So one index from 0 to 10 lines up
     * across them. getColorSound picks one of the three sound arrays by language.
     */
    public static final int[] SPANISH_COLOR_SOUNDS = {R.raw.color_es_black, R.raw.color_es_blue, R.raw.color_es_brown,
            R.raw.color_es_orange, R.raw.color_es_green, R.raw.color_es_grey, R.raw.color_es_pink,
            R.raw.color_es_purple, R.raw.color_es_red, R.raw.color_es_white, R.raw.color_es_yellow};
    /**
     * Returned by getColorSound and getColorSounds for "en". Its positions follow the same color
     * suffix order as the Spanish and Arabic arrays.
     */
    public static final int[] ENGLISH_COLOR_SOUNDS = {R.raw.color_en_black, R.raw.color_en_blue, R.raw.color_en_brown,
            R.raw.color_en_orange, R.raw.color_en_green, R.raw.color_en_grey, R.raw.color_en_pink,
            R.raw.color_en_purple, R.raw.color_en_red, R.raw.color_en_white, R.raw.color_en_yellow};
    /**
     * Returned for "ar" and for any unrecognised language code by getColorSound and
     * getColorSounds.
     */
    public static final int[] ARABIC_COLOR_SOUNDS = {R.raw.color_ar_black, R.raw.color_ar_blue, R.raw.color_ar_brown,
            R.raw.color_ar_orange, R.raw.color_ar_green, R.raw.color_ar_grey, R.raw.color_ar_pink,
            R.raw.color_ar_purple, R.raw.color_ar_red, R.raw.color_ar_white, R.raw.color_ar_yellow};
    /**
     * Positions 0 to 10 line up with colorHexCodes, so getColorName(i) and getColorHex(i) describe
     * one swatch. For example, index 2 gives "Brown" with language "en" and "#964B00" from
     * getColorHex.
     */
    public static final String[] englishColorNames = {"Black", "Blue", "Brown", "Orange", "Green", "Grey", "Pink",
            "Purple", "Red", "White", "Yellow"};
    /**
     * Accented characters are written as Unicode escapes. The eleven positions follow
     * englishColorNames, so index 10 here pairs with "Yellow" there.
     */
    public static final String[] spanishColorNames = {"Negro", "Azul", "Marr\u00f3n", "Naranja", "Verde", "Gris",
            "Rosado", "Morado", "Rojo", "Blanco", "Amarillo"};
    /**
     * Eleven car drawable ids in the shared color order. There is no getter here, so callers index
     * it directly and must keep to 0 to 10.
     */
    public static final int[] CAR_IMAGES = {R.drawable.car_black, R.drawable.car_blue, R.drawable.car_brown,
            R.drawable.car_orange, R.drawable.car_green, R.drawable.car_grey, R.drawable.car_pink,
            R.drawable.car_purple, R.drawable.car_red, R.drawable.car_white, R.drawable.car_yellow};
    /**
     * Eleven strings held as Unicode escapes. getColorName and getColorNames return them for "ar"
     * and for unrecognised language codes, at the same positions as the other color arrays.
     */
    public static final String[] arabicColorNames = {"\u0623\u0633\u0648\u062f", "\u0623\u0632\u0631\u0642",
            "\u0628\u0646\u064a", "\u0628\u0631\u062a\u0642\u0627\u0644\u064a", "\u0623\u062e\u0636\u0631",
            "\u0631\u0645\u0627\u062f\u064a", "\u0648\u0631\u062f\u064a", "\u0628\u0646\u0641\u0633\u062c\u064a",
            "\u0623\u062d\u0645\u0631", "\u0623\u0628\u064a\u0636", "\u0623\u0635\u0641\u0631"};
    /**
     * Eleven #RRGGBB strings. They are independent of language and read through getColorHex, which
     * returns "0" instead of throwing for an index of 11 or more.
     */
    public static final String[] colorHexCodes = {"#000000", "#006cff", "#964B00", "#FFA500", "#00FF00", "#808080",
            "#fc66ca", "#800080", "#FF0000", "#FFFFFF", "#FFFF00"};
    /**
     * One entry per colorHexCodes position, each either #FFFFFF or #000000. For example, position
     * 0 pairs #000000 there with #FFFFFF here, and position 3 pairs #FFA500 with #000000.
     */
    public static final String[] textColorHexCodes = {"#FFFFFF", "#FFFFFF", "#FFFFFF", "#000000", "#000000",
            "#FFFFFF", "#000000", "#FFFFFF", "#FFFFFF", "#000000", "#000000"};
    /**
     * Eleven drawable ids in the shared color order. Like CAR_IMAGES, it has no guarded getter.
     */
    public static final int[] COLOR_IMAGES = {R.drawable.colors_black, R.drawable.colors_blue,
            R.drawable.colors_brown, R.drawable.colors_orange, R.drawable.colors_green, R.drawable.colors_grey,
            R.drawable.colors_pink, R.drawable.colors_purple, R.drawable.colors_red, R.drawable.colors_white,
            R.drawable.colors_yellow};
    /**
     * Three drawable ids at positions 0 to 2, read by direct indexing.
     */
    public static final int[] PAINTING_IMAGES = {R.drawable.mkoala, R.drawable.jellyfish_withput_painting,
            R.drawable.crab_without_painting};
    /**
     * Plain file-name strings rather than R ids, so the compiler does not check them. Renaming one
     * of these files needs the matching string changed here, or the lookup fails only at runtime.
     */
    public static final String[] CELEBRATION_ANIMATIONS = {"fireworks_0.json", "fireworks_1.json",
            "confetti_balloon.json"};
    /**
     * Twenty images at positions 0 to 19. getNumberImage returns them only when locale is "ar".
     * Position n lines up with numberValues[n], which is n + 1.
     */
    public static final int[] arabicNumberImages = {R.drawable.arn1, R.drawable.arn2, R.drawable.arn3,
            R.drawable.arn4, R.drawable.arn5, R.drawable.arn6, R.drawable.arn7, R.drawable.arn8, R.drawable.arn9,
            R.drawable.arn10, R.drawable.arn11, R.drawable.arn12, R.drawable.arn13, R.drawable.arn14,
            R.drawable.arn15, R.drawable.arn16, R.drawable.arn17, R.drawable.arn18, R.drawable.arn19,
            R.drawable.arn20};
    /**
     * Returned by getNumberImage for every locale other than "ar", including Spanish and a locale
     * set to any other value. The resource names change pattern after the ninth entry, but the
     * positions stay 0 to 19.
     */
    public static final int[] ENGLISH_NUMBER_IMAGES = {R.drawable.en1, R.drawable.en2, R.drawable.en3,
            R.drawable.en4, R.drawable.en5, R.drawable.en6, R.drawable.en7, R.drawable.en8, R.drawable.en9,
            R.drawable.e10, R.drawable.e11, R.drawable.e12, R.drawable.e13, R.drawable.e14, R.drawable.e15,
            R.drawable.e16, R.drawable.e17, R.drawable.e18, R.drawable.e19, R.drawable.e20};
    /**
     * Returned by getNumberSound for "ar" and for unrecognised language codes, at positions 0 to
     * 19.
     */
    public static final int[] arabicNumberSounds = {R.raw.armum1, R.raw.armum2, R.raw.armum3, R.raw.armum4,
            R.raw.armum5, R.raw.armum6, R.raw.armum7, R.raw.armum8, R.raw.armum9, R.raw.armum10, R.raw.armum11,
            R.raw.armum12, R.raw.armum13, R.raw.armum14, R.raw.armum15, R.raw.armum16, R.raw.armum17,
            R.raw.armum18, R.raw.armum19, R.raw.armum20};
    /**
     * Returned by getNumberSound for "en". Twenty entries, so the guard "20 > index" covers the
     * whole array.
     */
    public static final int[] ENGLISH_NUMBERS_SOUNDS = {R.raw.enump1, R.raw.enump2, R.raw.enump3, R.raw.enump4,
            R.raw.enump5, R.raw.enump6, R.raw.enump7, R.raw.enump8, R.raw.enump9, R.raw.enump10, R.raw.enump11,
            R.raw.enump12, R.raw.enump13, R.raw.enump14, R.raw.enump15, R.raw.enump16, R.raw.enump17,
            R.raw.enump18, R.raw.enump19, R.raw.enump20};
    /**
     * Twenty Spanish number sound ids for getNumberSound with "es". A couple of resource names are
     * spelled differently from the rest, so they must be matched exactly when the resources are
     * renamed.
     */
    public static final int[] spanishNumberSounds = {R.raw.es_numbers_uno, R.raw.es_numbers_dos,
            R.raw.es_numbers_tres, R.raw.es_numbers_cuatro, R.raw.es_numbers_cinco, R.raw.es_numbers_seis,
            R.raw.es_numbers_siete, R.raw.es_numbers_ocho, R.raw.es_numbers_nueve, R.raw.es_numers_diez,
            R.raw.es_numbers_once, R.raw.es_numers_doce, R.raw.es_numbers_trece, R.raw.es_numbers_catorce,
            R.raw.es_numbers_quince, R.raw.es_numbers_dieciseis, R.raw.es_numbers_diecisiete,
            R.raw.es_numbers_dieciocho, R.raw.es_numbers_diecinueve, R.raw.es_numbers_veinte};
    /**
     * Holds n + 1 at position n, so a value v from 1 to 20 maps back to table index v - 1. For
     * example, 7 sits at index 6, the same index getNumberWord, getNumberImage and getNumberSound
     * use for it.
     */
    public static final int[] numberValues = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20};
    /**
     * Twenty strings as Unicode escapes, some containing an internal space. getNumberWord returns
     * them for "ar" and for unrecognised language codes.
     */
    public static final String[] arabicNumberWords = {"\u0648\u0627\u062d\u062f", "\u0627\u062b\u0646\u0627\u0646",
            "\u062b\u0644\u0627\u062b\u0629", "\u0627\u0631\u0628\u0639\u0629", "\u062e\u0645\u0633\u0629",
            "\u0633\u062a\u0629", "\u0633\u0628\u0639\u0629", "\u062b\u0645\u0627\u0646\u064a\u0629",
            "\u062a\u0633\u0639\u0629", "\u0639\u0634\u0631\u0629", "\u0623\u062d\u062f \u0639\u0634\u0631",
            "\u0627\u062b\u0646\u0649 \u0639\u0634\u0631", "\u062b\u0644\u0627\u062b\u0629 \u0639\u0634\u0631",
            "\u0627\u0631\u0628\u0639\u0629 \u0639\u0634\u0631", "\u062e\u0645\u0633\u0629 \u0639\u0634\u0631",
            "\u0633\u062a\u0629 \u0639\u0634\u0631", "\u0633\u0628\u0639\u0629 \u0639\u0634\u0631",
            "\u062b\u0645\u0627\u0646\u064a\u0629 \u0639\u0634\u0631", "\u062a\u0633\u0639\u0629 \u0639\u0634\u0631",
            "\u0639\u0634\u0631\u0648\u0646"};
    /**
     * Twenty entries aligned with numberValues. For example, index 11 holds "Twelve", the word for
     * numberValues[11].
     */
    public static final String[] ENGLISH_NUMBER_WORDS = {"One", "Two", "Three", "Four", "Five", "Six", "Seven",
            "Eight", "Nine", "Ten", "Eleven", "Twelve", "Thirteen", "Fourteen", "fifteen", "Sixteen", "Seventeen",
            "Eighteen", "Nineteen", "Twenty"};
    /**
     * Twenty entries aligned with numberValues, with accents written as Unicode escapes. For
     * example, index 15 is the word paired with numberValues[15], which is 16.
     */
    public static final String[] spanishNumberWords = {"Uno", "Dos", "Tres", "Cuatro", "Cinco", "Seis", "Siete",
            "Ocho", "Nueve", "Diez", "Once", "Doce", "Trece", "Catorce", "Quince", "Diecis\u00e9is", "Diecisiete",
            "Dieciocho", "Diecinueve", "Veinte"};
    /**
     * Twenty-eight single letters as Unicode escapes, served by getLetterLabel for "ar" and for
     * the fallback. ARABIC_ANIMAL_INITIALS is built by indexing into this array. Java rejects a
     * forward reference by simple name in a static initializer, so this array must stay above that
     * table.
     */
    public static final String[] arabicLetters = {"\u0623", "\u0628", "\u062a", "\u062b", "\u062c", "\u062d",
            "\u062e", "\u062f", "\u0630", "\u0631", "\u0632", "\u0633", "\u0634", "\u0635", "\u0636", "\u0637",
            "\u0638", "\u0639", "\u063a", "\u0641", "\u0642", "\u0643", "\u0644", "\u0645", "\u0646", "\u0647",
            "\u0648", "\u064a"};
    /**
     * Each entry is an upper-case letter, a space and its lower-case form: 26 entries, from index
     * 0 "A a" to index 25 "Z z". getLetterLabel serves them for "en", and ENGLISH_ANIMAL_INITIALS
     * is built from them.
     */
    public static final String[] englishLetterPairs = {"A a", "B b", "C c", "D d", "E e", "F f", "G g", "H h",
            "I i", "J j", "K k", "L l", "M m", "N n", "O o", "P p", "Q q", "R r", "S s", "T t", "U u", "V v", "W w",
            "X x", "Y y", "Z z"};
    /**
     * Twenty-seven entries: the English 26 plus one extra pair at index 14. So from "O o" onward
     * each pair sits one index later than in englishLetterPairs; "O o" is index 15 here and index
     * 14 there. spanishCountFrames has the same one-place shift.
     */
    public static final String[] spanishLetterPairs = {"A a", "B b", "C c", "D d", "E e", "F f", "G g", "H h",
            "I i", "J j", "K k", "L l", "M m", "N n", "\u00d1 \u00f1", "O o", "P p", "Q q", "R r", "S s", "T t",
            "U u", "V v", "W w", "X x", "Y y", "Z z"};
    /**
     * Twenty-eight drawable ids, the same length as arabicLetters. Several ids are also used in
     * the word and animal picture tables, so replacing one of those drawables changes this list
     * too.
     */
    public static final int[] ARABIC_LETTER_IMAGES = {R.drawable.ar1, R.drawable.ar2, R.drawable.ar3,
            R.drawable.ar4, R.drawable.ar5, R.drawable.colors_red, R.drawable.ar7, R.drawable.ar8, R.drawable.ar9,
            R.drawable.ar10, R.drawable.rose, R.drawable.ar12, R.drawable.ar13, R.drawable.amigo, R.drawable.ar15,
            R.drawable.nino, R.drawable.ar17, R.drawable.grabe, R.drawable.ar19, R.drawable.ar20, R.drawable.ar21,
            R.drawable.ar22, R.drawable.ar23, R.drawable.ar24, R.drawable.ar25, R.drawable.ar21, R.drawable.ar27,
            R.drawable.ar28};
    // initial letter of each animal, in the order of the animal lists of each language
    public static final String[] ARABIC_ANIMAL_INITIALS = {arabicLetters[0], arabicLetters[0], arabicLetters[1],
            arabicLetters[1], arabicLetters[1], arabicLetters[3], arabicLetters[3], arabicLetters[4],
            arabicLetters[5], arabicLetters[5], arabicLetters[6], arabicLetters[6], arabicLetters[6],
            arabicLetters[7], arabicLetters[7], arabicLetters[11], arabicLetters[11], arabicLetters[11],
            arabicLetters[14], arabicLetters[19], arabicLetters[20], arabicLetters[20], arabicLetters[21],
            arabicLetters[21], arabicLetters[24], arabicLetters[0], arabicLetters[1], arabicLetters[2],
            arabicLetters[3], arabicLetters[5], arabicLetters[7], arabicLetters[8], arabicLetters[10],
            arabicLetters[19], arabicLetters[19], arabicLetters[19], arabicLetters[20], arabicLetters[21],
            arabicLetters[24], arabicLetters[26]};
    /**
     * Forty-four entries, one per englishAnimals position, each taken from englishLetterPairs by
     * index when the class loads. For example, position 0 takes englishLetterPairs[0] "A a" for
     * "Ant", and position 27 takes englishLetterPairs[25] "Z z" for "Zebra". Reordering
     * englishAnimals needs this list reordered to match.
     */
    public static final String[] ENGLISH_ANIMAL_INITIALS = {englishLetterPairs[0], englishLetterPairs[1],
            englishLetterPairs[1], englishLetterPairs[1], englishLetterPairs[2], englishLetterPairs[2],
            englishLetterPairs[2], englishLetterPairs[2], englishLetterPairs[3], englishLetterPairs[3],
            englishLetterPairs[3], englishLetterPairs[5], englishLetterPairs[5], englishLetterPairs[7],
            englishLetterPairs[7], englishLetterPairs[11], englishLetterPairs[12], englishLetterPairs[14],
            englishLetterPairs[14], englishLetterPairs[15], englishLetterPairs[12], englishLetterPairs[17],
            englishLetterPairs[17], englishLetterPairs[18], englishLetterPairs[18], englishLetterPairs[18],
            englishLetterPairs[19], englishLetterPairs[25], englishLetterPairs[0], englishLetterPairs[1],
            englishLetterPairs[4], englishLetterPairs[5], englishLetterPairs[6], englishLetterPairs[7],
            englishLetterPairs[9], englishLetterPairs[10], englishLetterPairs[10], englishLetterPairs[14],
            englishLetterPairs[15], englishLetterPairs[17], englishLetterPairs[18], englishLetterPairs[18],
            englishLetterPairs[19], englishLetterPairs[22]};
    /**
     * Forty-four entries, one per spanishAnimalNames position, drawn from spanishLetterPairs by
     * index. For example, position 2 takes spanishLetterPairs[1] "B b" for "Buey". Because of the
     * extra Spanish pair at 14, a letter after "N n" is one index higher than its English
     * counterpart.
     */
    public static final String[] SPANISH_ANIMAL_INITIALS = {spanishLetterPairs[0], spanishLetterPairs[0],
            spanishLetterPairs[1], spanishLetterPairs[1], spanishLetterPairs[1], spanishLetterPairs[2],
            spanishLetterPairs[2], spanishLetterPairs[2], spanishLetterPairs[2], spanishLetterPairs[2],
            spanishLetterPairs[4], spanishLetterPairs[6], spanishLetterPairs[6], spanishLetterPairs[7],
            spanishLetterPairs[11], spanishLetterPairs[12], spanishLetterPairs[12], spanishLetterPairs[15],
            spanishLetterPairs[16], spanishLetterPairs[16], spanishLetterPairs[16], spanishLetterPairs[16],
            spanishLetterPairs[18], spanishLetterPairs[18], spanishLetterPairs[19], spanishLetterPairs[20],
            spanishLetterPairs[20], spanishLetterPairs[22], spanishLetterPairs[1], spanishLetterPairs[2],
            spanishLetterPairs[2], spanishLetterPairs[2], spanishLetterPairs[4], spanishLetterPairs[7],
            spanishLetterPairs[9], spanishLetterPairs[11], spanishLetterPairs[12], spanishLetterPairs[15],
            spanishLetterPairs[16], spanishLetterPairs[16], spanishLetterPairs[18], spanishLetterPairs[19],
            spanishLetterPairs[20], spanishLetterPairs[20]};
    /**
     * Forty ids, matching the bound 40 in getAnimalSound for Arabic. QUIZ_SOUNDS copies positions
     * 0, 2, 6, 7, 14, 19, 20, 21, 23, 29, 31, 35, 36 and 38 out of this array at class load.
     */
    public static final int[] ARABIC_ANIMAL_SOUNDS = {R.raw.ar_animals_lion, R.raw.ar_animals_rabbit,
            R.raw.ar_animals_duck, R.raw.ar_animals_cow, R.raw.ar_animals_owl, R.raw.ar_animals_snake,
            R.raw.ar_animals_ox, R.raw.ar_animals_camel, R.raw.ar_animals_horse, R.raw.ar_animals_donkey,
            R.raw.ar_animals_sheep, R.raw.ar_animals_bat, R.raw.ar_animals_beetle, R.raw.ar_animals_hen,
            R.raw.ar_animals_rooster, R.raw.ar_animals_fish, R.raw.ar_animals_squirrel, R.raw.ar_animals_turtle,
            R.raw.ar_animals_frog, R.raw.ar_animals_mouse, R.raw.ar_animals_monkey, R.raw.ar_animals_cat,
            R.raw.ar_animals_chick, R.raw.ar_animals_dog, R.raw.ar_animals_ant, R.raw.ar_animals_octopus,
            R.raw.ar_animals_penguin, R.raw.ar_animals_crocodile, R.raw.ar_animals_fox, R.raw.ar_animals_whale,
            R.raw.ar_animals_bear, R.raw.ar_animals_wolf, R.raw.ar_animals_giraffe, R.raw.ar_animals_seal,
            R.raw.ar_animals_hippo, R.raw.ar_animals_elephant, R.raw.ar_animals_shark, R.raw.ar_animals_koala,
            R.raw.ar_animals_tiger, R.raw.ar_animals_rhino};
    /**
     * Forty-four ids read by getAnimalSound and getAnimalSounds for "en". The resource names
     * follow two naming patterns, so a search for one pattern does not find all of them.
     * ENGLISH_QUIZ_SOUNDS copies ten positions from here.
     */
    public static final int[] ENGLISH_ANIMALS_SOUNDS = {R.raw.ant_en, R.raw.en_animals_bee, R.raw.en_animals_bat,
            R.raw.en_animals_beetle, R.raw.en_animals_cat, R.raw.cow_en, R.raw.en_animals_chick,
            R.raw.en_animals_camel, R.raw.dog_en, R.raw.duck_en, R.raw.en_animals_donkey, R.raw.en_animals_frog,
            R.raw.en_animals_fish, R.raw.en_animals_hen, R.raw.horse_en, R.raw.lion_en, R.raw.monkey_en,
            R.raw.ox_en, R.raw.en_animals_owl, R.raw.pig_en, R.raw.en_animals_rat, R.raw.en_animals_rabbit,
            R.raw.en_animals_rooster, R.raw.en_animals_snake, R.raw.sheep_en, R.raw.en_animals_squirrel,
            R.raw.en_animals_turtle, R.raw.zebra_en, R.raw.en_animals_alligator, R.raw.en_animals_bear,
            R.raw.elephant_en, R.raw.en_animals_fox, R.raw.giraffe_en, R.raw.en_animals_hippo, R.raw.jellyfish_en,
            R.raw.en_animals_koala, R.raw.kangaroo_en, R.raw.en_animals_octopus, R.raw.en_animals_penguin,
            R.raw.rinho_en, R.raw.en_animals_shark, R.raw.en_animals_seal, R.raw.tiger_en, R.raw.whale_en};
    /**
     * Forty-four ids for "es", matching the 44 that getAnimalCount reports. SPANISH_QUIZ_SOUNDS
     * copies positions 21 and 37.
     */
    public static final int[] spanishAnimalSounds = {R.raw.es_animals_abeja, R.raw.es_animals_ardilla,
            R.raw.es_animals_buey, R.raw.es_animals_buho, R.raw.es_animals_burro, R.raw.es_animals_cerdo,
            R.raw.es_animals_conejo, R.raw.es_animals_caballo, R.raw.es_animals_camello, R.raw.es_animals_cerba,
            R.raw.es_animals_escarabajo, R.raw.es_animals_gato, R.raw.es_animals_gallina, R.raw.es_animals_hormiga,
            R.raw.es_animals_leon, R.raw.es_animals_murcielago, R.raw.es_animals_mono, R.raw.es_animals_oveja,
            R.raw.es_animals_polluelo, R.raw.es_animals_perro, R.raw.es_animals_pato, R.raw.es_animals_pez,
            R.raw.es_animals_rana, R.raw.es_animals_rato, R.raw.es_animals_serpiente, R.raw.es_animals_tostador,
            R.raw.es_animals_tortuga, R.raw.es_animals_vaca, R.raw.es_animals_ballena, R.raw.es_animals_caiman,
            R.raw.es_animals_coala, R.raw.es_animals_canguro, R.raw.es_animals_elefante,
            R.raw.es_animals_hipopotamo, R.raw.es_animals_jirafa, R.raw.es_animals_lobo, R.raw.es_animals_medusa,
            R.raw.es_animals_oso, R.raw.es_animals_pulpo, R.raw.es_animals_pinguino, R.raw.es_animals_rinoceronte,
            R.raw.es_animals_sello, R.raw.es_animals_tiburon, R.raw.es_animals_tigre};
    /**
     * Twenty-six drawable ids returned by getWordPicture and getWordPictures for "en". Several
     * reuse drawables that also appear in the Arabic and animal tables, so changing a shared
     * drawable changes more than this list.
     */
    public static final int[] ENGLISH_WORD_PICTURES = {R.drawable.apple, R.drawable.ar22, R.drawable.ar21,
            R.drawable.ann25, R.drawable.ann21, R.drawable.ann19, R.drawable.en_ltter7, R.drawable.en_ltter8,
            R.drawable.en_ltter9, R.drawable.en_ltter10, R.drawable.en_ltter11, R.drawable.ann2, R.drawable.ann22,
            R.drawable.nariz, R.drawable.orange, R.drawable.en_ltter16, R.drawable.en_ltter17, R.drawable.en_ltter18,
            R.drawable.ann8, R.drawable.en_ltter20, R.drawable.en_ltter21, R.drawable.en_ltter22,
            R.drawable.en_ltter23, R.drawable.arr14, R.drawable.colors_yellow, R.drawable.en_ltter26};
    /**
     * Twenty-seven ids aligned with spanishWords. SPANISH_QUIZ_IMAGES copies positions 15, 16 and
     * 21 at class load.
     */
    public static final int[] SPANISH_WORD_PICTURES = {R.drawable.amigo, R.drawable.baso, R.drawable.casa,
            R.drawable.dedo, R.drawable.escoba, R.drawable.ar27, R.drawable.guante, R.drawable.helado,
            R.drawable.isla, R.drawable.jugo, R.drawable.kiwi, R.drawable.libro, R.drawable.messa, R.drawable.nariz,
            R.drawable.nino, R.drawable.ola, R.drawable.pan, R.drawable.queso, R.drawable.ropa, R.drawable.silla,
            R.drawable.taza, R.drawable.grabe, R.drawable.ventana, R.drawable.windsurf, R.drawable.xilofono,
            R.drawable.yoyo, R.drawable.zapato};
    /**
     * Twenty-eight ids, returned by getCountingVoice for "ar" and for the fallback. Word audio for
     * Arabic comes from ARABIC_WORD_AUDIO instead.
     */
    public static final int[] ARABIC_WORD_SOUNDS = {R.raw.ar1, R.raw.ar2, R.raw.ar3, R.raw.ar4, R.raw.ar5,
            R.raw.ar6, R.raw.ar7, R.raw.ar8, R.raw.ar9, R.raw.ar10, R.raw.ar11, R.raw.ar12, R.raw.ar13, R.raw.ar14,
            R.raw.ar15, R.raw.ar16, R.raw.ar17, R.raw.ar18, R.raw.ar19, R.raw.ar20, R.raw.ar21, R.raw.ar22,
            R.raw.ar23, R.raw.ar24, R.raw.ar25, R.raw.ar26, R.raw.ar27, R.raw.ar28};
    /**
     * Twenty-six ids used by getCountingVoice for "en". getWordAudio reads ENGLISH_WORD_AUDIO for
     * English instead.
     */
    public static final int[] ENGLISH_WORD_SOUNDS = {R.raw.en1, R.raw.en2, R.raw.en3, R.raw.en4, R.raw.en5,
            R.raw.en6, R.raw.en7, R.raw.en8, R.raw.en9, R.raw.en10, R.raw.en11, R.raw.en12, R.raw.en13, R.raw.en14,
            R.raw.en15, R.raw.en16, R.raw.en17, R.raw.en18, R.raw.en19, R.raw.en20, R.raw.en21, R.raw.en22,
            R.raw.en23, R.raw.en24, R.raw.en25, R.raw.en26};
    /**
     * Twenty-seven ids with two roles: getCountingVoice returns them for "es", and getWordAudio
     * and getWordAudios also return them for Spanish. SPANISH_QUIZ_SOUNDS copies positions 15, 16
     * and 21.
     */
    public static final int[] SPANISH_WORD_SOUNDS = {R.raw.es1, R.raw.es2, R.raw.es3, R.raw.es4, R.raw.es5,
            R.raw.es6, R.raw.es7, R.raw.es8, R.raw.es9, R.raw.es10, R.raw.es11, R.raw.es12, R.raw.es13, R.raw.es14,
            R.raw.es15, R.raw.es16, R.raw.es17, R.raw.es18, R.raw.es19, R.raw.es20, R.raw.es21, R.raw.es22,
            R.raw.es23, R.raw.es24, R.raw.es25, R.raw.es26, R.raw.es27};
    /**
     * Twenty-eight ids returned by getCountingSound for "ar" and for the fallback, aligned with
     * the 28 Arabic words.
     */
    public static final int[] ARABIC_SENTENCE_SOUNDS = {R.raw.arar1, R.raw.arar2, R.raw.arar3, R.raw.arar4,
            R.raw.arar5, R.raw.arar6, R.raw.arar7, R.raw.arar8, R.raw.arar9, R.raw.arar10, R.raw.arar11,
            R.raw.arar12, R.raw.arar13, R.raw.arar14, R.raw.arar15, R.raw.arar16, R.raw.arar17, R.raw.arar18,
            R.raw.arar19, R.raw.arar20, R.raw.arar21, R.raw.arar22, R.raw.arar23, R.raw.arar24, R.raw.arar25,
            R.raw.arar26, R.raw.arar27, R.raw.arar28};
    /**
     * Twenty-six ids returned by getCountingSound for "en".
     */
    public static final int[] ENGLISH_SENTENCE_SOUNDS = {R.raw.enc1, R.raw.enc2, R.raw.enc3, R.raw.enc4,
            R.raw.enc5, R.raw.enc6, R.raw.enc7, R.raw.enc8, R.raw.enc9, R.raw.enc10, R.raw.enc11, R.raw.enc12,
            R.raw.enc13, R.raw.enc14, R.raw.enc15, R.raw.enc16, R.raw.enc17, R.raw.enc18, R.raw.enc19, R.raw.enc20,
            R.raw.enc21, R.raw.enc22, R.raw.enc23, R.raw.enc24, R.raw.enc25, R.raw.enc26};
    /**
     * Twenty-seven ids returned by getCountingSound for "es", one per Spanish word position.
     */
    public static final int[] SPANISH_SENTENCE_SOUNDS = {R.raw.es_deflat_1, R.raw.es_deflat_2, R.raw.es_deflat_3,
            R.raw.es_deflat_4, R.raw.es_deflat_5, R.raw.es_deflat_6, R.raw.es_deflat_7, R.raw.es_deflat_8,
            R.raw.es_deflat_9, R.raw.es_deflat_10, R.raw.es_deflat_11, R.raw.es_deflat_12, R.raw.es_deflat_13,
            R.raw.es_deflat_14, R.raw.es_deflat_15, R.raw.es_deflat_16, R.raw.es_deflat_17, R.raw.es_deflat_18,
            R.raw.es_deflat_19, R.raw.es_deflat_20, R.raw.es_deflat_21, R.raw.es_deflat_22, R.raw.es_deflat_23,
            R.raw.es_deflat_24, R.raw.es_deflat_25, R.raw.es_deflat_26, R.raw.es_deflat_27};
    /**
     * Twenty-six ids whose resource names carry the position plus one and the word from
     * englishWords. For example, index 0 is word_en_1_apple beside "Apple". getWordAudio uses this
     * array for "en", while getCountingVoice uses ENGLISH_WORD_SOUNDS.
     */
    public static final int[] ENGLISH_WORD_AUDIO = {R.raw.word_en_1_apple, R.raw.word_en_2_ball,
            R.raw.word_en_3_cat, R.raw.word_en_4_dog, R.raw.word_en_5_elephant, R.raw.word_en_6_fish,
            R.raw.word_en_7_gate, R.raw.word_en_8_hat, R.raw.word_en_9_igloo, R.raw.word_en_10_jam,
            R.raw.word_en_11_kangaroo, R.raw.word_en_12_lion, R.raw.word_en_13_monkey, R.raw.word_en_14_nose,
            R.raw.word_en_15_orange, R.raw.word_en_16_pig, R.raw.word_en_17_queen, R.raw.word_en_18_ring,
            R.raw.word_en_19_snake, R.raw.word_en_20_tap, R.raw.word_en_21_umbrella, R.raw.word_en_22_van,
            R.raw.word_en_23_watch, R.raw.word_en_24_box, R.raw.word_en_25_yellow, R.raw.word_en_26_zebra};
    /**
     * Twenty-eight ids returned by getWordAudio and getWordAudios for "ar" and for the fallback.
     * QUIZ_SOUNDS copies positions 1 and 8.
     */
    public static final int[] ARABIC_WORD_AUDIO = {R.raw.word_ar_1_rabbit, R.raw.word_ar_2_door,
            R.raw.word_ar_3_tv, R.raw.word_ar_4_refregrator, R.raw.word_ar_5_camel, R.raw.word_ar_6_milk,
            R.raw.word_ar_7_tint, R.raw.word_ar_8_cabinet, R.raw.word_ar_9_corn, R.raw.word_ar_10_sports,
            R.raw.word_ar_11_giraffe, R.raw.word_ar_12_car, R.raw.word_ar_13_tree, R.raw.word_ar_14_box,
            R.raw.word_ar_15_police_officer, R.raw.word_ar_16_plane, R.raw.word_ar_17_shadow,
            R.raw.word_ar_18_juice, R.raw.word_ar_19_cloud, R.raw.word_ar_20_dress, R.raw.word_ar_21_train,
            R.raw.word_ar_22_chair, R.raw.word_ar_23_tongue, R.raw.word_ar_24_key, R.raw.word_ar_25_star,
            R.raw.word_ar_26_phone, R.raw.word_ar_27_rose, R.raw.word_ar_28_hand};
    /**
     * Twenty-eight strings as Unicode escapes, matching getWordCount for "ar". getWordLabel
     * returns entries from it, and QUIZ_NAMES copies positions 1 and 8.
     */
    public static final String[] arabicWords = {"\u0623\u0631\u0646\u0628", "\u0628\u0627\u0628",
            "\u062a\u0644\u0641\u0627\u0632", "\u062b\u0644\u0627\u062c\u0629", "\u062c\u0645\u0644",
            "\u062d\u0644\u064a\u0628", "\u062e\u064a\u0645\u0629", "\u062f\u0648\u0644\u0627\u0628",
            "\u0630\u0631\u0629", "\u0631\u064a\u0627\u0636\u0629", "\u0632\u0631\u0627\u0641\u0629",
            "\u0633\u064a\u0627\u0631\u0629", "\u0634\u062c\u0631\u0629", "\u0635\u0646\u062f\u0648\u0642",
            "\u0636\u0627\u0628\u0637", "\u0637\u0627\u0626\u0631\u0629", "\u0638\u0644",
            "\u0639\u0635\u064a\u0631", "\u063a\u064a\u0645\u0629", "\u0641\u0633\u062a\u0627\u0646",
            "\u0642\u0637\u0627\u0631", "\u0643\u0631\u0633\u064a", "\u0644\u0633\u0627\u0646",
            "\u0645\u0641\u062a\u0627\u062d", "\u0646\u062c\u0645\u0629", "\u0647\u0627\u062a\u0641",
            "\u0648\u0631\u062f\u0629", "\u064a\u062f"};
    /**
     * Twenty-eight ids aligned with arabicWords. Some are borrowed from the Spanish and animal
     * picture sets. QUIZ_IMAGES copies positions 1 and 8.
     */
    public static final int[] arabicWordPictures = {R.drawable.ar1, R.drawable.arr2, R.drawable.arr3,
            R.drawable.arr4, R.drawable.ann10, R.drawable.arr6, R.drawable.arr7, R.drawable.arr8, R.drawable.arr9,
            R.drawable.arr10, R.drawable.ann18, R.drawable.arr12, R.drawable.ar13, R.drawable.arr14,
            R.drawable.arr15, R.drawable.arr16, R.drawable.arr17, R.drawable.jugo, R.drawable.ar19, R.drawable.ar20,
            R.drawable.arr21, R.drawable.silla, R.drawable.arr23, R.drawable.arr24, R.drawable.ar25,
            R.drawable.arr26, R.drawable.rose, R.drawable.arr28};
    /**
     * Twenty-eight strings as Unicode escapes, the same length as arabicLetters.
     */
    public static final String[] ARABIC_LETTER_WORDS = {"\u0623\u0631\u0646\u0628", "\u0628\u064a\u062a",
            "\u062a\u062e\u062a", "\u062b\u0639\u0644\u0628", "\u062c\u0631\u0629", "\u062d\u0645\u0631\u0627",
            "\u062e\u0636\u0631\u0629", "\u062f\u0631\u0629", "\u0630\u0631\u0629", "\u0631\u064a\u0634\u0629",
            "\u0632\u0647\u0631\u0629", "\u0633\u0627\u0639\u0629", "\u0634\u062c\u0631\u0629",
            "\u0635\u062d\u0628\u062a\u0646\u0627", "\u0636\u064a\u0639\u062a\u0646\u0627", "\u0637\u0641\u0644",
            "\u0638\u0631\u0641", "\u0639\u0646\u0628", "\u063a\u064a\u0645\u0629",
            "\u0641\u0633\u062a\u0627\u0646", "\u0642\u0637\u0629", "\u0643\u0631\u0629",
            "\u0644\u0639\u0628\u0629", "\u0645\u062f\u0631\u0633\u0629", "\u0646\u062c\u0645\u0629",
            "\u0647\u0631\u0629", "\u0648\u0631\u062f\u0629", "\u064a\u0642\u0637\u064a\u0646\u0629"};
    /**
     * Twenty-six words, one per englishLetterPairs position, returned by getWordLabel and
     * getWordLabels for "en". ENGLISH_WORD_AUDIO and ENGLISH_WORD_PICTURES follow the same
     * positions.
     */
    public static final String[] englishWords = {"Apple", "Ball", "Cat", "Dog", "Elephant", "Fish", "Gate", "Hat",
            "Igloo", "Jam", "Kangaroo", "Lion", "Monkey", "Nose", "Orange", "Pig", "Queen", "Ring", "Snake", "Tap",
            "Umbrella", "Van", "Watch", "Box", "Yellow", "Zebra"};
    /**
     * Twenty-seven words with accents as Unicode escapes, matching getWordCount for "es".
     * SPANISH_QUIZ_NAMES copies positions 15, 16 and 21.
     */
    public static final String[] spanishWords = {"Amigo", "Beso", "Casa", "Dedo", "Escoba", "Flor", "Guante",
            "Helado", "Isla", "Jugo", "Kiwi", "Libro", "Messa", "Nariz", "Ni\u00f1o", "Ola", "Pan", "Queso", "Ropa",
            "Silla", "Taza", "Uva", "Ventana", "Windsurf", "Xil\u00f3fono", "Yoyo", "Zapato"};
    /**
     * One int row per arabicWords position (28 rows), with row lengths that vary. getWordLetters
     * returns a row as-is for "ar" and for the fallback, with no bound check, so asking for row 28
     * or above throws ArrayIndexOutOfBoundsException.
     */
    public static final int[][] arabicWordLetters = {{0, 9, 24, 1}, {1, 0, 1}, {2, 22, 19, 0, 10},
            {3, 22, 0, 4, 25}, {4, 23, 22}, {5, 22, 27, 1}, {6, 27, 23, 25}, {7, 26, 22, 0, 1}, {8, 9, 25},
            {9, 27, 0, 14, 25}, {10, 9, 0, 19, 25}, {11, 27, 0, 9, 25}, {12, 4, 9, 25}, {13, 24, 7, 26, 20},
            {14, 0, 1, 15}, {15, 0, 1000, 9, 25}, {16, 22}, {17, 13, 27, 9}, {18, 27, 23, 25}, {19, 11, 2, 0, 24},
            {20, 15, 0, 9}, {21, 9, 11, 27}, {22, 11, 0, 24}, {23, 19, 2, 0, 5}, {24, 4, 23, 25}, {25, 0, 2, 19},
            {26, 9, 7, 25}, {27, 7}};
    /**
     * Twenty-six int rows of varying length, one per englishWords position, returned by
     * getWordLetters for "en". A returned row is this stored array, so writing into it changes
     * later lookups.
     */
    public static final int[][] englishWordLetters = {{0, 15, 15, 11, 4}, {1, 0, 11, 11}, {2, 0, 19}, {3, 14, 6},
            {4, 11, 4, 15, 7, 0, 13, 19}, {5, 8, 18, 7}, {6, 0, 19, 4}, {7, 0, 19}, {8, 6, 11, 14, 14}, {9, 0, 12},
            {10, 0, 13, 6, 0, 17, 14, 14}, {11, 8, 14, 13}, {12, 14, 13, 10, 4, 24}, {13, 14, 18, 4},
            {14, 17, 0, 13, 6, 4}, {15, 8, 6}, {16, 20, 4, 4, 13}, {17, 8, 13, 6}, {18, 13, 0, 10, 4}, {19, 0, 15},
            {20, 12, 1, 17, 4, 11, 11, 0}, {21, 0, 13}, {22, 0, 19, 2, 7}, {1, 14, 23}, {24, 4, 11, 11, 14, 22},
            {25, 4, 1, 17, 0}};
    /**
     * Twenty-eight rows, one per fruit position, returned by getFruitLetters for "ar" and for the
     * fallback. QUIZ_LETTERS repeats some of these rows as literals, for example row 14 there
     * equals row 0 here. Editing a row here does not update the quiz copy.
     */
    public static final int[][] ARABIC_FRUIT_LETTERS = {{2, 26, 2}, {21, 9, 10}, {19, 22, 19, 22},
            {1, 0, 8, 24, 4, 0, 24}, {2, 27, 24}, {4, 26, 0, 19, 25}, {21, 27, 26, 27}, {19, 15, 9},
            {1, 0, 1, 0, 27, 0}, {9, 23, 0, 24}, {26, 9, 7, 25}, {2, 19, 0, 5}, {0, 19, 26, 21, 0, 7, 26},
            {23, 26, 10}, {4, 10, 9}, {6, 27, 0, 9}, {17, 24, 1}, {22, 27, 23, 26, 24}, {6, 11}, {23, 0, 24, 4, 26},
            {1, 13, 22}, {1, 9, 2, 20, 0, 22}, {6, 26, 6}, {0, 24, 0, 24, 0, 11}, {11, 1, 0, 24, 6},
            {19, 9, 0, 26, 22, 25}, {15, 23, 0, 15, 23}, {1, 15, 27, 6}};
    /**
     * Twenty-eight strings as Unicode escapes, returned by getFruitName and getFruitNames for "ar"
     * and for the fallback. QUIZ_NAMES copies positions 0, 1, 4, 7, 13, 14, 16, 20 and 22.
     */
    public static final String[] arabicFruitNames = {"\u062a\u0648\u062a", "\u0643\u0631\u0632",
            "\u0641\u0644\u0641\u0644", "\u0628\u0627\u0630\u0646\u062c\u0627\u0646", "\u062a\u064a\u0646",
            "\u062c\u0648\u0627\u0641\u0629", "\u0643\u064a\u0648\u064a", "\u0641\u0637\u0631",
            "\u0628\u0627\u0628\u0627\u064a\u0627", "\u0631\u0645\u0627\u0646", "\u0648\u0631\u062f\u0629",
            "\u062a\u0641\u0627\u062d", "\u0627\u0641\u0648\u0643\u0627\u062f\u0648", "\u0645\u0648\u0632",
            "\u062c\u0632\u0631", "\u062e\u064a\u0627\u0631", "\u0639\u0646\u0628", "\u0644\u064a\u0645\u0648\u0646",
            "\u062e\u0633", "\u0645\u0627\u0646\u062c\u0648", "\u0628\u0635\u0644",
            "\u0628\u0631\u062a\u0642\u0627\u0644", "\u062e\u0648\u062e", "\u0627\u0646\u0627\u0646\u0627\u0633",
            "\u0633\u0628\u0627\u0646\u062e", "\u0641\u0631\u0627\u0648\u0644\u0629", "\u0637\u0645\u0627\u0637\u0645",
            "\u0628\u0637\u064a\u062e"};
    /**
     * One 0 or 1 per fruit position: 28 entries, like the fruit name arrays. Inserting a fruit
     * needs a flag inserted at the same place.
     */
    public static final int[] FRUIT_FLAGS = {0, 0, 1, 1, 0, 0, 0, 1, 0, 0, 1, 0, 0, 0, 1, 1, 0, 0, 1, 0, 1, 0, 0, 0,
            1, 0, 1, 0};
    /**
     * Twenty-eight names in the same order as the fruit image and sound arrays. For example, index
     * 4 "Fig" is the entry ENGLISH_QUIZ_NAMES copies as its last item.
     */
    public static final String[] englishFruitNames = {"Blueberry", "Cherry", "Chili", "Eggplant", "Fig", "Guava",
            "Kiwi", "Mushroom", "Papaya", "Pomegranate", "Rose", "Apple", "Avocado", "Banana", "Carrot", "Cucumber",
            "Grapes", "Lemon", "Lettuce", "Mango", "Onion", "Orange", "Peach", "Pineapple", "Spinach", "Strawberry",
            "Tomato", "Watermelon"};
    /**
     * Twenty-eight rows for "en" fruit, returned by getFruitLetters. Row 4 {5, 8, 6} is repeated
     * literally as the last row of ENGLISH_QUIZ_LETTERS.
     */
    public static final int[][] ENGLISH_FRUIT_LETTERS = {{1, 11, 20, 4, 1, 4, 17, 17, 24}, {2, 7, 4, 17, 17, 24},
            {2, 7, 8, 11, 8}, {4, 6, 6, 15, 11, 0, 13, 19}, {5, 8, 6}, {6, 20, 0, 21, 0}, {10, 8, 22, 8},
            {12, 20, 18, 7, 17, 14, 14, 12}, {15, 0, 15, 0, 24, 0}, {15, 14, 12, 4, 6, 17, 0, 13, 0, 19, 4},
            {17, 14, 18, 4}, {0, 15, 15, 11, 4}, {0, 21, 14, 2, 0, 3, 14}, {1, 0, 13, 0, 13, 0},
            {2, 0, 17, 17, 14, 19}, {2, 20, 2, 20, 12, 1, 4, 17}, {6, 17, 0, 15, 4, 18}, {11, 4, 12, 14, 13},
            {11, 4, 19, 19, 20, 2, 4}, {12, 0, 13, 6, 14}, {14, 13, 8, 14, 13}, {14, 17, 0, 13, 6, 4},
            {15, 4, 0, 2, 7}, {15, 8, 13, 4, 0, 15, 15, 11, 4}, {18, 15, 8, 13, 0, 2, 7},
            {18, 19, 17, 0, 22, 1, 4, 17, 17, 24}, {19, 14, 12, 0, 19, 14}, {22, 0, 19, 4, 17, 12, 4, 11, 14, 13}};
    /**
     * Twenty-eight names for "es", in the same positions as the other fruit arrays. Accented
     * characters are Unicode escapes.
     */
    public static final String[] spanishFruitNames = {"Baya", "Cereza", "Chile", "Berenjena", "Higo", "Guayaba",
            "Kiwi", "Seta", "Papaya", "Granada", "Rosa", "Manzana", "Aguacate", "Pl\u00e1tano", "Zanahoria", "Pepino",
            "Grabe", "Lim\u00f3n", "Lechuga", "Mango", "Cebolla", "Naranja", "Melocot\u00f3n", "Pi\u00f1a",
            "Espinacas", "Fresa", "Tomate", "Sand\u00eda"};
    /**
     * Twenty-eight rows returned by getFruitLetters for "es". Row lengths differ from the English
     * rows at the same positions.
     */
    public static final int[][] SPANISH_FRUIT_LETTERS = {{1, 0, 25, 0}, {2, 4, 18, 4, 26, 0}, {2, 7, 8, 11, 4},
            {1, 4, 18, 4, 13, 9, 4, 13, 0}, {7, 8, 6, 15}, {6, 21, 0, 25, 0, 1, 0}, {10, 8, 23, 8}, {19, 4, 20, 0},
            {16, 0, 16, 0, 25, 0}, {6, 18, 0, 13, 0, 3, 0}, {18, 15, 19, 0}, {12, 0, 13, 26, 0, 13, 0},
            {0, 6, 21, 0, 2, 0, 20, 4}, {16, 11, 0, 20, 0, 13, 15}, {26, 0, 13, 0, 7, 15, 18, 8, 0},
            {16, 4, 16, 8, 13, 15}, {6, 18, 0, 1, 4}, {11, 8, 12, 0, 13}, {11, 4, 2, 7, 21, 6, 0},
            {12, 0, 13, 6, 15}, {2, 4, 1, 15, 11, 11, 0}, {13, 0, 18, 0, 13, 9, 0}, {12, 4, 11, 15, 2, 15, 20, 0, 13},
            {16, 8, 14, 0}, {4, 19, 16, 8, 13, 0, 2, 0, 19}, {5, 18, 4, 19, 0}, {20, 15, 12, 0, 20, 4},
            {19, 0, 13, 3, 0, 0}};
    /**
     * Forty strings as Unicode escapes, matching getAnimalCount for "ar". QUIZ_NAMES copies 14 of
     * them by position.
     */
    public static final String[] arabicAnimals = {"\u0623\u0633\u062f", "\u0623\u0631\u0646\u0628",
            "\u0628\u0637\u0629", "\u0628\u0642\u0631\u0629", "\u0628\u0648\u0645\u0629",
            "\u062b\u0639\u0628\u0627\u0646", "\u062b\u0648\u0631", "\u062c\u0645\u0644", "\u062d\u0635\u0627\u0646",
            "\u062d\u0645\u0627\u0631", "\u062e\u0631\u0648\u0641", "\u062e\u0641\u0627\u0634",
            "\u062e\u0646\u0641\u0633\u0627\u0621", "\u062f\u062c\u0627\u062c\u0629", "\u062f\u064a\u0643",
            "\u0633\u0645\u0643\u0629", "\u0633\u0646\u062c\u0627\u0628", "\u0633\u0644\u062d\u0641\u0627\u0629",
            "\u0636\u0641\u062f\u0639", "\u0641\u0623\u0631", "\u0642\u0631\u062f", "\u0642\u0637\u0629",
            "\u0643\u062a\u0643\u0648\u062a", "\u0643\u0644\u0628", "\u0646\u0645\u0644\u0629",
            "\u0623\u062e\u0637\u0628\u0648\u0637", "\u0628\u0637\u0631\u064a\u0642", "\u062a\u0645\u0633\u0627\u062d",
            "\u062b\u0639\u0644\u0628", "\u062d\u0648\u062a", "\u062f\u0628", "\u0630\u0626\u0628",
            "\u0632\u0631\u0627\u0641\u0629", "\u0641\u0642\u0645\u0629",
            "\u0641\u0631\u0633 \u0627\u0644\u0646\u0647\u0631", "\u0641\u064a\u0644", "\u0642\u0631\u0634",
            "\u0643\u0648\u0627\u0644\u0627", "\u0646\u0645\u0631",
            "\u0648\u062d\u064a\u062f\u0627\u0644\u0642\u0631\u0646"};
    /**
     * Forty rows, one per arabicAnimals position. QUIZ_LETTERS row 0 {0, 11, 7} is a literal copy
     * of row 0 here, not a reference, so a change here is not seen by the quiz.
     */
    public static final int[][] ARABIC_ANIMAL_LETTERS = {{0, 11, 7}, {0, 9, 24, 1}, {1, 15, 25}, {1, 20, 9, 25},
            {1, 26, 23, 25}, {3, 17, 1, 0, 24}, {3, 26, 9}, {4, 23, 22}, {5, 13, 0, 24}, {5, 23, 0, 9},
            {6, 9, 26, 19}, {6, 19, 0, 12}, {6, 24, 19, 11, 0, 0}, {7, 4, 0, 4, 25}, {7, 27, 21}, {11, 23, 21, 25},
            {11, 24, 4, 0, 1}, {11, 22, 5, 19, 0, 25}, {14, 19, 7, 17}, {19, 0, 9}, {20, 9, 7}, {20, 15, 25},
            {21, 2, 21, 26, 2}, {21, 22, 1}, {24, 23, 22, 25}, {0, 6, 15, 1, 26, 15}, {1, 15, 9, 27, 20},
            {2, 23, 11, 0, 5}, {3, 17, 22, 1}, {5, 26, 2}, {7, 1}, {8, 0, 1}, {10, 9, 0, 19, 25}, {19, 20, 23, 25},
            {19, 9, 11, 0, 0, 22, 24, 25, 9}, {19, 27, 22}, {20, 9, 12}, {21, 26, 0, 22, 0}, {24, 23, 9},
            {26, 5, 27, 7, 0, 22, 20, 9, 24}};
    /**
     * Forty-four names matching getAnimalCount for "en". ENGLISH_QUIZ_NAMES copies positions 0, 1,
     * 2, 4, 5, 8, 13, 18, 19 and 31, for example 31 "Fox".
     */
    public static final String[] englishAnimals = {"Ant", "Bee", "Bat", "Beetle", "Cat", "Cow", "Chick", "Camel",
            "Dog", "Duck", "Donkey", "Frog", "Fish", "Hen", "Horse", "Lion", "Monkey", "Ox", "Owl", "Pig", "Mouse",
            "Rabbit", "Rooster", "Snake", "Sheep", "Squirrel", "Turtle", "Zebra", "Crocodile", "Bear", "Elephant",
            "Fox", "Giraffe", "Hippo", "Jellyfish", "Koala", "Kangaroo", "Octopus", "Penguin", "Rhino", "Shark",
            "Seal", "Tiger", "Whale"};
    /**
     * Forty-four rows of varying length, one per englishAnimals position. ENGLISH_QUIZ_LETTERS
     * repeats the rows at the quiz positions as literals, for example row 31 {5, 14, 23}.
     */
    public static final int[][] englishAnimalLetters = {{0, 13, 19}, {1, 4, 4}, {1, 0, 19}, {1, 4, 4, 19, 11, 4},
            {2, 0, 19}, {2, 14, 22}, {2, 7, 8, 2, 10}, {2, 0, 12, 4, 11}, {3, 14, 6}, {3, 20, 2, 10},
            {3, 14, 13, 10, 4, 24}, {5, 17, 14, 6}, {5, 8, 18, 7}, {7, 4, 13}, {7, 14, 17, 18, 4}, {11, 8, 14, 13},
            {12, 14, 13, 10, 4, 24}, {14, 23}, {14, 22, 11}, {15, 8, 6}, {12, 14, 20, 18, 4}, {17, 0, 1, 1, 8, 19},
            {17, 14, 14, 18, 19, 4, 17}, {18, 13, 0, 10, 4}, {18, 7, 4, 4, 15}, {18, 16, 20, 8, 17, 17, 4, 11},
            {19, 20, 17, 19, 11, 4}, {25, 4, 1, 17, 0}, {2, 17, 14, 2, 14, 3, 8, 11, 4}, {1, 4, 0, 17},
            {4, 11, 4, 15, 7, 0, 13, 19}, {5, 14, 23}, {6, 8, 17, 0, 5, 5, 4}, {7, 8, 15, 15, 14},
            {9, 4, 11, 11, 24, 5, 8, 18, 7}, {10, 14, 0, 11, 0}, {10, 0, 13, 6, 0, 17, 14, 14},
            {14, 2, 19, 14, 15, 20, 18}, {15, 4, 13, 6, 20, 8, 13}, {17, 7, 8, 13, 14}, {18, 7, 0, 17, 10},
            {18, 4, 0, 11}, {19, 8, 6, 4, 17}, {22, 7, 0, 11, 4}};
    /**
     * Forty-four names for "es", with accents as Unicode escapes. SPANISH_QUIZ_NAMES copies
     * positions 21 "Pez" and 37 "Oso".
     */
    public static final String[] spanishAnimalNames = {"Abeja", "Ardilla", "Buey", "B\u00faho", "Burro", "Cerdo",
            "Conejo", "Caballo", "Camello", "Cebra", "Escarabajo", "Gato", "Gallina", "Hormiga", "Le\u00f3n",
            "Murci\u00e9lago", "Mono", "Oveja", "Polluelo", "Perro", "Pato", "Pez", "Rana", "Rato", "Serpiente",
            "Tostador", "Tortuga", "Vaca", "Ballena", "Caim\u00e1n", "Coala", "Canguro", "Elefante",
            "Hipop\u00f3tamo", "Jirafa", "Lobo", "Medusa", "Oso", "Pulpo", "Ping\u00fcino", "Rinoceronte", "Sello",
            "Tibur\u00f3n", "Tigre"};
    /**
     * Forty-four rows for "es", returned by getAnimalLetters. Rows 21 {16, 4, 26} and 37 {15, 19,
     * 15} are repeated literally at the start of SPANISH_QUIZ_LETTERS.
     */
    public static final int[][] spanishAnimalLetters = {{0, 1, 4, 9, 0}, {0, 18, 3, 8, 11, 11, 0}, {1, 21, 4, 25},
            {1, 0, 7, 15}, {1, 21, 18, 18, 15}, {2, 4, 18, 3, 15}, {2, 15, 13, 4, 9, 15}, {2, 0, 1, 0, 11, 11, 15},
            {2, 0, 12, 4, 11, 11, 15}, {2, 4, 1, 18, 0}, {4, 19, 2, 0, 18, 0, 1, 0, 9, 15}, {6, 0, 20, 15},
            {6, 0, 11, 11, 8, 13, 0}, {7, 15, 18, 12, 8, 6, 0}, {11, 4, 0, 13}, {12, 21, 18, 2, 8, 0, 11, 0, 6, 15},
            {12, 15, 13, 15}, {15, 22, 4, 9, 0}, {16, 15, 11, 11, 21, 4, 11, 15}, {16, 4, 18, 18, 15},
            {16, 0, 20, 15}, {16, 4, 26}, {18, 0, 13, 0}, {18, 0, 20, 15}, {19, 4, 18, 16, 8, 4, 13, 20, 4},
            {20, 15, 19, 20, 0, 3, 15, 18}, {20, 15, 18, 20, 21, 6, 0}, {22, 0, 2, 0}, {1, 0, 11, 11, 4, 13, 0},
            {2, 0, 8, 12, 0, 13}, {2, 15, 0, 11, 0}, {2, 0, 13, 6, 21, 18, 15}, {4, 11, 4, 5, 0, 13, 20, 4},
            {7, 8, 16, 15, 16, 0, 20, 0, 12, 15}, {9, 8, 18, 0, 5, 0}, {11, 15, 1, 15}, {12, 4, 3, 21, 19, 0},
            {15, 19, 15}, {16, 21, 11, 16, 15}, {16, 8, 13, 6, 0, 8, 13, 15}, {18, 8, 13, 15, 2, 4, 18, 15, 13, 20, 4},
            {19, 4, 11, 11, 15}, {20, 8, 1, 21, 18, 0, 13}, {20, 8, 6, 18, 4}};
    /**
     * Twenty-eight frame drawables returned by getCountFrame for "ar" and for the fallback, one
     * per Arabic word position.
     */
    public static final int[] COUNT_FRAMES = {R.drawable.count_ar_frame_1, R.drawable.count_ar_frame_2,
            R.drawable.count_ar_frame_3, R.drawable.count_ar_frame_4, R.drawable.count_ar_frame_5,
            R.drawable.count_ar_frame_6, R.drawable.count_ar_frame_7, R.drawable.count_ar_frame_8,
            R.drawable.count_ar_frame_9, R.drawable.count_ar_frame_10, R.drawable.count_ar_frame_11,
            R.drawable.count_ar_frame_12, R.drawable.count_ar_frame_13, R.drawable.count_ar_frame_14,
            R.drawable.count_ar_frame_15, R.drawable.count_ar_frame_16, R.drawable.count_ar_frame_17,
            R.drawable.count_ar_frame_18, R.drawable.count_ar_frame_19, R.drawable.count_ar_frame_20,
            R.drawable.count_ar_frame_21, R.drawable.count_ar_frame_22, R.drawable.count_ar_frame_23,
            R.drawable.count_ar_frame_24, R.drawable.count_ar_frame_25, R.drawable.count_ar_frame_26,
            R.drawable.count_ar_frame_27, R.drawable.count_ar_frame_28};
    /**
     * Twenty-six frames for "en", count_en_frame_1 at index 0 through count_en_frame_26 at index
     * 25.
     */
    public static final int[] ENGLISH_COUNT_FRAMES = {R.drawable.count_en_frame_1, R.drawable.count_en_frame_2,
            R.drawable.count_en_frame_3, R.drawable.count_en_frame_4, R.drawable.count_en_frame_5,
            R.drawable.count_en_frame_6, R.drawable.count_en_frame_7, R.drawable.count_en_frame_8,
            R.drawable.count_en_frame_9, R.drawable.count_en_frame_10, R.drawable.count_en_frame_11,
            R.drawable.count_en_frame_12, R.drawable.count_en_frame_13, R.drawable.count_en_frame_14,
            R.drawable.count_en_frame_15, R.drawable.count_en_frame_16, R.drawable.count_en_frame_17,
            R.drawable.count_en_frame_18, R.drawable.count_en_frame_19, R.drawable.count_en_frame_20,
            R.drawable.count_en_frame_21, R.drawable.count_en_frame_22, R.drawable.count_en_frame_23,
            R.drawable.count_en_frame_24, R.drawable.count_en_frame_25, R.drawable.count_en_frame_26};
    /**
     * Twenty-seven frames: the English frames plus count_en_frame_14_es inserted at index 14. From
     * index 15 on, entry i equals ENGLISH_COUNT_FRAMES[i - 1]; for example, index 15 is
     * count_en_frame_15, which English keeps at 14. This matches the one-place shift in
     * spanishLetterPairs.
     */
    public static final int[] spanishCountFrames = {R.drawable.count_en_frame_1, R.drawable.count_en_frame_2,
            R.drawable.count_en_frame_3, R.drawable.count_en_frame_4, R.drawable.count_en_frame_5,
            R.drawable.count_en_frame_6, R.drawable.count_en_frame_7, R.drawable.count_en_frame_8,
            R.drawable.count_en_frame_9, R.drawable.count_en_frame_10, R.drawable.count_en_frame_11,
            R.drawable.count_en_frame_12, R.drawable.count_en_frame_13, R.drawable.count_en_frame_14,
            R.drawable.count_en_frame_14_es, R.drawable.count_en_frame_15, R.drawable.count_en_frame_16,
            R.drawable.count_en_frame_17, R.drawable.count_en_frame_18, R.drawable.count_en_frame_19,
            R.drawable.count_en_frame_20, R.drawable.count_en_frame_21, R.drawable.count_en_frame_22,
            R.drawable.count_en_frame_23, R.drawable.count_en_frame_24, R.drawable.count_en_frame_25,
            R.drawable.count_en_frame_26};
    /**
     * Twenty-eight fruit drawables. ENGLISH_FRUIT_IMAGES and SPANISH_FRUIT_IMAGES hold the same
     * ids in the same order as separate arrays, so adding or reordering a fruit image means
     * editing all three. QUIZ_IMAGES copies nine positions from here.
     */
    public static final int[] ARABIC_FRUIT_IMAGES = {R.drawable.berry, R.drawable.cherry, R.drawable.chili,
            R.drawable.eggplant, R.drawable.fig, R.drawable.guava, R.drawable.kiwi, R.drawable.mushroom,
            R.drawable.papaya, R.drawable.pomegranate, R.drawable.rose, R.drawable.apple, R.drawable.avocado,
            R.drawable.banana, R.drawable.carrot, R.drawable.cucumber, R.drawable.grabe, R.drawable.lemon,
            R.drawable.lettuce, R.drawable.mango, R.drawable.onion, R.drawable.orange, R.drawable.peach,
            R.drawable.pineapple, R.drawable.spinach, R.drawable.strawberry, R.drawable.tomato,
            R.drawable.watermelon};
    /**
     * Same contents as ARABIC_FRUIT_IMAGES, returned for "en". ENGLISH_QUIZ_IMAGES copies position
     * 4.
     */
    public static final int[] ENGLISH_FRUIT_IMAGES = {R.drawable.berry, R.drawable.cherry, R.drawable.chili,
            R.drawable.eggplant, R.drawable.fig, R.drawable.guava, R.drawable.kiwi, R.drawable.mushroom,
            R.drawable.papaya, R.drawable.pomegranate, R.drawable.rose, R.drawable.apple, R.drawable.avocado,
            R.drawable.banana, R.drawable.carrot, R.drawable.cucumber, R.drawable.grabe, R.drawable.lemon,
            R.drawable.lettuce, R.drawable.mango, R.drawable.onion, R.drawable.orange, R.drawable.peach,
            R.drawable.pineapple, R.drawable.spinach, R.drawable.strawberry, R.drawable.tomato,
            R.drawable.watermelon};
    /**
     * Same contents as the other two fruit image arrays, returned for "es".
     */
    public static final int[] SPANISH_FRUIT_IMAGES = {R.drawable.berry, R.drawable.cherry, R.drawable.chili,
            R.drawable.eggplant, R.drawable.fig, R.drawable.guava, R.drawable.kiwi, R.drawable.mushroom,
            R.drawable.papaya, R.drawable.pomegranate, R.drawable.rose, R.drawable.apple, R.drawable.avocado,
            R.drawable.banana, R.drawable.carrot, R.drawable.cucumber, R.drawable.grabe, R.drawable.lemon,
            R.drawable.lettuce, R.drawable.mango, R.drawable.onion, R.drawable.orange, R.drawable.peach,
            R.drawable.pineapple, R.drawable.spinach, R.drawable.strawberry, R.drawable.tomato,
            R.drawable.watermelon};
    /**
     * Twenty-eight ids in the fruit order, returned by getFruitSound for "ar" and for the
     * fallback. QUIZ_SOUNDS copies positions 0, 1, 4, 7, 13, 14, 16, 20 and 22.
     */
    public static final int[] ARABIC_FRUIT_SOUNDS = {R.raw.ar_fruit_berry, R.raw.ar_fruit_cherry,
            R.raw.ar_fruit_chili, R.raw.ar_fruit_eggplant, R.raw.ar_fruit_fig, R.raw.ar_fruit_guava,
            R.raw.ar_fruit_kiwi, R.raw.ar_fruit_mushroom, R.raw.ar_fruit_papaya, R.raw.ar_fruit_pomegranate,
            R.raw.ar_fruit_rose, R.raw.ar_fruit_apple, R.raw.ar_fruit_avocado, R.raw.ar_fruit_banana,
            R.raw.ar_fruit_carrot, R.raw.ar_fruit_cucumber, R.raw.ar_fruit_grape, R.raw.ar_fruit_lemon,
            R.raw.ar_fruit_lettuce, R.raw.ar_fruit_mango, R.raw.ar_fruit_onion, R.raw.ar_fruit_orange,
            R.raw.ar_fruit_peach, R.raw.ar_fruit_pineapple, R.raw.ar_fruit_spinach, R.raw.ar_fruit_strawberry,
            R.raw.ar_fruit_tomato, R.raw.ar_fruit_watermelon};
    /**
     * Twenty-eight English fruit sound ids. ENGLISH_QUIZ_SOUNDS copies position 4.
     */
    public static final int[] ENGLISH_FRUIT_SOUNDS = {R.raw.en_fruit_berry, R.raw.en_fruit_cherry,
            R.raw.en_fruit_chili, R.raw.en_fruit_eggplant, R.raw.en_fruit_fig, R.raw.en_fruit_guava,
            R.raw.en_fruit_kiwi, R.raw.en_fruit_mushroom, R.raw.en_fruit_papaya, R.raw.en_fruit_pomegranate,
            R.raw.en_fruit_rose, R.raw.en_fruit_apple, R.raw.en_fruit_avocado, R.raw.en_fruit_banana,
            R.raw.en_fruit_carrot, R.raw.en_fruit_cucumber, R.raw.en_fruit_grape, R.raw.en_fruit_lemon,
            R.raw.en_fruit_lettuce, R.raw.en_fruit_mango, R.raw.en_fruit_onion, R.raw.en_fruit_orange,
            R.raw.en_fruit_peach, R.raw.en_fruit_pineapple, R.raw.en_fruit_spinach, R.raw.en_fruit_strawberry,
            R.raw.en_fruit_tomato, R.raw.en_fruit_watermelon};
    /**
     * Twenty-eight Spanish fruit sound ids, in the same positions as the image and name arrays.
     */
    public static final int[] SPANISH_FRUIT_SOUNDS = {R.raw.es_fruit_berry, R.raw.es_fruit_cherry,
            R.raw.es_fruit_chili, R.raw.es_fruit_eggplant, R.raw.es_fruit_fig, R.raw.es_fruit_guava,
            R.raw.es_fruit_kiwi, R.raw.es_fruit_mushroom, R.raw.es_fruit_papaya, R.raw.es_fruit_pomegranate,
            R.raw.es_fruit_rose, R.raw.es_fruit_apple, R.raw.es_fruit_avocado, R.raw.es_fruit_banana,
            R.raw.es_fruit_carrot, R.raw.es_fruit_cucumber, R.raw.es_fruit_grape, R.raw.es_fruit_lemon,
            R.raw.es_fruit_lettuce, R.raw.es_fruit_mango, R.raw.es_fruit_onion, R.raw.es_fruit_orange,
            R.raw.es_fruit_peach, R.raw.es_fruit_pineapple, R.raw.es_fruit_spinach, R.raw.es_fruit_strawberry,
            R.raw.es_fruit_tomato, R.raw.es_fruit_watermelon};
    /**
     * Forty ids aligned with arabicAnimals. Several drawables are shared with the English and
     * Spanish animal image arrays at different positions. QUIZ_IMAGES copies 14 of them.
     */
    public static final int[] ARABIC_ANIMAL_IMAGES = {R.drawable.ann2, R.drawable.ar1, R.drawable.duck,
            R.drawable.ann5, R.drawable.owl, R.drawable.ann8, R.drawable.ann9, R.drawable.ann10, R.drawable.ann11,
            R.drawable.ann12, R.drawable.ann14, R.drawable.bat, R.drawable.beetle, R.drawable.ann16,
            R.drawable.ann17, R.drawable.ann19, R.drawable.ann_en17, R.drawable.turtle, R.drawable.frog,
            R.drawable.rat, R.drawable.ann22, R.drawable.ar21, R.drawable.ann24, R.drawable.ann25,
            R.drawable.ann_en1, R.drawable.ann1, R.drawable.penguin, R.drawable.ann6, R.drawable.ann7,
            R.drawable.ann13, R.drawable.ann15, R.drawable.wolf, R.drawable.ann18, R.drawable.seel,
            R.drawable.ann20, R.drawable.ann21, R.drawable.ann23, R.drawable.koala, R.drawable.ann27,
            R.drawable.ann26};
    /**
     * Forty-four ids aligned with englishAnimals, reusing drawables from other tables, including
     * some word pictures. ENGLISH_QUIZ_IMAGES copies ten positions from here.
     */
    public static final int[] englishAnimalImages = {R.drawable.ann_en1, R.drawable.ann_es1, R.drawable.bat,
            R.drawable.beetle, R.drawable.ar21, R.drawable.ann5, R.drawable.ann24, R.drawable.ann10,
            R.drawable.ann25, R.drawable.duck, R.drawable.ann12, R.drawable.frog, R.drawable.ann19,
            R.drawable.ann16, R.drawable.ann11, R.drawable.ann2, R.drawable.ann22, R.drawable.ann9, R.drawable.owl,
            R.drawable.en_ltter16, R.drawable.rat, R.drawable.ar1, R.drawable.ann17, R.drawable.ann8,
            R.drawable.ann14, R.drawable.ann_en17, R.drawable.turtle, R.drawable.en_ltter26, R.drawable.ann6,
            R.drawable.ann15, R.drawable.ann21, R.drawable.ann7, R.drawable.ann18, R.drawable.ann20,
            R.drawable.ann_en10, R.drawable.koala, R.drawable.en_ltter11, R.drawable.ann1, R.drawable.penguin,
            R.drawable.ann26, R.drawable.ann23, R.drawable.seel, R.drawable.ann27, R.drawable.ann13};
    /**
     * Forty-four ids aligned with spanishAnimalNames. The same drawables appear as in the English
     * set, but in Spanish alphabetical positions, so they cannot be shared by index with
     * englishAnimalImages.
     */
    public static final int[] spanishAnimalImages = {R.drawable.ann_es1, R.drawable.ann_en17, R.drawable.ann9,
            R.drawable.owl, R.drawable.ann12, R.drawable.en_ltter16, R.drawable.ar1, R.drawable.ann11,
            R.drawable.ann10, R.drawable.en_ltter26, R.drawable.beetle, R.drawable.ar21, R.drawable.ann16,
            R.drawable.ann_en1, R.drawable.ann2, R.drawable.bat, R.drawable.ann22, R.drawable.ann14,
            R.drawable.ann24, R.drawable.ann25, R.drawable.duck, R.drawable.ann19, R.drawable.frog, R.drawable.rat,
            R.drawable.ann8, R.drawable.ann17, R.drawable.turtle, R.drawable.ann5, R.drawable.ann13,
            R.drawable.ann6, R.drawable.koala, R.drawable.en_ltter11, R.drawable.ann21, R.drawable.ann20,
            R.drawable.ann18, R.drawable.wolf, R.drawable.ann_en10, R.drawable.ann15, R.drawable.ann1,
            R.drawable.penguin, R.drawable.ann26, R.drawable.seel, R.drawable.ann23, R.drawable.ann27};
    /**
     * Forty ids aligned with arabicAnimals. Positions 15, 17, 25 and 36 hold 0, which is not a
     * resource id and marks an animal without an effect sound. Callers must test for 0 before
     * playing.
     */
    public static final int[] ARABIC_ANIMAL_EFFECTS = {R.raw.animals_effect_lion_s, R.raw.animals_effect_rabbit_s,
            R.raw.animals_effect_duck_s, R.raw.animals_effect_cow_s, R.raw.animals_effect_owl_s,
            R.raw.animals_effect_snake_s, R.raw.animals_effect_ox_s, R.raw.animals_effect_camel_s,
            R.raw.animals_effect_horse_s, R.raw.animals_effect_donkey_s, R.raw.animals_effect_sheep_s,
            R.raw.animals_effect_bat_s, R.raw.animals_effect_beetle_s, R.raw.animals_effect_hen_s,
            R.raw.animals_effect_rooster_s, 0, R.raw.animals_effect_squirrel_s, 0, R.raw.animals_effect_frog_s,
            R.raw.animals_effect_rat_s, R.raw.animals_effect_monkey_s, R.raw.animals_effect_cat_s,
            R.raw.animals_effect_chick_s, R.raw.animals_effect_dog_s, R.raw.animals_effect_ant_s, 0,
            R.raw.animals_effect_penguin_s, R.raw.animals_effect_aligator_s, R.raw.animals_effect_fox_s,
            R.raw.animals_effect_whale_s, R.raw.animals_effect_bear_s, R.raw.animals_effect_wolf_s,
            R.raw.animals_effect_giraffe_s, R.raw.animals_effect_seal_s, R.raw.animals_effect_hippo_s,
            R.raw.animals_effect_elephant_s, 0, R.raw.animals_effect_koala_s, R.raw.animals_effect_tiger_s,
            R.raw.animals_effect_rhino_s};
    /**
     * Forty-four ids aligned with englishAnimals, with 0 at positions 12, 26, 27, 37 and 40.
     * getAnimalEffect also returns 0 out of range, so a 0 result does not tell those two cases
     * apart.
     */
    public static final int[] ENGLISH_ANIMAL_EFFECTS = {R.raw.animals_effect_ant_s, R.raw.animals_effect_bee_s,
            R.raw.animals_effect_bat_s, R.raw.animals_effect_beetle_s, R.raw.animals_effect_cat_s,
            R.raw.animals_effect_cow_s, R.raw.animals_effect_chick_s, R.raw.animals_effect_camel_s,
            R.raw.animals_effect_dog_s, R.raw.animals_effect_duck_s, R.raw.animals_effect_donkey_s,
            R.raw.animals_effect_frog_s, 0, R.raw.animals_effect_hen_s, R.raw.animals_effect_horse_s,
            R.raw.animals_effect_lion_s, R.raw.animals_effect_monkey_s, R.raw.animals_effect_ox_s,
            R.raw.animals_effect_owl_s, R.raw.animals_effect_pig_s, R.raw.animals_effect_rat_s,
            R.raw.animals_effect_rabbit_s, R.raw.animals_effect_rooster_s, R.raw.animals_effect_snake_s,
            R.raw.animals_effect_sheep_s, R.raw.animals_effect_squirrel_s, 0, 0, R.raw.animals_effect_aligator_s,
            R.raw.animals_effect_bear_s, R.raw.animals_effect_elephant_s, R.raw.animals_effect_fox_s,
            R.raw.animals_effect_giraffe_s, R.raw.animals_effect_hippo_s, R.raw.animals_effect_jellyfish_s,
            R.raw.animals_effect_koala_s, R.raw.animals_effect_kangaroo_s, 0, R.raw.animals_effect_penguin_s,
            R.raw.animals_effect_rhino_s, 0, R.raw.animals_effect_seal_s, R.raw.animals_effect_tiger_s,
            R.raw.animals_effect_whale_s};
    /**
     * Forty-four ids aligned with spanishAnimalNames, with 0 at positions 9, 21, 26, 36, 38 and
     * 42. The 0 positions differ from the English array because the animals sit in another order.
     */
    public static final int[] spanishAnimalEffects = {R.raw.animals_effect_bee_s, R.raw.animals_effect_squirrel_s,
            R.raw.animals_effect_ox_s, R.raw.animals_effect_owl_s, R.raw.animals_effect_donkey_s,
            R.raw.animals_effect_pig_s, R.raw.animals_effect_rabbit_s, R.raw.animals_effect_horse_s,
            R.raw.animals_effect_camel_s, 0, R.raw.animals_effect_beetle_s, R.raw.animals_effect_cat_s,
            R.raw.animals_effect_hen_s, R.raw.animals_effect_ant_s, R.raw.animals_effect_lion_s,
            R.raw.animals_effect_bat_s, R.raw.animals_effect_monkey_s, R.raw.animals_effect_sheep_s,
            R.raw.animals_effect_chick_s, R.raw.animals_effect_dog_s, R.raw.animals_effect_duck_s, 0,
            R.raw.animals_effect_frog_s, R.raw.animals_effect_rat_s, R.raw.animals_effect_snake_s,
            R.raw.animals_effect_rooster_s, 0, R.raw.animals_effect_cow_s, R.raw.animals_effect_whale_s,
            R.raw.animals_effect_aligator_s, R.raw.animals_effect_koala_s, R.raw.animals_effect_kangaroo_s,
            R.raw.animals_effect_elephant_s, R.raw.animals_effect_hippo_s, R.raw.animals_effect_giraffe_s,
            R.raw.animals_effect_wolf_s, 0, R.raw.animals_effect_bear_s, 0, R.raw.animals_effect_penguin_s,
            R.raw.animals_effect_rhino_s, R.raw.animals_effect_seal_s, 0, R.raw.animals_effect_tiger_s};
    /**
     * Twenty-five ids gathered at class load: 14 from ARABIC_ANIMAL_SOUNDS, 9 from
     * ARABIC_FRUIT_SOUNDS and 2 from ARABIC_WORD_AUDIO. 25 is what getQuizCount returns for
     * Arabic. QUIZ_IMAGES and QUIZ_NAMES take the same source positions in the same order, so quiz
     * index 14 is fruit 0 in all three, and index 23 is word 1.
     */
    public static final int[] QUIZ_SOUNDS = {ARABIC_ANIMAL_SOUNDS[0], ARABIC_ANIMAL_SOUNDS[2],
            ARABIC_ANIMAL_SOUNDS[6], ARABIC_ANIMAL_SOUNDS[7], ARABIC_ANIMAL_SOUNDS[14], ARABIC_ANIMAL_SOUNDS[19],
            ARABIC_ANIMAL_SOUNDS[20], ARABIC_ANIMAL_SOUNDS[21], ARABIC_ANIMAL_SOUNDS[23], ARABIC_ANIMAL_SOUNDS[29],
            ARABIC_ANIMAL_SOUNDS[31], ARABIC_ANIMAL_SOUNDS[35], ARABIC_ANIMAL_SOUNDS[36], ARABIC_ANIMAL_SOUNDS[38],
            ARABIC_FRUIT_SOUNDS[0], ARABIC_FRUIT_SOUNDS[1], ARABIC_FRUIT_SOUNDS[4], ARABIC_FRUIT_SOUNDS[7],
            ARABIC_FRUIT_SOUNDS[13], ARABIC_FRUIT_SOUNDS[14], ARABIC_FRUIT_SOUNDS[16], ARABIC_FRUIT_SOUNDS[20],
            ARABIC_FRUIT_SOUNDS[22], ARABIC_WORD_AUDIO[1], ARABIC_WORD_AUDIO[8]};
    /**
     * Must list the same source positions as QUIZ_SOUNDS and QUIZ_NAMES in the same order.
     * Changing one of the three without the others pairs a picture with the wrong sound or name.
     */
    public static final int[] QUIZ_IMAGES = {ARABIC_ANIMAL_IMAGES[0], ARABIC_ANIMAL_IMAGES[2],
            ARABIC_ANIMAL_IMAGES[6], ARABIC_ANIMAL_IMAGES[7], ARABIC_ANIMAL_IMAGES[14], ARABIC_ANIMAL_IMAGES[19],
            ARABIC_ANIMAL_IMAGES[20], ARABIC_ANIMAL_IMAGES[21], ARABIC_ANIMAL_IMAGES[23], ARABIC_ANIMAL_IMAGES[29],
            ARABIC_ANIMAL_IMAGES[31], ARABIC_ANIMAL_IMAGES[35], ARABIC_ANIMAL_IMAGES[36], ARABIC_ANIMAL_IMAGES[38],
            ARABIC_FRUIT_IMAGES[0], ARABIC_FRUIT_IMAGES[1], ARABIC_FRUIT_IMAGES[4], ARABIC_FRUIT_IMAGES[7],
            ARABIC_FRUIT_IMAGES[13], ARABIC_FRUIT_IMAGES[14], ARABIC_FRUIT_IMAGES[16], ARABIC_FRUIT_IMAGES[20],
            ARABIC_FRUIT_IMAGES[22], arabicWordPictures[1], arabicWordPictures[8]};
    /**
     * Twenty-five literal rows standing for the letter rows of the quiz items. For example, row 1
     * {1, 15, 25} equals ARABIC_ANIMAL_LETTERS[2], and row 23 {1, 0, 1} equals
     * arabicWordLetters[1]. As literals, they are not updated when those source rows change.
     */
    public static final int[][] QUIZ_LETTERS = {{0, 11, 7}, {1, 15, 25}, {3, 26, 9}, {4, 23, 22}, {7, 27, 21},
            {19, 0, 9}, {20, 9, 7}, {20, 15, 25}, {21, 22, 1}, {5, 26, 2}, {8, 1000, 1}, {19, 27, 22}, {20, 9, 12},
            {24, 23, 9}, {2, 26, 2}, {21, 9, 10}, {2, 27, 24}, {19, 15, 9}, {23, 26, 10}, {4, 10, 9}, {17, 24, 1},
            {1, 13, 22}, {6, 26, 6}, {1, 0, 1}, {8, 9, 25}};
    /**
     * Names copied by reference from the Arabic animal, fruit and word arrays at the quiz
     * positions. Index k pairs with QUIZ_SOUNDS[k] and QUIZ_IMAGES[k].
     */
    public static final String[] QUIZ_NAMES = {arabicAnimals[0], arabicAnimals[2], arabicAnimals[6],
            arabicAnimals[7], arabicAnimals[14], arabicAnimals[19], arabicAnimals[20], arabicAnimals[21],
            arabicAnimals[23], arabicAnimals[29], arabicAnimals[31], arabicAnimals[35], arabicAnimals[36],
            arabicAnimals[38], arabicFruitNames[0], arabicFruitNames[1], arabicFruitNames[4], arabicFruitNames[7],
            arabicFruitNames[13], arabicFruitNames[14], arabicFruitNames[16], arabicFruitNames[20],
            arabicFruitNames[22], arabicWords[1], arabicWords[8]};
    /**
     * Eleven ids: the English animal sounds at positions 0, 1, 2, 4, 5, 8, 13, 18, 19 and 31, then
     * ENGLISH_FRUIT_SOUNDS[4]. 11 is what getQuizCount returns for "en".
     */
    public static final int[] ENGLISH_QUIZ_SOUNDS = {ENGLISH_ANIMALS_SOUNDS[0], ENGLISH_ANIMALS_SOUNDS[1],
            ENGLISH_ANIMALS_SOUNDS[2], ENGLISH_ANIMALS_SOUNDS[4], ENGLISH_ANIMALS_SOUNDS[5],
            ENGLISH_ANIMALS_SOUNDS[8], ENGLISH_ANIMALS_SOUNDS[13], ENGLISH_ANIMALS_SOUNDS[18],
            ENGLISH_ANIMALS_SOUNDS[19], ENGLISH_ANIMALS_SOUNDS[31], ENGLISH_FRUIT_SOUNDS[4]};
    /**
     * Same positions and order as ENGLISH_QUIZ_SOUNDS, taken from englishAnimalImages and
     * ENGLISH_FRUIT_IMAGES.
     */
    public static final int[] ENGLISH_QUIZ_IMAGES = {englishAnimalImages[0], englishAnimalImages[1],
            englishAnimalImages[2], englishAnimalImages[4], englishAnimalImages[5], englishAnimalImages[8],
            englishAnimalImages[13], englishAnimalImages[18], englishAnimalImages[19], englishAnimalImages[31],
            ENGLISH_FRUIT_IMAGES[4]};
    /**
     * Same positions as the other English quiz arrays. For example, index 9 is englishAnimals[31]
     * "Fox", and index 10 is englishFruitNames[4] "Fig".
     */
    public static final String[] ENGLISH_QUIZ_NAMES = {englishAnimals[0], englishAnimals[1], englishAnimals[2],
            englishAnimals[4], englishAnimals[5], englishAnimals[8], englishAnimals[13], englishAnimals[18],
            englishAnimals[19], englishAnimals[31], englishFruitNames[4]};
    /**
     * Five ids: spanishAnimalSounds 21 and 37, then SPANISH_WORD_SOUNDS 15, 16 and 21. 5 is what
     * getQuizCount returns for "es". The word entries come from the same table getCountingVoice
     * uses.
     */
    public static final int[] SPANISH_QUIZ_SOUNDS = {spanishAnimalSounds[21], spanishAnimalSounds[37],
            SPANISH_WORD_SOUNDS[15], SPANISH_WORD_SOUNDS[16], SPANISH_WORD_SOUNDS[21]};
    /**
     * Pictures for the same five items in the same order as SPANISH_QUIZ_SOUNDS.
     */
    public static final int[] SPANISH_QUIZ_IMAGES = {spanishAnimalImages[21], spanishAnimalImages[37],
            SPANISH_WORD_PICTURES[15], SPANISH_WORD_PICTURES[16], SPANISH_WORD_PICTURES[21]};
    /**
     * Names for the five Spanish quiz items: "Pez", "Oso", then spanishWords 15, 16 and 21.
     */
    public static final String[] SPANISH_QUIZ_NAMES = {spanishAnimalNames[21], spanishAnimalNames[37],
            spanishWords[15], spanishWords[16], spanishWords[21]};
    /**
     * Eleven literal rows matching englishAnimalLetters at the English quiz positions, then
     * ENGLISH_FRUIT_LETTERS[4] {5, 8, 6}. They must be kept in step by hand with those tables.
     */
    public static final int[][] ENGLISH_QUIZ_LETTERS = {{0, 13, 19}, {1, 4, 4}, {1, 0, 19}, {2, 0, 19},
            {2, 14, 22}, {3, 14, 6}, {7, 4, 13}, {14, 22, 11}, {15, 8, 6}, {5, 14, 23}, {5, 8, 6}};
    /**
     * The first two rows equal spanishAnimalLetters[21] and [37]. The last three belong to Spanish
     * words and have no counterpart table, since getWordLetters returns an empty array for "es".
     */
    public static final int[][] SPANISH_QUIZ_LETTERS = {{16, 4, 26}, {15, 19, 15}, {15, 11, 0}, {16, 0, 13},
            {21, 22, 0}};
    /**
     * Twenty-eight ints read only through getColorValue. Position 0 holds -54784, which is also
     * getColorValue's fallback, so an index of 28 or more gives the same value as index 0.
     */
    public static final int[] COLOR_VALUES = {-54784, -4390703, -1237383, -1237383, -16344322, -4390703, -75264,
            -11534586, -16344322, -54784, -16542208, -4390703, -16733441, -11665664, -75264, -16344322, -120064,
            -16343813, -16542208, -16344322, -16542208, -13618689, -16344322, -1237383, -294133, -75264, -16542208,
            -13618689};
    /**
     * Twenty-eight ints, the same length as COLOR_VALUES. There is no getter here, so callers
     * index it directly within 0 to 27.
     */
    public static final int[] BACKGROUND_COLOR_VALUES = {-6229408, -72122, -8333058, -6229408, -72122, -8333058,
            -23606, -86830, -6229408, -72122, -8333058, -23606, -6229408, -72374, -8333058, -23606, -6229408, -72122,
            -8333058, -23606, -72122, -23606, -6031770, -72122, -8333058, -23606, -72122, -23606};
    /**
     * Frame drawables: named drawing frames first, then the numbered photo frames, dinosaur frames
     * and vehicle frames. Callers index it directly, so appending keeps existing positions valid,
     * while inserting shifts every later index.
     */
    public static final int[] DRAWING_FRAMES = {R.drawable.draw_deer_frame, R.drawable.draw_ant_frame,
            R.drawable.draw_bee_frame, R.drawable.draw_car_frame, R.drawable.draw_cat_frame,
            R.drawable.draw_chick_frame, R.drawable.draw_dog_frame, R.drawable.draw_duck_frame,
            R.drawable.draw_koala_frame, R.drawable.draw_octopus_frame, R.drawable.draw_owl_frame,
            R.drawable.draw_pig_frame, R.drawable.draw_plan_frame, R.drawable.draw_rabbit_frame,
            R.drawable.draw_rose_frame, R.drawable.draw_sheep_frame, R.drawable.draw_shuttle_frame,
            R.drawable.draw_snake__frame, R.drawable.draw_sun_frame, R.drawable.draw_tortoise_frame,
            R.drawable.draw_astronut_space_frame, R.drawable.draw_bear_frame, R.drawable.draw_bee_flower_frame,
            R.drawable.draw_bird_frame, R.drawable.draw_bunny_frame, R.drawable.draw_cat_food_frame,
            R.drawable.draw_dinasour_frame, R.drawable.draw_dolphin_frame, R.drawable.draw_elephant_frame,
            R.drawable.draw_fish_frame, R.drawable.draw_flowers_sky_frame, R.drawable.draw_frog_frame,
            R.drawable.draw_girl_frame, R.drawable.draw_horse_wild_frame, R.drawable.draw_mermaid_frame,
            R.drawable.draw_planets_frame, R.drawable.draw_turtle_frame, R.drawable.draw_unicorn_frame,
            R.drawable.draw_witch_frame, R.drawable.draw_owl_frame_tow, R.drawable.photo_drawing_frame_1,
            R.drawable.photo_drawing_frame_2, R.drawable.photo_drawing_frame_3, R.drawable.photo_drawing_frame_4,
            R.drawable.photo_drawing_frame_5, R.drawable.photo_drawing_frame_6, R.drawable.photo_drawing_frame_7,
            R.drawable.photo_drawing_frame_8, R.drawable.photo_drawing_frame_9, R.drawable.photo_drawing_frame_10,
            R.drawable.photo_drawing_frame_11, R.drawable.photo_drawing_frame_12, R.drawable.photo_drawing_frame_13,
            R.drawable.photo_drawing_frame_14, R.drawable.photo_drawing_frame_15, R.drawable.photo_drawing_frame_16,
            R.drawable.photo_drawing_frame_17, R.drawable.photo_drawing_frame_18, R.drawable.photo_drawing_frame_19,
            R.drawable.photo_drawing_frame_20, R.drawable.photo_drawing_frame_21, R.drawable.photo_drawing_frame_22,
            R.drawable.photo_drawing_frame_23, R.drawable.photo_drawing_frame_24, R.drawable.photo_drawing_frame_25,
            R.drawable.photo_drawing_frame_26, R.drawable.photo_drawing_frame_27, R.drawable.photo_drawing_frame_28,
            R.drawable.photo_drawing_frame_29, R.drawable.photo_drawing_frame_30, R.drawable.photo_drawing_frame_31,
            R.drawable.photo_drawing_frame_32, R.drawable.photo_drawing_frame_33, R.drawable.photo_drawing_frame_34,
            R.drawable.photo_drawing_frame_35, R.drawable.photo_drawing_frame_36, R.drawable.photo_drawing_frame_37,
            R.drawable.photo_drawing_frame_38, R.drawable.photo_drawing_frame_39, R.drawable.photo_drawing_frame_40,
            R.drawable.photo_drawing_frame_41, R.drawable.photo_drawing_frame_42, R.drawable.photo_drawing_frame_43,
            R.drawable.photo_drawing_frame_44, R.drawable.photo_drawing_frame_45, R.drawable.photo_drawing_frame_46,
            R.drawable.photo_drawing_frame_47, R.drawable.photo_drawing_frame_48, R.drawable.photo_drawing_frame_49,
            R.drawable.photo_drawing_dinosaurs_1, R.drawable.photo_drawing_dinosaurs_2,
            R.drawable.photo_drawing_dinosaurs_3, R.drawable.photo_drawing_dinosaurs_4,
            R.drawable.photo_drawing_dinosaurs_5, R.drawable.photo_drawing_dinosaurs_6,
            R.drawable.photo_drawing_dinosaurs_7, R.drawable.photo_drawing_dinosaurs_8,
            R.drawable.photo_drawing_dinosaurs_9, R.drawable.photo_drawing_dinosaurs_10,
            R.drawable.photo_drawing_dinosaurs_11, R.drawable.photo_drawing_dinosaurs_12,
            R.drawable.photo_drawing_dinosaurs_13, R.drawable.photo_drawing_dinosaurs_14,
            R.drawable.photo_drawing_dinosaurs_15, R.drawable.photo_drawing_vehicles_1,
            R.drawable.photo_drawing_vehicles_2, R.drawable.photo_drawing_vehicles_3,
            R.drawable.photo_drawing_vehicles_4, R.drawable.photo_drawing_vehicles_5,
            R.drawable.photo_drawing_vehicles_6, R.drawable.photo_drawing_vehicles_7,
            R.drawable.photo_drawing_vehicles_8, R.drawable.photo_drawing_vehicles_9,
            R.drawable.photo_drawing_vehicles_10, R.drawable.photo_drawing_vehicles_11,
            R.drawable.photo_drawing_vehicles_12, R.drawable.photo_drawing_vehicles_13,
            R.drawable.photo_drawing_vehicles_14, R.drawable.photo_drawing_vehicles_15,
            R.drawable.photo_drawing_vehicles_16, R.drawable.photo_drawing_vehicles_17,
            R.drawable.photo_drawing_vehicles_18, R.drawable.photo_drawing_vehicles_19,
            R.drawable.photo_drawing_vehicles_20, R.drawable.photo_drawing_vehicles_21,
            R.drawable.photo_drawing_vehicles_22, R.drawable.photo_drawing_vehicles_23,
            R.drawable.photo_drawing_vehicles_24, R.drawable.photo_drawing_vehicles_25};

    /**
     * Returns the word at index for the current language, guarding only the upper bound of each
     * table (28 Arabic, 26 English, 27 Spanish). Out of range, Arabic yields "" while English,
     * Spanish and the fallback yield a single space, so an isEmpty() test behaves differently by
     * language. Example: "en" with index 3 gives "Dog", and with 26 gives " ". A negative index
     * passes the guard and throws ArrayIndexOutOfBoundsException.
     */
    public static String getWordLabel(int index) {
        if (language.equals("ar")) {
            if (28 > index)
                return arabicWords[index];
            return "";
        } else if (language.equals("en")) {
            if (26 > index)
                return englishWords[index];
            return " ";
        } else if (language.equals("es")) {
            if (27 > index)
                return spanishWords[index];
            return " ";
        } else {
            // Any code other than the three known ones, such as "fr" or "EN", reads the Arabic
            // words here.
            if (28 > index)
                return arabicWords[index];
            return " ";
        }
    }

    /**
     * Returns a single Arabic letter, or an "X x" pair for English and Spanish. Unlike
     * getWordLabel, an index past the table skips every return inside the branches and reaches the
     * final null, so callers must null-check before using the result. Example: "en" with index 25
     * gives "Z z", and with 26 gives null.
     */
    public static String getLetterLabel(int index) {

        if (language.equals("ar")) {
            if (28 > index)
                return arabicLetters[index];
        } else if (language.equals("en")) {
            if (26 > index)
                return englishLetterPairs[index];
        } else if (language.equals("es")) {
            if (27 > index)
                return spanishLetterPairs[index];
        } else {
            if (28 > index)
                return arabicLetters[index];
        }
        // Reached only when the bound check of the chosen branch failed.
        return null;
    }

    /**
     * Reads the sentence sound tables with the same per-language bounds as getWordCount, returning
     * 0 when out of range. Example: "es" with index 26 gives es_deflat_27, and with 27 gives 0.
     * Since 0 is not a resource id, callers should check it before playback.
     */
    public static int getCountingSound(int index) {
        if (language.equals("ar")) {
            if (28 > index)
                return ARABIC_SENTENCE_SOUNDS[index];
        } else if (language.equals("en")) {
            if (26 > index)
                return ENGLISH_SENTENCE_SOUNDS[index];
        } else if (language.equals("es")) {
            if (27 > index)
                return SPANISH_SENTENCE_SOUNDS[index];
        } else {
            if (28 > index)
                return ARABIC_SENTENCE_SOUNDS[index];
        }
        return 0;
    }

    /**
     * Same branching as getCountingSound, but reads the WORD_SOUNDS tables. For Spanish this is
     * the array getWordAudio also uses, so the two return the same id for a Spanish index. For
     * English and Arabic, getWordAudio reads the separate WORD_AUDIO tables.
     */
    public static int getCountingVoice(int index) {
        if (language.equals("ar")) {
            if (28 > index)
                return ARABIC_WORD_SOUNDS[index];
        } else if (language.equals("en")) {
            if (26 > index)
                return ENGLISH_WORD_SOUNDS[index];
        } else if (language.equals("es")) {
            if (27 > index)
                return SPANISH_WORD_SOUNDS[index];
        } else {
            if (28 > index)
                return ARABIC_WORD_SOUNDS[index];
        }
        return 0;
    }

    /**
     * Returns the stored int row for a word: from arabicWordLetters for "ar" and the fallback,
     * from englishWordLetters for "en". Spanish always gets a fresh zero-length array whatever the
     * index, so callers looping over it do nothing. There is no bound check: index 28 for Arabic
     * or 26 for English throws ArrayIndexOutOfBoundsException.
     */
    public static int[] getWordLetters(int index) {
        if (language.equals("ar"))
            return arabicWordLetters[index];
        if (language.equals("en"))
            return englishWordLetters[index];
        if (language.equals("es"))
            return new int[0];
        return arabicWordLetters[index];

    }

    /**
     * Returns the word array itself, not a copy. Its length equals getWordCount() for the same
     * language: 28, 26 or 27.
     */
    public static String[] getWordLabels() {
        if (language.equals("ar"))
            return arabicWords;
        if (language.equals("en"))
            return englishWords;
        if (language.equals("es"))
            return spanishWords;
        return arabicWords;
    }

    /**
     * Returns the picture id for a word, or 0 once number reaches the table size. Example: "es"
     * with index 14 gives the nino drawable, and with 27 gives 0.
     */
    public static int getWordPicture(int number) {
        if (language.equals("ar")) {
            if (28 > number)
                return arabicWordPictures[number];
        } else if (language.equals("en")) {
            if (26 > number)
                return ENGLISH_WORD_PICTURES[number];
        } else if (language.equals("es")) {
            if (27 > number)
                return SPANISH_WORD_PICTURES[number];
        } else {
            if (28 > number)
                return arabicWordPictures[number];
        }
        return 0;
    }

    /**
     * Returns the picture array itself. Its positions line up with getWordLabels() for the same
     * language.
     */
    public static int[] getWordPictures() {
        if (language.equals("ar"))
            return arabicWordPictures;
        if (language.equals("en"))
            return ENGLISH_WORD_PICTURES;
        if (language.equals("es"))
            return SPANISH_WORD_PICTURES;
        return arabicWordPictures;
    }

    /**
     * For "en" and "ar" this reads the WORD_AUDIO tables, and for "es" it reads
     * SPANISH_WORD_SOUNDS. 0 comes back out of range. Example: "en" with index 0 gives
     * word_en_1_apple.
     */
    public static int getWordAudio(int number) {
        if (language.equals("ar")) {
            if (28 > number)
                return ARABIC_WORD_AUDIO[number];
        } else if (language.equals("en")) {
            if (26 > number)
                return ENGLISH_WORD_AUDIO[number];
        } else if (language.equals("es")) {
            if (27 > number)
                return SPANISH_WORD_SOUNDS[number];
        } else {
            if (28 > number)
                return ARABIC_WORD_AUDIO[number];
        }
        return 0;
    }

    /**
     * Returns the same array getWordAudio indexes for each language, without copying.
     */
    public static int[] getWordAudios() {
        if (language.equals("ar"))
            return ARABIC_WORD_AUDIO;
        if (language.equals("en"))
            return ENGLISH_WORD_AUDIO;
        if (language.equals("es"))
            return SPANISH_WORD_SOUNDS;
        return ARABIC_WORD_AUDIO;
    }

    /**
     * Hard-coded lengths that match the bounds used by the word, letter, counting and frame
     * getters. Adding a word to one language means updating this value, the matching "N > index"
     * guards and the parallel word tables for that language.
     */
    public static int getWordCount() {
        if (language.equals("ar"))
            return 28;
        if (language.equals("en"))
            return 26;
        if (language.equals("es"))
            return 27;
        return 28;
    }

    public static void verifyLanguage() {
        if (language.equals("ar") || language.equals("en")) {
            //supported languages!
        } else if (language.equals("es")) {
            //supported languages!
        }
    }

    /**
     * Twenty number words per language, with the same bound for all. Out of range gives "".
     * Example: "en" with index 19 gives "Twenty", and with 20 gives "".
     */
    public static String getNumberWord(int index) {
        if (language.equals("ar")) {
            if (20 > index)
                return arabicNumberWords[index];
        } else if (language.equals("en")) {
            if (20 > index)
                return ENGLISH_NUMBER_WORDS[index];
        } else if (language.equals("es")) {
            if (20 > index)
                return spanishNumberWords[index];
        } else {
            if (20 > index)
                return arabicNumberWords[index];
        }
        return "";
    }

    /**
     * Branches on locale, not language. So with language "es" but locale "en", the English number
     * images are returned. Only locale "ar" selects the Arabic images, and any other locale gets
     * ENGLISH_NUMBER_IMAGES. Index 20 or more gives 0.
     */
    public static int getNumberImage(int index) {
        if (locale.equals("ar")) {
            if (20 > index)
                return arabicNumberImages[index];
        } else {
            if (20 > index)
                return ENGLISH_NUMBER_IMAGES[index];
        }
        return 0;
    }

    /**
     * Twenty sounds per language, with 0 out of range. Unlike getNumberImage, this follows
     * language, so images and sounds can come from different languages when locale and language
     * differ.
     */
    public static int getNumberSound(int index) {
        if (language.equals("ar")) {
            if (20 > index)
                return arabicNumberSounds[index];
        } else if (language.equals("en")) {
            if (20 > index)
                return ENGLISH_NUMBERS_SOUNDS[index];
        } else if (language.equals("es")) {
            if (20 > index)
                return spanishNumberSounds[index];
        } else {
            if (20 > index)
                return arabicNumberSounds[index];
        }
        return 0;
    }

    /**
     * Quiz lengths 25, 11 and 5, equal to the bounds used by getQuizName, getQuizImage and
     * getQuizSound and to the lengths of the matching quiz arrays.
     */
    public static int getQuizCount() {
        if (language.equals("ar"))
            return 25;
        if (language.equals("en"))
            return 11;
        if (language.equals("es"))
            return 5;
        return 25;
    }

    /**
     * Returns a quiz item name, or an empty string for Arabic out of range and a single space for
     * the other languages. Example: "es" with index 4 gives "Uva", and with 5 gives " ".
     */
    public static String getQuizName(int index) {
        if (language.equals("ar")) {
            if (25 > index)
                return QUIZ_NAMES[index];
            return "";
        } else if (language.equals("en")) {
            if (11 > index)
                return ENGLISH_QUIZ_NAMES[index];
        } else if (language.equals("es")) {
            if (5 > index)
                return SPANISH_QUIZ_NAMES[index];
        } else {
            if (25 > index)
                return QUIZ_NAMES[index];
        }
        return " ";
    }

    /**
     * Returns the quiz picture for number, or 0 past the quiz length for the language.
     */
    public static int getQuizImage(int number) {
        if (language.equals("ar")) {
            if (25 > number)
                return QUIZ_IMAGES[number];
        } else if (language.equals("en")) {
            if (11 > number)
                return ENGLISH_QUIZ_IMAGES[number];
        } else if (language.equals("es")) {
            if (5 > number)
                return SPANISH_QUIZ_IMAGES[number];
        } else {
            if (25 > number)
                return QUIZ_IMAGES[number];
        }
        return 0;
    }

    /**
     * Same bounds as getQuizImage. A sound and image fetched with the same number describe one
     * quiz item, because the quiz arrays share their source positions.
     */
    public static int getQuizSound(int number) {
        if (language.equals("ar")) {
            if (25 > number)
                return QUIZ_SOUNDS[number];
        } else if (language.equals("en")) {
            if (11 > number) {
                return ENGLISH_QUIZ_SOUNDS[number];
            }
        } else if (language.equals("es")) {
            if (5 > number) {
                return SPANISH_QUIZ_SOUNDS[number];
            }
        } else {
            if (25 > number)
                return QUIZ_SOUNDS[number];
        }
        return 0;
    }

    /**
     * Returns the name array itself: 40 Arabic or fallback entries, 44 English or Spanish entries.
     */
    public static String[] getAnimalNames() {
        if (language.equals("ar"))
            return arabicAnimals;
        if (language.equals("en"))
            return englishAnimals;
        if (language.equals("es"))
            return spanishAnimalNames;
        return arabicAnimals;
    }

    /**
     * Returns the animal image array itself, aligned with getAnimalNames() for the same language.
     */
    public static int[] getAnimalImages() {
        if (language.equals("ar"))
            return ARABIC_ANIMAL_IMAGES;
        if (language.equals("en"))
            return englishAnimalImages;
        if (language.equals("es"))
            return spanishAnimalImages;
        return ARABIC_ANIMAL_IMAGES;
    }

    /**
     * Returns the animal sound array itself, aligned with getAnimalNames().
     */
    public static int[] getAnimalSounds() {
        if (language.equals("ar"))
            return ARABIC_ANIMAL_SOUNDS;
        if (language.equals("en"))
            return ENGLISH_ANIMALS_SOUNDS;
        if (language.equals("es"))
            return spanishAnimalSounds;
        return ARABIC_ANIMAL_SOUNDS;
    }

    /**
     * Returns the fruit name array itself. All three languages have 28 entries in one fruit order.
     */
    public static String[] getFruitNames() {
        if (language.equals("ar"))
            return arabicFruitNames;
        if (language.equals("en"))
            return englishFruitNames;
        if (language.equals("es"))
            return spanishFruitNames;
        return arabicFruitNames;
    }

    /**
     * The three fruit image arrays hold identical ids, so the language choice here only picks
     * which array object is returned.
     */
    public static int[] getFruitImages() {
        if (language.equals("ar"))
            return ARABIC_FRUIT_IMAGES;
        if (language.equals("en"))
            return ENGLISH_FRUIT_IMAGES;
        if (language.equals("es"))
            return SPANISH_FRUIT_IMAGES;
        return ARABIC_FRUIT_IMAGES;
    }

    /**
     * Returns the fruit sound array itself, aligned with getFruitNames().
     */
    public static int[] getFruitSounds() {
        if (language.equals("ar"))
            return ARABIC_FRUIT_SOUNDS;
        if (language.equals("en"))
            return ENGLISH_FRUIT_SOUNDS;
        if (language.equals("es"))
            return SPANISH_FRUIT_SOUNDS;
        return ARABIC_FRUIT_SOUNDS;
    }

    /**
     * 40 for Arabic and the fallback, 44 for English and Spanish. The bounds in getAnimalName,
     * getAnimalImage, getAnimalSound and getAnimalEffect use these same numbers.
     */
    public static int getAnimalCount() {
        if (language.equals("ar"))
            return 40;
        if (language.equals("en"))
            return 44;
        if (language.equals("es"))
            return 44;
        return 40;
    }

    /**
     * Out of range, Arabic gives "" and the other branches give " ". Example: "en" with index 43
     * gives "Whale", and with 44 gives " ".
     */
    public static String getAnimalName(int number) {
        if (language.equals("ar")) {
            if (40 > number)
                return arabicAnimals[number];
            return "";
        } else if (language.equals("en")) {
            if (44 > number)
                return englishAnimals[number];
        } else if (language.equals("es")) {
            if (44 > number)
                return spanishAnimalNames[number];
        } else {
            if (40 > number)
                return arabicAnimals[number];
        }
        return " ";
    }

    /**
     * Returns the stored row with no bound check, so an index at or past getAnimalCount() throws
     * ArrayIndexOutOfBoundsException. Unlike getWordLetters, Spanish has rows here.
     */
    public static int[] getAnimalLetters(int number) {
        if (language.equals("ar"))
            return ARABIC_ANIMAL_LETTERS[number];
        if (language.equals("en"))
            return englishAnimalLetters[number];
        if (language.equals("es"))
            return spanishAnimalLetters[number];
        return ARABIC_ANIMAL_LETTERS[number];
    }

    /**
     * Returns 0 past the animal count for the language.
     */
    public static int getAnimalImage(int number) {
        if (language.equals("ar")) {
            if (40 > number)
                return ARABIC_ANIMAL_IMAGES[number];
        } else if (language.equals("en")) {
            if (44 > number)
                return englishAnimalImages[number];
        } else if (language.equals("es")) {
            if (44 > number)
                return spanishAnimalImages[number];
        } else {
            if (40 > number)
                return ARABIC_ANIMAL_IMAGES[number];
        }
        return 0;
    }

    /**
     * Out of range gives 0. For "en", index 5 gives cow_en.
     */
    public static int getAnimalSound(int number) {
        if (language.equals("ar")) {
            if (40 > number)
                return ARABIC_ANIMAL_SOUNDS[number];
        } else if (language.equals("en")) {
            if (44 > number)
                return ENGLISH_ANIMALS_SOUNDS[number];
        } else if (language.equals("es")) {
            if (44 > number)
                return spanishAnimalSounds[number];
        } else {
            if (40 > number)
                return ARABIC_ANIMAL_SOUNDS[number];
        }
        return 0;
    }

    /**
     * Unlike the other animal getters, there is no fallback branch: an unrecognised language code
     * returns 0 instead of Arabic data. 0 is also stored for animals without an effect and
     * returned out of range, so callers cannot tell the three cases apart.
     */
    public static int getAnimalEffect(int number) {
        if (language.equals("ar")) {
            if (number < 40)
                return ARABIC_ANIMAL_EFFECTS[number];
        } else if (language.equals("en")) {
            if (number < 44)
                return ENGLISH_ANIMAL_EFFECTS[number];
        } else if (language.equals("es")) {
            if (number < 44)
                return spanishAnimalEffects[number];
        }
        return 0;
    }

    /**
     * Unlike getAnimalEffect, an unrecognised language code falls back to the Arabic effects here.
     * The returned array may contain 0 entries that must be skipped.
     */
    public static int[] getAnimalEffects() {
        if (language.equals("ar"))
            return ARABIC_ANIMAL_EFFECTS;
        if (language.equals("en"))
            return ENGLISH_ANIMAL_EFFECTS;
        if (language.equals("es"))
            return spanishAnimalEffects;
        return ARABIC_ANIMAL_EFFECTS;
    }

    /**
     * Eleven names per language, with "" for index 11 or more.
     */
    public static String getColorName(int index) {
        if (language.equals("ar")) {
            if (11 > index)
                return arabicColorNames[index];
        } else if (language.equals("en")) {
            if (11 > index)
                return englishColorNames[index];
        } else if (language.equals("es")) {
            if (11 > index)
                return spanishColorNames[index];
        } else {
            if (11 > index)
                return arabicColorNames[index];
        }
        return "";
    }

    /**
     * Returns a color sound id or 0 past index 10. Example: "es" with index 8 gives color_es_red.
     */
    public static int getColorSound(int number) {
        if (language.equals("ar")) {
            if (11 > number)
                return ARABIC_COLOR_SOUNDS[number];
        } else if (language.equals("en")) {
            if (11 > number)
                return ENGLISH_COLOR_SOUNDS[number];
        } else if (language.equals("es")) {
            if (11 > number)
                return SPANISH_COLOR_SOUNDS[number];
        } else {
            if (11 > number)
                return ARABIC_COLOR_SOUNDS[number];
        }
        return 0;
    }

    /**
     * Returns the color name array itself, eleven entries aligned with colorHexCodes.
     */
    public static String[] getColorNames() {
        if (language.equals("ar"))
            return arabicColorNames;
        if (language.equals("en"))
            return englishColorNames;
        if (language.equals("es"))
            return spanishColorNames;
        return arabicColorNames;
    }

    /**
     * Returns the color sound array itself, aligned with getColorNames().
     */
    public static int[] getColorSounds() {
        if (language.equals("ar"))
            return ARABIC_COLOR_SOUNDS;
        if (language.equals("en"))
            return ENGLISH_COLOR_SOUNDS;
        if (language.equals("es"))
            return SPANISH_COLOR_SOUNDS;
        return ARABIC_COLOR_SOUNDS;
    }

    /**
     * Does not depend on language. Returns "0", which is not a #RRGGBB string, for an index of 11
     * or more, so parsing the result as a color fails in that case. Example: index 8 gives
     * "#FF0000", and index 11 gives "0".
     */
    public static String getColorHex(int number) {
        // Only the upper bound is guarded; a negative number still reaches the array and throws.
        if (number >= 11) return "0";
        return colorHexCodes[number];
    }

    /**
     * All three fruit sound arrays have 28 entries, so the same bound applies in every branch. 0
     * comes back past it.
     */
    public static int getFruitSound(int number) {
        if (language.equals("ar")) {
            if (28 > number)
                return ARABIC_FRUIT_SOUNDS[number];
        } else if (language.equals("en")) {
            if (28 > number)
                return ENGLISH_FRUIT_SOUNDS[number];
        } else if (language.equals("es")) {
            if (28 > number)
                return SPANISH_FRUIT_SOUNDS[number];
        } else {
            if (28 > number)
                return ARABIC_FRUIT_SOUNDS[number];
        }
        return 0;
    }

    /**
     * Returns the stored row without a bound check, so index 28 or above throws
     * ArrayIndexOutOfBoundsException.
     */
    public static int[] getFruitLetters(int number) {
        if (language.equals("ar"))
            return ARABIC_FRUIT_LETTERS[number];
        if (language.equals("en"))
            return ENGLISH_FRUIT_LETTERS[number];
        if (language.equals("es"))
            return SPANISH_FRUIT_LETTERS[number];
        return ARABIC_FRUIT_LETTERS[number];
    }

    public static void checkLanguage() {
        if (language.equals("ar") || language.equals("en")) {
            //supported languages!
        } else if (language.equals("es")) {
            //supported languages!
        }
    }

    /**
     * Out of range, Arabic gives "" and the others give " ", the same split as getWordLabel and
     * getAnimalName.
     */
    public static String getFruitName(int count) {
        if (language.equals("ar")) {
            if (28 > count)
                return arabicFruitNames[count];
            return "";
        } else if (language.equals("en")) {
            if (28 > count)
                return englishFruitNames[count];
        } else if (language.equals("es")) {
            if (28 > count)
                return spanishFruitNames[count];
        } else {
            if (28 > count)
                return arabicFruitNames[count];
        }
        return " ";
    }

    /**
     * Fruit images are identical across languages, so the result for a given count is the same id
     * in every branch. 0 comes back at 28 or above.
     */
    public static int getFruitImage(int count) {
        if (language.equals("ar")) {
            if (28 > count)
                return ARABIC_FRUIT_IMAGES[count];
        } else if (language.equals("en")) {
            if (28 > count)
                return ENGLISH_FRUIT_IMAGES[count];
        } else if (language.equals("es")) {
            if (28 > count)
                return SPANISH_FRUIT_IMAGES[count];
        } else {
            if (28 > count)
                return ARABIC_FRUIT_IMAGES[count];
        }
        return 0;
    }

    /**
     * Does not depend on language. Example: getColorValue(3) gives -1237383, and getColorValue(30)
     * gives -54784, which equals COLOR_VALUES[0].
     */
    public static int getColorValue(int index) {
        return (28 > index) ? COLOR_VALUES[index] : -54784;
    }

    /**
     * Returns the literal quiz row with no bound check. Valid counts run below 25, 11 or 5
     * depending on language, matching getQuizCount.
     */
    public static int[] getQuizLetters(int count) {
        if (language.equals("ar"))
            return QUIZ_LETTERS[count];
        if (language.equals("en"))
            return ENGLISH_QUIZ_LETTERS[count];
        if (language.equals("es"))
            return SPANISH_QUIZ_LETTERS[count];
        return QUIZ_LETTERS[count];
    }

    /**
     * Returns a count frame, or 0 past the table size. For Spanish, index 14 gives the extra
     * count_en_frame_14_es, and index 15 gives count_en_frame_15, which English returns for index
     * 14.
     */
    public static int getCountFrame(int index) {
        if (language.equals("ar")) {
            if (28 > index)
                return COUNT_FRAMES[index];
        } else if (language.equals("en")) {
            if (26 > index)
                return ENGLISH_COUNT_FRAMES[index];
        } else if (language.equals("es")) {
            if (27 > index)
                return spanishCountFrames[index];
        } else {
            if (28 > index)
                return COUNT_FRAMES[index];
        }
        return 0;
    }
}
