package unnamed;

import com.prisavan.learnarabic.R;

import java.util.Arrays;

/**
 * App-wide state (language, age, level, the game asked for by a reminder ...) and, through
 * {@link LetterData}, the tables of every topic: letters and their words, numbers, colours,
 * animals, fruits. The language lives in {@link LetterData#language}, so it is the same field
 * under both names. The lookups below read the tables for the current language; several names
 * stand for one lookup, and each says which.
 */
public abstract class AppConstants extends LetterData {

    // ---- state of this run ----

    /** The child's age as stored with the profile; 0 when not known. */
    public static int age;
    /** The level written with the first user settings. */
    public static int currentLevel;
    /** Language of the app's own texts, as chosen in the settings ("ar", "en", "es" or "default"). */
    public static String displayLanguage;
    /** How numbers are written: "ar" (Arabic digits) or "en"; "non" while never chosen. */
    public static String numberFormat;
    /** The game a reminder asked to open, by activity id; -1 for none. */
    public static int pendingActivityId = -1;
    /** Whether the family switched reminders off. */
    public static boolean notificationsDisabled;
    /** Version of the app's data that the screens were written for. */
    public static int appVersion = 1;

    // Values the screens read into locals; none of them changes at run time.
    public static int status;
    public static int state;
    public static int initState;
    public static int initFlag;
    public static int mode;
    public static int hintMode;
    public static int limit;
    public static int value;
    public static int sharedValue;
    public static int defaultIndex;
    public static int baseValue;
    public static int j;
    public static final int BASE_VALUE = 0;
    public static final int DEFAULT_VALUE = 0;
    public static final int SELECTED_INDEX = -1;
    public static final int TEACH_FRONT_BACK = 0;

    // ---- animations (Lottie files under assets/) ----

    /** The celebration animations after a right answer: LetterData.CELEBRATION_ANIMATIONS. */

    // ---- pictures and colours ----

    /** The numbers 1 to 20. */
    public static final int[] NUMBERS = numberValues;
    public static final int[] NUMBER_VALUES = numberValues;
    public static final int[] colorImages = COLOR_IMAGES;
    public static final int[] DRAWING_IMAGES = DRAWING_FRAMES;
    public static final int[] brushResources = BRUSHES;
    public static final int[] brushSecondaryResources = PENS;
    public static final int[] textureResources = TEXTURES;
    public static final int[] iconResources = PATTERN_TEXTURES;
    public static final int[] letterImages = ARABIC_LETTER_IMAGES;
    public static final String[] strokeColors = colorHexCodes;
    /** A car of each colour, in the shared colour order (the colours themselves: strokeColors). */
    public static final int[] PALETTE = CAR_IMAGES;
    /** A balloon of each colour, in the shared colour order. */
    public static final int[] BALLOON_ICONS = {R.drawable.ic_balloon_blus_black, R.drawable.ic_balloon_blus_blue,
            R.drawable.ic_balloon_blus_brown, R.drawable.ic_balloon_blus_orange, R.drawable.ic_balloon_blus_green,
            R.drawable.ic_balloon_blus_grey, R.drawable.ic_balloon_blus_pink, R.drawable.ic_balloon_blus_purple,
            R.drawable.ic_balloon_blus_red, R.drawable.ic_balloon_blus_white, R.drawable.ic_balloon_blus_yellow};
    /**
     * Pictures a child can pick for a profile, by character id 1 to 3 (index = id - 1): the three
     * avatars of EnterNameFragment.
     */
    public static final int[] AVATARS = {R.drawable.mkoala, R.drawable.jellyfish_withput_painting,
            R.drawable.crab_without_painting};
    public static final int[] profileImages = AVATARS;
    /** 0 for a fruit, 1 for a vegetable, by fruit index. */
    public static final int[] itemTypes = FRUIT_FLAGS;
    public static final int[] itemCategories = FRUIT_FLAGS;
    public static final int[] categories = FRUIT_FLAGS;

