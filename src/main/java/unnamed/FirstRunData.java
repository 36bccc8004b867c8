/*
 * Fills a freshly created database with its starting rows by running the static insert from the
 * callback's onCreate. insert can also be called directly with an open database. All writes happen
 * in one transaction, in this order: the two language tables, ages, avatars, the sections with
 * their per-language names, and then the games. The game rows take their ids, menu positions and
 * stored class and short names from the order and contents of GAMES, with no lookups.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The rows a new app database starts with: display and learning languages, ages, avatars, the six
 * menu sections with their names, and one activity row per game. Each activity row names the
 * game's class (opened with Class.forName) and its icon name without the language suffix, which is
 * also the key the game looks its progress up by. The profile rows are added later by the splash
 * screen.
 */
public final class FirstRunData extends DatabaseCallback {

    /**
     * Prefix joined to each GAMES class name to give the fully qualified name stored in
     * dir_activity. The trailing dot is needed so that, for example, the prefix plus
     * "Alphabet.Find_Alphabet" forms a valid dotted class name.
     */
    private static final String PACKAGE = "com.prisavan.learnarabic.";

    /** Section id, icon, and name in Arabic, English and Spanish. */
    private static final Object[][] SECTIONS = {
            {1, "main_icon_section_alphabet", "الحروف", "Alphabet", "Alfabeto"},
            {2, "main_icon_section_animals", "الحيوانات", "Animals", "Animales"},
            {3, "main_icon_section_fruits", "الفواكه", "Fruits", "Frutas"},
            {4, "main_icon_section_numbers", "الأرقام", "Numbers", "Números"},
            {5, "main_icon_section_color", "الألوان", "Colors", "Colores"},
            {6, "main_icon_section_game", "العاب اطفال", "Kids games", "Juegos infantiles"},
    };

    /** Section id, class name (under the app package) and icon name of each game, in menu order. */
    private static final Object[][] GAMES = {
            {1, "Alphabet.All_Activity.All_Alphabet_Activity", "main_icon_all_alphabet"},
            {1, "Alphabet.Learning_Alphabet_Letter", "main_icon_alphabet_letter"},
            {1, "Alphabet.Find_Alphabet", "main_icon_find_alphabet"},
            {1, "Alphabet.Complete_blanks", "main_icon_complete_blanks"},
            {1, "Alphabet.Missing_Letter", "main_icon_missing_letter"},
            {1, "Alphabet.Sort_Same_Letters_of_Word", "main_icon_making_words"},
            {1, "Alphabet.Spell_The_Word", "main_icon_spell_the_word"},
            {1, "Alphabet.Drawing_Alphabet_Tracing", "main_icon_writing_letter_tracing"},
            {1, "Alphabet.Alphabet_Balloon", "main_icon_alphabet_balloons"},
            {1, "Alphabet.Alphabet_Order_Letter_Of_Word", "main_icon_alphabet_order_letters_of_words"},
            {1, "Alphabet.Drawing_Alphabet.Drawing_Alphabet", "main_icon_alphabet_draw"},
            {2, "Animals.All_Activity.All_Animals_Activity", "main_icon_all_animals"},
            {2, "Animals.Animals", "main_icon_animals"},
            {2, "Animals.Animals_Balloon", "main_icon_animals_balloons"},
            {2, "Animals.Animals_Drag_And_Drop", "main_icon_animals_drag_and_drop"},
            {2, "Animals.Chose_Animals_By_Sound", "main_icon_chose_animals_by_sound"},
            {2, "Animals.Chose_Word_By_Image", "main_icon_chose_word_by_image"},
            {3, "Fruits.All_Activity.All_Fruits_Activity", "main_icon_all_fruits"},
            {3, "Fruits.Fruits", "main_icon_fruits"},
            {3, "Fruits.Fruits_Chose_Word_By_Image", "main_icon_fruits_chose_word_by_image"},
            {3, "Fruits.Fruits_Drag_And_Drop", "main_icon_fruits_drag_and_drop"},
            {3, "Fruits.Fruits_Shopping", "main_icon_fruits_shopping"},
            {3, "Fruits.Shoot_the_fruit", "main_icon_shoot_the_fruit"},
            {4, "Numbers.Number", "main_icon_numbers"},
            {4, "Numbers.Amusment_Park_Number", "main_icon_amusment_park_number"},
            {4, "Numbers.Bee_Houses_Numbers", "main_icon_bee_houses_numbers"},
            {4, "Numbers.How_Many_Ducks", "main_icon_how_many_duck"},
            {4, "Numbers.Missing_Numbers", "main_icon_missing_numbers"},
            {4, "Numbers.Swimming_Ducks", "main_icon_gameview_swimming"},
            {4, "Numbers.Where_the_numper", "main_icon_find_number"},
            {5, "Colors.Colors", "main_icon_color_learn_color"},
            {5, "Colors.Choose_The_Color", "main_icon_choose_the_color"},
            {5, "Colors.Color_Amusment_Park", "main_icon_color_amusment_park"},
            {5, "Colors.Color_Balloon", "main_icon_color_popping_balloons"},
            {5, "Colors.Color_Bee_Drag", "main_icon_color_bee_drag"},
            {5, "Colors.Color_Train", "main_icon_color_train"},
            {5, "Colors.Learning_Games_Coloring_Cars", "main_icon_color_parking"},
            {6, "Game.Complete_Blanks_All", "main_icon_complete_blanks_all"},
            {6, "Game.Drag_Drop", "main_icon_game_drag_drop"},
            {6, "Game.Drag_From_Word_To_Photo", "main_icon_drag_from_word_to_photo"},
            {6, "Game.Drawing_Coloring.Drawing_Coloring", "main_icon_game_draw"},
            {6, "Game.Drawing_Pixel.Drawing_Pixel", "main_icon_game_drawing_pixel"},
            {6, "Game.Find_Picture", "main_icon_game_find_photo"},
            {6, "Game.Kids_Memory_Games", "main_icon_game_same_photo"},
            {6, "Game.Order_Letters_of_words", "main_icon_order_letters_of_words"},
            {6, "Game.Puzzle.Puzzle_Game_Shape", "main_icon_game_puzzle"},
            {6, "Game.Simon_Game", "main_icon_games_simon_game"},
    };