    // ---- the alphabet song, one word per letter ----

    public static final int[] arabicSongImages = arabicWordPictures;
    public static final int[] englishSongImages = ENGLISH_WORD_PICTURES;
    public static final int[] spanishSongImages = SPANISH_WORD_PICTURES;
    public static final String[] arabicSongWords = arabicWords;
    public static final String[] englishSongWords = englishWords;
    public static final String[] spanishSongWords = spanishWords;

    // ---- letters to trace: the letters, then the digits 1 to 9 ----

    public static final int[] letterSoundsAr = ARABIC_WORD_SOUNDS;
    public static final int[] letterSoundsEn = ENGLISH_WORD_SOUNDS;
    public static final int[] letterSoundsEs = SPANISH_WORD_SOUNDS;
    public static final int[] extraSoundsAr = Arrays.copyOf(arabicNumberSounds, 9);
    public static final int[] extraSoundsEn = Arrays.copyOf(ENGLISH_NUMBERS_SOUNDS, 9);
    public static final int[] extraSoundsEs = Arrays.copyOf(spanishNumberSounds, 9);
    /** The recording for the hamza forms, which have no letter of their own in the tables. */
    public static final int hamzaSound = R.raw.ar1;

    // ---- words to spell: the letter words, the animals, the fruits ----

    public static final int[][] alfLettersAr = ARABIC_ANIMAL_LETTERS;
    public static final int[][] alfLettersEn = englishAnimalLetters;
    public static final int[][] alfLettersEs = spanishAnimalLetters;
    public static final int[][] arCharLettersAr = ARABIC_FRUIT_LETTERS;
    public static final int[][] arCharLettersEn = ENGLISH_FRUIT_LETTERS;
    public static final int[][] arCharLettersEs = SPANISH_FRUIT_LETTERS;
    public static final int[][] digLettersAr = arabicWordLetters;
    public static final int[][] digLettersEn = englishWordLetters;

    /** Pictures with no topic of their own for the find-the-picture game: the dinosaurs. */
    public static final int[] extraIds = {R.drawable.photo_drawing_dinosaurs_1,
            R.drawable.photo_drawing_dinosaurs_2, R.drawable.photo_drawing_dinosaurs_3,
            R.drawable.photo_drawing_dinosaurs_4, R.drawable.photo_drawing_dinosaurs_5,
            R.drawable.photo_drawing_dinosaurs_6, R.drawable.photo_drawing_dinosaurs_7,
            R.drawable.photo_drawing_dinosaurs_8, R.drawable.photo_drawing_dinosaurs_9,
            R.drawable.photo_drawing_dinosaurs_10, R.drawable.photo_drawing_dinosaurs_11};
    /** The third set of cards for the memory game: the colours. */
    public static final int[] thirdImageSet = COLOR_IMAGES;

    // ---- set up ----

    /**
     * Makes the tables usable: sets the language (and the locale of the number pictures) to
     * Arabic while none has been chosen, since every lookup reads it.
     */
    public static void ensureInitialized() {
        if (language == null) {
            language = LocaleUtils.DEFAULT_LANGUAGE;
        }
        if (locale == null) {
            locale = language;
        }
    }

    private static boolean spanish() {
        ensureInitialized();
        return language.equals("es");
    }

    // ---- letters ----

    /** How many letters the alphabet of the language has (28, 26 or 27). */
    public static int getLetterCount() {
        ensureInitialized();
        return getWordCount();
    }

    /** The letter at index, as written (for English and Spanish both cases, "A a"). */
    public static String getLetterName(int index) {
        ensureInitialized();
        return getLetterLabel(index);
    }

    /** The recording of the letter's name. */
    public static int getLetterSound(int index) {
        ensureInitialized();
        return getCountingVoice(index);
    }

    /** The letter's picture (Arabic letters; 0 where the language has none). */
    public static int getLetterIcon(int index) {
        ensureInitialized();
        if (language.equals("ar") || !(language.equals("en") || language.equals("es"))) {
            return index >= 0 && index < ARABIC_LETTER_IMAGES.length ? ARABIC_LETTER_IMAGES[index] : 0;
        }
        return 0;
    }

    /** The sung line for the letter (letter and word). */
    public static int getSongSound(int index) {
        ensureInitialized();
        return getCountingSound(index);
    }

    /** The word for the letter at index. */
    public static String getWord(int index) {
        ensureInitialized();
        return getWordLabel(index);
    }

    /** The picture of the word for the letter at index. */
    public static int getWordImage(int index) {
        ensureInitialized();
        return getWordPicture(index);
    }

    /** The recording of the word for the letter at index. */
    public static int getWordSound(int index) {
        ensureInitialized();
        return getWordAudio(index);
    }

    /** The letters (indexes into the alphabet) of the word at index. */
    public static int[] lettersOf(int index) {
        ensureInitialized();
        return getWordLetters(index);
    }

    /** The colour the word at index is shown in. */
    public static int wordColor(int index) {
        return COLOR_VALUES[Math.abs(index) % COLOR_VALUES.length];
    }

    // ---- groups of words: the letter words, the animals, the fruits, the quiz ----

    /** The letter words (none for Spanish, which has no letter rows for them). */
    public static String[] getWords1() {
        return spanish() ? new String[0] : getWordLabels();
    }

    public static int[] getImages1() {
        return spanish() ? new int[0] : getWordPictures();
    }

    public static int[] getSounds1() {
        return spanish() ? new int[0] : getWordAudios();
    }

    /** The animals. */
    public static String[] getWords2() {
        ensureInitialized();
        return getAnimalNames();
    }

    public static int[] getImages2() {
        ensureInitialized();
        return getAnimalImages();
    }

    public static int[] getSounds2() {
        ensureInitialized();
        return getAnimalSounds();
    }

    /** The fruits. */
    public static String[] getWords3() {
        ensureInitialized();
        return getFruitNames();
    }

    public static int[] getImages3() {
        ensureInitialized();
        return getFruitImages();
    }

    public static int[] getSounds3() {
        ensureInitialized();
        return getFruitSounds();
    }

    /** The quiz words: animals, fruits and words of the language, each with its own letters. */
    public static String[] getWords4() {
        ensureInitialized();
        return language.equals("en") ? ENGLISH_QUIZ_NAMES : language.equals("es") ? SPANISH_QUIZ_NAMES : QUIZ_NAMES;
    }

    public static int[] getImages4() {
        ensureInitialized();
        return language.equals("en") ? ENGLISH_QUIZ_IMAGES : language.equals("es") ? SPANISH_QUIZ_IMAGES : QUIZ_IMAGES;
    }

    public static int[] getSounds4() {
        ensureInitialized();
        return language.equals("en") ? ENGLISH_QUIZ_SOUNDS : language.equals("es") ? SPANISH_QUIZ_SOUNDS : QUIZ_SOUNDS;
    }

    /** How many words the spelling game has: all three groups. */
    public static int progressKey() {
        return getWords1().length + getWords2().length + getWords3().length;
    }

    // ---- pictures to find: animals, food, vehicles, others ----