    /**
     * Code and native name. The order must match the name columns of SECTIONS: language i takes
     * column 2 + i, so ar reads column 2, en column 3 and es column 4. Reordering either array
     * stores names under the wrong language.
     */
    private static final String[][] LANGUAGES = {
            {"ar", "العربية"},
            {"en", "English"},
            {"es", "Español"},
    };

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        // Delegating keeps the seeding in one static method that callers holding an open database
        // can also use.
        insert(db);
    }

    /** Inserts the first-run rows into an empty schema, in one transaction. */
    public static void insert(SupportSQLiteDatabase db) {
        // setTransactionSuccessful is reached only after every insert succeeds. If any insert
        // throws, it is skipped, and endTransaction in the finally block rolls the whole batch
        // back.
        db.beginTransaction();
        try {
            for (String[] language : LANGUAGES) {
                db.execSQL("INSERT OR IGNORE INTO language_display (code_language_display, name_language_display) VALUES (?, ?)", new Object[]{language[0], language[1]});
                db.execSQL("INSERT OR IGNORE INTO language_learning (code_language_learning, name_language_learning) VALUES (?, ?)", new Object[]{language[0], language[1]});
            }
            // Thirteen rows, ages 0 through 12 inclusive, stored as the text "0" to "12".
            for (int age = 0; age <= 12; age++) {
                db.execSQL("INSERT OR IGNORE INTO age (name_age) VALUES (?)", new Object[]{String.valueOf(age)});
            }
            for (int character = 1; character <= 3; character++) {
                // Three avatars with ids 1 to 3 and icons "character_1" to "character_3". The
                // backquotes make the table name read as an identifier.
                db.execSQL("INSERT OR IGNORE INTO `character` (id_character, path_icon) VALUES (?, ?)", new Object[]{character, "character_" + character});
            }
            for (Object[] section : SECTIONS) {
                // The section id also serves as its display index, so menu order follows the ids.
                // The English name (column 3) goes into name_section, the icon (column 1) into
                // photo_path, and visibility_status is fixed at 0.
                db.execSQL("INSERT OR IGNORE INTO section (id_section, name_section, index_show_section, visibility_status, photo_path) VALUES (?, ?, ?, 0, ?)",
                        new Object[]{section[0], section[3], section[0], section[1]});
                // One name row per language for each section, so 6 sections times 3 languages
                // gives 18 rows.
                for (int i = 0; i < LANGUAGES.length; i++) {
                    db.execSQL("INSERT INTO section_name (id_section_section_name, code_language_display_section_name, name_section_name) VALUES (?, ?, ?)",
                            new Object[]{section[0], LANGUAGES[i][0], section[2 + i]});
                }
            }
            // indexInSection is the 1-based position of a game inside its section. It restarts at
            // 1 whenever the section id changes from the previous row, so GAMES must keep each
            // section's rows next to one another.
            int indexInSection = 0;
            int previousSection = -1;
            for (int i = 0; i < GAMES.length; i++) {
                Object[] game = GAMES[i];
                // Entries are autoboxed Integers in an Object array, so the cast unboxes them.
                int section = (Integer) game[0];
                // Trace: the first row has section 1 and previous -1, giving 1. The next Alphabet
                // row gives 2, and so on up to 11. Row 12 has section 2, which differs from 1, so
                // the count resets to 1.
                indexInSection = section == previousSection ? indexInSection + 1 : 1;
                previousSection = section;
                String className = PACKAGE + game[1];
                // Keeps the text after the last dot, for example "All_Alphabet_Activity" from
                // "Alphabet.All_Activity.All_Alphabet_Activity".
                String name = className.substring(className.lastIndexOf('.') + 1);
                // id_activity and index_all are both i + 1, a 1-based position across the whole
                // array, running 1 to 47 for the 47 games. visibility_status and activity_type are
                // fixed at 0.
                db.execSQL("INSERT OR IGNORE INTO activity (id_activity, id_section_activity, photo_path_activity, name_activity, dir_activity, index_show_activity, index_all, visibility_status, activity_type) VALUES (?, ?, ?, ?, ?, ?, ?, 0, 0)",
                        new Object[]{i + 1, section, game[2], name, className, indexInSection, i + 1});
            }
            db.setTransactionSuccessful();
        } finally {
            // Runs even when an insert throws, so the transaction is always closed. The exception
            // still propagates to the caller.
            db.endTransaction();
        }
    }
}