    /** The vehicles: their pictures, sounds and names (Arabic, English, Spanish), in one order. */
    private static final int[] VEHICLE_PICTURES = {R.drawable.photo_drawing_vehicles_1,
            R.drawable.photo_drawing_vehicles_2, R.drawable.photo_drawing_vehicles_3,
            R.drawable.photo_drawing_vehicles_4, R.drawable.photo_drawing_vehicles_5,
            R.drawable.photo_drawing_vehicles_6, R.drawable.photo_drawing_vehicles_7,
            R.drawable.photo_drawing_vehicles_8, R.drawable.photo_drawing_vehicles_9,
            R.drawable.photo_drawing_vehicles_10};
    private static final int[] VEHICLE_SOUNDS = {R.raw.vehicles_car, R.raw.vehicles_bus,
            R.raw.vehicles_train, R.raw.vehicles_airplane, R.raw.vehicles_ship, R.raw.vehicles_bicycle,
            R.raw.vehicles_truck, R.raw.vehicles_helicopter, R.raw.vehicles_boat, R.raw.vehicles_motorcycle};
    private static final String[] VEHICLE_NAMES_AR = {"\u0633\u064a\u0627\u0631\u0629",
            "\u062d\u0627\u0641\u0644\u0629", "\u0642\u0637\u0627\u0631", "\u0637\u0627\u0626\u0631\u0629",
            "\u0633\u0641\u064a\u0646\u0629", "\u062f\u0631\u0627\u062c\u0629",
            "\u0634\u0627\u062d\u0646\u0629", "\u0645\u0631\u0648\u062d\u064a\u0629",
            "\u0642\u0627\u0631\u0628", "\u062f\u0631\u0627\u062c\u0629 \u0646\u0627\u0631\u064a\u0629"};
    private static final String[] VEHICLE_NAMES_EN = {"Car", "Bus", "Train", "Airplane", "Ship", "Bicycle",
            "Truck", "Helicopter", "Boat", "Motorcycle"};
    private static final String[] VEHICLE_NAMES_ES = {"Coche", "Autob\u00fas", "Tren", "Avi\u00f3n", "Barco",
            "Bicicleta", "Cami\u00f3n", "Helic\u00f3ptero", "Bote", "Moto"};

    public static String[] vehicleNames() {
        ensureInitialized();
        return language.equals("en") ? VEHICLE_NAMES_EN : language.equals("es") ? VEHICLE_NAMES_ES : VEHICLE_NAMES_AR;
    }

    public static int[] vehiclePictures() {
        return VEHICLE_PICTURES;
    }

    public static int[] vehicleSounds() {
        return VEHICLE_SOUNDS;
    }

    /** The other pictures, the dinosaurs ({@link #extraIds}): their sounds and names, in the same order. */
    private static final int[] EXTRA_SOUNDS = {R.raw.dinosaurs_tyrannosaurus, R.raw.dinosaurs_triceratops,
            R.raw.dinosaurs_stegosaurus, R.raw.dinosaurs_brontosaurus, R.raw.dinosaurs_velociraptor,
            R.raw.dinosaurs_ankylosaurus, R.raw.dinosaurs_pteranodon, R.raw.dinosaurs_spinosaurus,
            R.raw.dinosaurs_diplodocus, R.raw.dinosaurs_parasaurolophus, R.raw.dinosaurs_brachiosaurus};
    private static final String[] EXTRA_NAMES_AR = {"\u062a\u064a\u0631\u0627\u0646\u0648\u0635\u0648\u0631",
            "\u062a\u0631\u0627\u064a\u0633\u064a\u0631\u0627\u062a\u0648\u0628\u0633",
            "\u0633\u062a\u064a\u063a\u0648\u0635\u0648\u0631",
            "\u0628\u0631\u0648\u0646\u062a\u0648\u0635\u0648\u0631",
            "\u0641\u064a\u0644\u0648\u0633\u064a\u0631\u0627\u0628\u062a\u0648\u0631",
            "\u0623\u0646\u0643\u064a\u0644\u0648\u0635\u0648\u0631",
            "\u062a\u064a\u0631\u0627\u0646\u0648\u062f\u0648\u0646",
            "\u0633\u0628\u064a\u0646\u0648\u0635\u0648\u0631",
            "\u062f\u064a\u0628\u0644\u0648\u062f\u0648\u0643\u0633",
            "\u0628\u0627\u0631\u0627\u0635\u0648\u0631\u0648\u0644\u0648\u0641\u0648\u0633",
            "\u0628\u0631\u0627\u0643\u064a\u0648\u0635\u0648\u0631"};
    private static final String[] EXTRA_NAMES_EN = {"Tyrannosaurus", "Triceratops", "Stegosaurus",
            "Brontosaurus", "Velociraptor", "Ankylosaurus", "Pteranodon", "Spinosaurus", "Diplodocus",
            "Parasaurolophus", "Brachiosaurus"};
    private static final String[] EXTRA_NAMES_ES = {"Tiranosaurio", "Tricer\u00e1tops", "Estegosaurio",
            "Brontosaurio", "Velocirraptor", "Anquilosaurio", "Pteranodon", "Espinosaurio", "Diplodocus",
            "Parasaurolophus", "Braquiosaurio"};

    public static String[] extraNames() {
        ensureInitialized();
        return language.equals("en") ? EXTRA_NAMES_EN : language.equals("es") ? EXTRA_NAMES_ES : EXTRA_NAMES_AR;
    }

    public static int[] extraSounds() {
        return EXTRA_SOUNDS;
    }

    // ---- animals ----

    /** Same as {@link LetterData#getAnimalCount()}. */
    public static int animalCount() {
        ensureInitialized();
        return getAnimalCount();
    }

    /** The animals' names. */
    public static String[] getAnimals() {
        ensureInitialized();
        return getAnimalNames();
    }

    /** Same as {@link LetterData#getAnimalName(int)}. */
    public static String getItemLabel(int index) {
        ensureInitialized();
        return getAnimalName(index);
    }

    /** Same as {@link LetterData#getAnimalImage(int)}. */
    public static int imageRes(int index) {
        ensureInitialized();
        return getAnimalImage(index);
    }

    /** The recording of the animal's name: same as {@link LetterData#getAnimalSound(int)}. */
    public static int nameSound(int index) {
        ensureInitialized();
        return getAnimalSound(index);
    }

    /** The animal's own voice: same as {@link LetterData#getAnimalEffect(int)}. */
    public static int animalSound(int index) {
        ensureInitialized();
        return getAnimalEffect(index);
    }

    // ---- fruits and vegetables ----

    /** How many fruits and vegetables there are. */
    public static int getFruitsCount() {
        ensureInitialized();
        return getFruitNames().length;
    }

    /** Same as {@link LetterData#getFruitImage(int)}. */
    public static int getImage(int index) {
        ensureInitialized();
        return getFruitImage(index);
    }

    /** Same as {@link LetterData#getFruitSound(int)}. */
    public static int getSound(int index) {
        ensureInitialized();
        return getFruitSound(index);
    }

    /** Same as {@link LetterData#getFruitName(int)}. */
    public static String getName(int index) {
        ensureInitialized();
        return getFruitName(index);
    }

    // ---- numbers ----

    /** Same as {@link LetterData#getNumberSound(int)}. */
    public static int numberSound(int index) {
        ensureInitialized();
        return getNumberSound(index);
    }

    /** Same as {@link LetterData#getNumberWord(int)}. */
    public static String getNumberName(int index) {
        ensureInitialized();
        return getNumberWord(index);
    }

    // ---- colours ----

    /** How many colours there are. */
    public static int itemCount() {
        return colorHexCodes.length;
    }

    /** Same as {@link LetterData#getColorName(int)}. */
    public static String colorName(int index) {
        ensureInitialized();
        return getColorName(index);
    }

    /** Same as {@link LetterData#getColorSound(int)}. */
    public static int colorSound(int index) {
        ensureInitialized();
        return getColorSound(index);
    }

    /** Same as {@link LetterData#getColorSound(int)}; 0 for an index that is no colour. */
    public static int soundResource(int index) {
        return index >= 0 && index < colorHexCodes.length ? colorSound(index) : 0;
    }

    /** The balloon of the colour at index. */
    public static int iconResource(int index) {
        return BALLOON_ICONS[Math.abs(index) % BALLOON_ICONS.length];
    }
}
