/*
 * Applies one database upgrade, made of data edits and schema changes, picked by an integer step
 * fixed at construction. migrate takes the SupportSQLiteDatabase from the given connection and
 * runs that step's statements in the order written. Steps 0 to 10 edit the activity, section,
 * section_name and progress_details_save tables and rebuild activity_progress_view. Steps 11 to 16
 * and the default branch change the tables named workspec, worktag, SystemIdInfo and WorkProgress.
 * In the early steps most statements sit in their own try block, so a failure is logged and the
 * rest still run; a statement with no try lets its exception leave migrate.
 */
package unnamed;

import android.util.Log;

import androidx.sqlite.db.SupportSQLiteDatabase;

/** Database migrations; the step picks which set of statements runs. */
public final class SchemaUpgrade extends DatabaseMigration {
  /**
   * Chooses the branch migrate takes. Values 0 through 16 each have their own statement set, and
   * every other value, negative ones included, falls to the default branch. The field is final and
   * set once, so an instance always runs the same statements.
   */
  public final int step;

  /**
   * The step is stored apart from the two versions, and nothing here checks that they agree. The
   * caller must pair each version range with the step whose statements fit it.
   */
  public SchemaUpgrade(int startVersion, int endVersion, int step) {
    // The version pair goes only to the superclass constructor; this class never reads it again.
    super(startVersion, endVersion);
    this.step = step;
  }

  /**
   * Runs the statement set for step against connection.database and returns nothing. An exception
   * from a statement outside a try leaves migrate, and the rest of that step does not run. An
   * exception inside a try is logged and the next statement runs. Several steps share statements,
   * so a database that passes through more than one of them runs the same statements again.
   */
  @Override
  public final void migrate(DatabaseConnection connection) {
    // Every case ends in break, so exactly one statement set runs per call.
    switch (step) {
      case 0: {
        SupportSQLiteDatabase db = connection.database;
        // Each rename has its own try, so one failure is logged under tag "here" and the remaining
        // renames still run. These patterns have no % wildcard, so LIKE compares against the whole
        // value, without regard to ASCII case in SQLite. Rows that do not match are left alone.
        try {
          // The underscores in these patterns are LIKE wildcards for any single character. A
          // stored value that differs only at those positions, for example a hyphen where the
          // pattern has an underscore, matches as well.
          db.execSQL("update activity set dir_activity = 'com.prisavan.learnarabic.Game.Drawing_Coloring.Drawing_Coloring'  where dir_activity like 'com.prisavan.learnarabic.Game.Drawing_New.Drawing_New';");
        } catch (Exception e) {
          // Only this message carries the "1" prefix, which tells this rename's failure apart from
          // the later ones in the log.
          Log.e("here", "1" + e.toString());
        }
        try {
          db.execSQL("update activity set dir_activity = 'com.prisavan.learnarabic.Alphabet.Drawing_Alphabet_Tracing'  where dir_activity like 'com.prisavan.learnarabic.Alphabet.Writing_Letter_Tracing';");
        } catch (Exception e) {
          Log.e("here", "" + e.toString());
        }
        try {
          db.execSQL("update activity set dir_activity = 'com.prisavan.learnarabic.Colors.Learning_Games_Coloring_Cars'  where dir_activity like 'com.prisavan.learnarabic.Colors.ColorParking';");
        } catch (Exception e) {
          Log.e("here", "" + e.toString());
        }
        try {
          db.execSQL("update activity set dir_activity = 'com.prisavan.learnarabic.Alphabet.Learning_Alphabet_Letter'  where dir_activity like 'com.prisavan.learnarabic.Alphabet.Alphabet_Letter';");
        } catch (Exception e) {
          Log.e("here", "" + e.toString());
        }
        try {
          db.execSQL("update activity set dir_activity = 'com.prisavan.learnarabic.Game.Kids_Memory_Games'  where dir_activity like 'com.prisavan.learnarabic.Game.Flip_Same_Pictures';");
        } catch (Exception e) {
          Log.e("here", "" + e.toString());
        }
        break;
      }
      case 1: {
        SupportSQLiteDatabase db = connection.database;
        try {
          // Adds one activity row with the fixed id 45 in section 6, at index_all 44. The column
          // list names index_all, so the insert needs that column, which steps 9 and 10 add. Any
          // failure is logged and the step ends normally.
          db.execSQL("insert into activity (id_activity,id_section_activity,photo_path_activity,name_activity,dir_activity,index_show_activity,activity_type,visibility_status,index_all) values (45,6,'main_icon_games_phone_baby','BabyPhone','com.prisavan.learnarabic.Game.BabyPhone',9,0,0,44);");
        } catch (Exception e) {
          Log.e("here", "" + e.toString());
        }
        break;
      }
      case 2: {
        SupportSQLiteDatabase db = connection.database;
        // Removes every occurrence of '.NewApp' from matching dir_activity values; the % wildcards
        // let it appear anywhere. For example 'x.NewApp.How_Many_Ducks' becomes
        // 'x.How_Many_Ducks'. This statement must come first, because the exact-pattern renames
        // below then move such values under Numbers.
        db.execSQL("update activity set dir_activity = replace(dir_activity , '.NewApp','') where dir_activity like '%.NewApp%';");
        // None of these four statements is in a try. An error in any of them leaves migrate before
        // the id shift and the inserts below.
        db.execSQL("update activity set dir_activity = 'com.prisavan.learnarabic.Numbers.How_Many_Ducks'  where dir_activity like 'com.prisavan.learnarabic.How_Many_Ducks';");
        db.execSQL("update activity set dir_activity = 'com.prisavan.learnarabic.Numbers.Where_the_numper'  where dir_activity like 'com.prisavan.learnarabic.Where_the_numper';");
        // Finds the row by its icon name rather than by id and sets its display position to 8.
        // Every row with that photo_path_activity gets the same value.
        db.execSQL("update activity set index_show_activity = 8  where photo_path_activity like 'main_icon_missing_letter';");
        try {
          // Lowers every id above 35 by one: 36 becomes 35, 37 becomes 36, and so on, while ids up
          // to 35 stay as they are. The statement runs again on each pass, so rows are lowered
          // once for every one of steps 2 to 7 the database goes through.
          db.execSQL(" UPDATE activity SET id_activity = id_activity-1 where id_activity>35");
        } catch (Exception e) {
          Log.d("here_error_execSQL", e.toString());
        }
        try {
          // Sets the stored autoincrement counter for activity to 0. SQLITE_SEQUENCE exists only
          // once some table uses AUTOINCREMENT; without it this statement throws and the catch
          // logs it.
          db.execSQL(" UPDATE SQLITE_SEQUENCE SET SEQ=0 WHERE NAME='activity';");
        } catch (Exception e) {
          Log.d("here_error_execSQL", e.toString());
        }
        try {
          // The four inserts give explicit ids 38 to 41 instead of letting the database choose.
          // They omit index_all, so that column, where it exists, takes its default. Each insert
          // has its own try, so one failure is logged at debug level and the others still run.
          db.execSQL("insert into activity (id_activity,id_section_activity,photo_path_activity,name_activity,dir_activity,index_show_activity,activity_type,visibility_status) values (38,1,'main_icon_alphabet_balloons','Alphabet_Balloon','com.prisavan.learnarabic.Alphabet.Alphabet_Balloon',9,0,0);");
        } catch (Exception e) {
          Log.d("here_error_execSQL", e.toString());
        }
        try {
          db.execSQL("insert into activity (id_activity,id_section_activity,photo_path_activity,name_activity,dir_activity,index_show_activity,activity_type,visibility_status) values (39,1,'main_icon_alphabet_order_letters_of_words','Alphabet_Order_Letter_Of_Word','com.prisavan.learnarabic.Alphabet.Alphabet_Order_Letter_Of_Word',10,0,0);");
        } catch (Exception e) {
          Log.d("here_error_execSQL", e.toString());
        }
        try {
          db.execSQL("insert into activity (id_activity,id_section_activity,photo_path_activity,name_activity,dir_activity,index_show_activity,activity_type,visibility_status) values (40,2,'main_icon_animals_balloons','Animals_Balloon','com.prisavan.learnarabic.Animals.Animals_Balloon',6,0,0);");
        } catch (Exception e) {
          Log.d("here_error_execSQL", e.toString());
        }
        try {
          db.execSQL("insert into activity (id_activity,id_section_activity,photo_path_activity,name_activity,dir_activity,index_show_activity,activity_type,visibility_status) values (41,1,'main_icon_alphabet_draw','Drawing_Alphabet','com.prisavan.learnarabic.Alphabet.Drawing_Alphabet.Drawing_Alphabet',11,0,0);");
        } catch (Exception e) {
          Log.d("here_error_execSQL", e.toString());
        }
        break;
      }
      case 3: {
        SupportSQLiteDatabase db = connection.database;
        // Repeats step 2 without the '.NewApp' removal and with the two renames in the other
        // order. The order does not matter here because each rename matches a different value. As
        // in step 2, these three statements have no try, and an error in one ends the step.
        db.execSQL("update activity set dir_activity = 'com.prisavan.learnarabic.Numbers.Where_the_numper'  where dir_activity like 'com.prisavan.learnarabic.Where_the_numper';");
        db.execSQL("update activity set dir_activity = 'com.prisavan.learnarabic.Numbers.How_Many_Ducks'  where dir_activity like 'com.prisavan.learnarabic.How_Many_Ducks';");
        db.execSQL("update activity set index_show_activity = 8  where photo_path_activity like 'main_icon_missing_letter';");
        try {
          // This is the same shift as in step 2, so it adds up across steps. A row at 40 that
          // passes through steps 2 and 3 ends at 38.
          db.execSQL(" UPDATE activity SET id_activity = id_activity-1 where id_activity>35");
        } catch (Exception e) {
          Log.d("here_error_execSQL", e.toString());
        }
        try {
          db.execSQL(" UPDATE SQLITE_SEQUENCE SET SEQ=0 WHERE NAME='activity';");
        } catch (Exception e) {
          Log.d("here_error_execSQL", e.toString());
        }
        try {
          // Whether these fixed-id inserts succeed depends on the rows the earlier statements
          // left. A failure is only logged, and the next insert still runs.
          db.execSQL("insert into activity (id_activity,id_section_activity,photo_path_activity,name_activity,dir_activity,index_show_activity,activity_type,visibility_status) values (38,1,'main_icon_alphabet_balloons','Alphabet_Balloon','com.prisavan.learnarabic.Alphabet.Alphabet_Balloon',9,0,0);");
        } catch (Exception e) {
          Log.d("here_error_execSQL", e.toString());
        }
        try {
          db.execSQL("insert into activity (id_activity,id_section_activity,photo_path_activity,name_activity,dir_activity,index_show_activity,activity_type,visibility_status) values (39,1,'main_icon_alphabet_order_letters_of_words','Alphabet_Order_Letter_Of_Word','com.prisavan.learnarabic.Alphabet.Alphabet_Order_Letter_Of_Word',10,0,0);");
        } catch (Exception e) {
          Log.d("here_error_execSQL", e.toString());
        }
        try {
          db.execSQL("insert into activity (id_activity,id_section_activity,photo_path_activity,name_activity,dir_activity,index_show_activity,activity_type,visibility_status) values (40,2,'main_icon_animals_balloons','Animals_Balloon','com.prisavan.learnarabic.Animals.Animals_Balloon',6,0,0);");
        } catch (Exception e) {
          Log.d("here_error_execSQL", e.toString());
        }
        try {
          db.execSQL("insert into activity (id_activity,id_section_activity,photo_path_activity,name_activity,dir_activity,index_show_activity,activity_type,visibility_status) values (41,1,'main_icon_alphabet_draw','Drawing_Alphabet','com.prisavan.learnarabic.Alphabet.Drawing_Alphabet.Drawing_Alphabet',11,0,0);");
        } catch (Exception e) {
          Log.d("here_error_execSQL", e.toString());
        }
        break;
      }
      case 4: {
        SupportSQLiteDatabase db = connection.database;
        // Runs exactly the statements of step 3, in the same order.
        db.execSQL("update activity set dir_activity = 'com.prisavan.learnarabic.Numbers.Where_the_numper'  where dir_activity like 'com.prisavan.learnarabic.Where_the_numper';");
        db.execSQL("update activity set dir_activity = 'com.prisavan.learnarabic.Numbers.How_Many_Ducks'  where dir_activity like 'com.prisavan.learnarabic.How_Many_Ducks';");
        db.execSQL("update activity set index_show_activity = 8  where photo_path_activity like 'main_icon_missing_letter';");
        try {
          // This catch covers only the shift. The counter reset and the inserts below run whether
          // or not the shift succeeded.
          db.execSQL(" UPDATE activity SET id_activity = id_activity-1 where id_activity>35");
        } catch (Exception e) {
          Log.d("here_error_execSQL", e.toString());
        }
        try {
          db.execSQL(" UPDATE SQLITE_SEQUENCE SET SEQ=0 WHERE NAME='activity';");
        } catch (Exception e) {
          Log.d("here_error_execSQL", e.toString());
        }
        try {
          db.execSQL("insert into activity (id_activity,id_section_activity,photo_path_activity,name_activity,dir_activity,index_show_activity,activity_type,visibility_status) values (38,1,'main_icon_alphabet_balloons','Alphabet_Balloon','com.prisavan.learnarabic.Alphabet.Alphabet_Balloon',9,0,0);");
        } catch (Exception e) {
          Log.d("here_error_execSQL", e.toString());
        }
        try {
          db.execSQL("insert into activity (id_activity,id_section_activity,photo_path_activity,name_activity,dir_activity,index_show_activity,activity_type,visibility_status) values (39,1,'main_icon_alphabet_order_letters_of_words','Alphabet_Order_Letter_Of_Word','com.prisavan.learnarabic.Alphabet.Alphabet_Order_Letter_Of_Word',10,0,0);");
        } catch (Exception e) {
          Log.d("here_error_execSQL", e.toString());
        }
        try {
          db.execSQL("insert into activity (id_activity,id_section_activity,photo_path_activity,name_activity,dir_activity,index_show_activity,activity_type,visibility_status) values (40,2,'main_icon_animals_balloons','Animals_Balloon','com.prisavan.learnarabic.Animals.Animals_Balloon',6,0,0);");
        } catch (Exception e) {
          Log.d("here_error_execSQL", e.toString());
        }
        try {
          db.execSQL("insert into activity (id_activity,id_section_activity,photo_path_activity,name_activity,dir_activity,index_show_activity,activity_type,visibility_status) values (41,1,'main_icon_alphabet_draw','Drawing_Alphabet','com.prisavan.learnarabic.Alphabet.Drawing_Alphabet.Drawing_Alphabet',11,0,0);");
        } catch (Exception e) {
          Log.d("here_error_execSQL", e.toString());
        }
        break;
      }
      case 5: {
        SupportSQLiteDatabase db = connection.database;
        // Keeps only the Where_the_numper rename from the unguarded statements of steps 2 to 4 and
        // leaves out the How_Many_Ducks rename and the display-position update. The rename stays
        // outside a try, so its failure ends the step.
        db.execSQL("update activity set dir_activity = 'com.prisavan.learnarabic.Numbers.Where_the_numper'  where dir_activity like 'com.prisavan.learnarabic.Where_the_numper';");
        try {
          // The same cumulative shift as in the earlier steps: each of steps 5, 6 and 7 that runs
          // lowers the ids above 35 by one more.
          db.execSQL(" UPDATE activity SET id_activity = id_activity-1 where id_activity>35");
        } catch (Exception e) {
          Log.d("here_error_execSQL", e.toString());
        }
        try {
          db.execSQL(" UPDATE SQLITE_SEQUENCE SET SEQ=0 WHERE NAME='activity';");
        } catch (Exception e) {
          Log.d("here_error_execSQL", e.toString());
        }
        try {
          db.execSQL("insert into activity (id_activity,id_section_activity,photo_path_activity,name_activity,dir_activity,index_show_activity,activity_type,visibility_status) values (38,1,'main_icon_alphabet_balloons','Alphabet_Balloon','com.prisavan.learnarabic.Alphabet.Alphabet_Balloon',9,0,0);");
        } catch (Exception e) {
          Log.d("here_error_execSQL", e.toString());
        }
        try {
          db.execSQL("insert into activity (id_activity,id_section_activity,photo_path_activity,name_activity,dir_activity,index_show_activity,activity_type,visibility_status) values (39,1,'main_icon_alphabet_order_letters_of_words','Alphabet_Order_Letter_Of_Word','com.prisavan.learnarabic.Alphabet.Alphabet_Order_Letter_Of_Word',10,0,0);");
        } catch (Exception e) {
          Log.d("here_error_execSQL", e.toString());
        }
        try {
          db.execSQL("insert into activity (id_activity,id_section_activity,photo_path_activity,name_activity,dir_activity,index_show_activity,activity_type,visibility_status) values (40,2,'main_icon_animals_balloons','Animals_Balloon','com.prisavan.learnarabic.Animals.Animals_Balloon',6,0,0);");
        } catch (Exception e) {
          Log.d("here_error_execSQL", e.toString());
        }
        try {
          db.execSQL("insert into activity (id_activity,id_section_activity,photo_path_activity,name_activity,dir_activity,index_show_activity,activity_type,visibility_status) values (41,1,'main_icon_alphabet_draw','Drawing_Alphabet','com.prisavan.learnarabic.Alphabet.Drawing_Alphabet.Drawing_Alphabet',11,0,0);");
        } catch (Exception e) {
          Log.d("here_error_execSQL", e.toString());
        }
        break;
      }
      case 6: {
        SupportSQLiteDatabase db = connection.database;
        // Runs exactly the statements of step 5.
        db.execSQL("update activity set dir_activity = 'com.prisavan.learnarabic.Numbers.Where_the_numper'  where dir_activity like 'com.prisavan.learnarabic.Where_the_numper';");
        try {
          db.execSQL(" UPDATE activity SET id_activity = id_activity-1 where id_activity>35");
        } catch (Exception e) {
          Log.d("here_error_execSQL", e.toString());
        }
        try {
          db.execSQL(" UPDATE SQLITE_SEQUENCE SET SEQ=0 WHERE NAME='activity';");
        } catch (Exception e) {
          Log.d("here_error_execSQL", e.toString());
        }
        try {
          db.execSQL("insert into activity (id_activity,id_section_activity,photo_path_activity,name_activity,dir_activity,index_show_activity,activity_type,visibility_status) values (38,1,'main_icon_alphabet_balloons','Alphabet_Balloon','com.prisavan.learnarabic.Alphabet.Alphabet_Balloon',9,0,0);");
        } catch (Exception e) {
          Log.d("here_error_execSQL", e.toString());
        }
        try {
          db.execSQL("insert into activity (id_activity,id_section_activity,photo_path_activity,name_activity,dir_activity,index_show_activity,activity_type,visibility_status) values (39,1,'main_icon_alphabet_order_letters_of_words','Alphabet_Order_Letter_Of_Word','com.prisavan.learnarabic.Alphabet.Alphabet_Order_Letter_Of_Word',10,0,0);");
        } catch (Exception e) {
          Log.d("here_error_execSQL", e.toString());
        }
        try {
          db.execSQL("insert into activity (id_activity,id_section_activity,photo_path_activity,name_activity,dir_activity,index_show_activity,activity_type,visibility_status) values (40,2,'main_icon_animals_balloons','Animals_Balloon','com.prisavan.learnarabic.Animals.Animals_Balloon',6,0,0);");
        } catch (Exception e) {
          Log.d("here_error_execSQL", e.toString());
        }
        try {
          db.execSQL("insert into activity (id_activity,id_section_activity,photo_path_activity,name_activity,dir_activity,index_show_activity,activity_type,visibility_status) values (41,1,'main_icon_alphabet_draw','Drawing_Alphabet','com.prisavan.learnarabic.Alphabet.Drawing_Alphabet.Drawing_Alphabet',11,0,0);");
        } catch (Exception e) {
          Log.d("here_error_execSQL", e.toString());
        }
        break;
      }
      case 7: {
        SupportSQLiteDatabase db = connection.database;
        // Runs exactly the statements of steps 5 and 6.
        db.execSQL("update activity set dir_activity = 'com.prisavan.learnarabic.Numbers.Where_the_numper'  where dir_activity like 'com.prisavan.learnarabic.Where_the_numper';");
        try {
          db.execSQL(" UPDATE activity SET id_activity = id_activity-1 where id_activity>35");
        } catch (Exception e) {
          Log.d("here_error_execSQL", e.toString());
        }
        try {
          db.execSQL(" UPDATE SQLITE_SEQUENCE SET SEQ=0 WHERE NAME='activity';");
        } catch (Exception e) {
          Log.d("here_error_execSQL", e.toString());
        }
        try {
          db.execSQL("insert into activity (id_activity,id_section_activity,photo_path_activity,name_activity,dir_activity,index_show_activity,activity_type,visibility_status) values (38,1,'main_icon_alphabet_balloons','Alphabet_Balloon','com.prisavan.learnarabic.Alphabet.Alphabet_Balloon',9,0,0);");
        } catch (Exception e) {
          Log.d("here_error_execSQL", e.toString());
        }
        try {
          db.execSQL("insert into activity (id_activity,id_section_activity,photo_path_activity,name_activity,dir_activity,index_show_activity,activity_type,visibility_status) values (39,1,'main_icon_alphabet_order_letters_of_words','Alphabet_Order_Letter_Of_Word','com.prisavan.learnarabic.Alphabet.Alphabet_Order_Letter_Of_Word',10,0,0);");
        } catch (Exception e) {
          Log.d("here_error_execSQL", e.toString());
        }
        try {
          db.execSQL("insert into activity (id_activity,id_section_activity,photo_path_activity,name_activity,dir_activity,index_show_activity,activity_type,visibility_status) values (40,2,'main_icon_animals_balloons','Animals_Balloon','com.prisavan.learnarabic.Animals.Animals_Balloon',6,0,0);");
        } catch (Exception e) {
          Log.d("here_error_execSQL", e.toString());
        }
        try {
          db.execSQL("insert into activity (id_activity,id_section_activity,photo_path_activity,name_activity,dir_activity,index_show_activity,activity_type,visibility_status) values (41,1,'main_icon_alphabet_draw','Drawing_Alphabet','com.prisavan.learnarabic.Alphabet.Drawing_Alphabet.Drawing_Alphabet',11,0,0);");
        } catch (Exception e) {
          Log.d("here_error_execSQL", e.toString());
        }
        break;
      }
      case 8: {
        SupportSQLiteDatabase db = connection.database;
        try {
          // Adds activity 42 to section 6. A failure is logged and does not affect the section
          // changes that follow.
          db.execSQL("insert into activity (id_activity,id_section_activity,photo_path_activity,name_activity,dir_activity,index_show_activity,activity_type,visibility_status) values (42,6,'main_icon_game_puzzle','Puzzle_Game_Shape','com.prisavan.learnarabic.Game.Puzzle.Puzzle_Game_Shape',6,0,0);");
        } catch (Exception e) {
          Log.d("here_error_execSQL", e.toString());
        }
        try {
          // SQLite's ADD COLUMN has no IF NOT EXISTS form, so it throws on a table that already
          // has photo_path. The catch lets the updates below still run against the existing
          // column.
          db.execSQL("ALTER TABLE section ADD photo_path VARCHAR;");
        } catch (Exception e) {
          Log.d("here_error_execSQL", e.toString());
        }
        // The six updates must follow the ALTER because they write the new column. They are not in
        // a try, so if photo_path is missing the exception leaves migrate. Each update matches one
        // id_section: section 1 gets main_icon_section_alphabet and section 6 gets
        // main_icon_section_game. Sections outside 1 to 6 keep their current value, which is NULL
        // for a freshly added column.
        db.execSQL("update section set photo_path = 'main_icon_section_alphabet'  where id_section=1");
        db.execSQL("update section set photo_path = 'main_icon_section_animals'  where id_section=2");
        db.execSQL("update section set photo_path = 'main_icon_section_fruits'  where id_section=3");
        db.execSQL("update section set photo_path = 'main_icon_section_numbers'  where id_section=4");
        db.execSQL("update section set photo_path = 'main_icon_section_color'  where id_section=5");
        db.execSQL("update section set photo_path = 'main_icon_section_game'  where id_section=6");
        try {
          // SQLite accepts ADD COLUMN with NOT NULL only when a non-null default is given. That
          // default fills every existing row with 0.
          db.execSQL("alter table progress_details_save add COLUMN is_new_same_photo INTEGER not null DEFAULT 0");
        } catch (Exception e) {
          Log.d("here_error_execSQL", e.toString());
        }
        try {
          // Both renames share one try, so if the Arabic update throws, the English one is skipped
          // too. Each update targets section 6 for one display-language code.
          db.execSQL("update section_name set name_section_name = 'العاب اطفال'  where id_section_section_name=6 and code_language_display_section_name='ar'");
          db.execSQL("update section_name set name_section_name = 'Kids games'  where id_section_section_name=6 and code_language_display_section_name='en'");
        } catch (Exception e) {
          Log.d("here_error_execSQL", e.toString());
        }
        break;
      }
      case 9: {
        SupportSQLiteDatabase db = connection.database;
        try {
          // The column list omits index_all, so this insert works whether or not the ALTER below
          // has already added that column.
          db.execSQL("insert into activity (id_activity,id_section_activity,photo_path_activity,name_activity,dir_activity,index_show_activity,activity_type,visibility_status) values (43,6,'main_icon_game_drawing_pixel','Drawing_Pixel','com.prisavan.learnarabic.Game.Drawing_Pixel.Drawing_Pixel',7,0,0);");
        } catch (Exception e) {
          Log.e("here", "" + e.toString());
        }
        try {
          // The view is dropped before the column is added and recreated after it, so the new
          // definition, which selects activity.index_all, is created once that column exists. IF
          // EXISTS lets the drop succeed when no view is present.
          db.execSQL("DROP View IF EXISTS activity_progress_view;");
        } catch (Exception e) {
          Log.e("here", "" + e.toString());
        }
        try {
          // When index_all already exists, SQLite reports a duplicate column. The catch logs that,
          // and the view is still recreated below.
          db.execSQL("alter table activity add COLUMN index_all INTEGER not null DEFAULT 0");
        } catch (Exception e) {
          Log.d("here_error_execSQL", e.toString());
        }
        // Take an activity the current profile has never played: the left join finds no progress
        // row. The view then reports last_index_use 0, id_progress 0, count_level_progress 0 and
        // progress_percent_progress 2.
        try {
          // Gives one row per activity with visibility_status 0 for each profile_using_app row;
          // that join has no ON clause, so every activity pairs with every such row. It adds the
          // profile's settings and any progress row that matches the activity, the profile and the
          // learning language, ordered by index_show_activity. Missing values fall back to 0, to 2
          // for a null or zero percent, or to the profile's language. id_profile_progress always
          // comes from profile_using_app, since both CASE branches name that column.
          db.execSQL("CREATE VIEW `activity_progress_view` AS select activity.id_activity,\nactivity.id_section_activity,\nactivity.index_show_activity,\nactivity.index_all,\nactivity.name_activity,\nactivity.photo_path_activity,\nactivity.dir_activity,\nactivity.activity_type,\ncase when progress.last_index_use is null then 0 else progress.last_index_use end as last_index_use ,\n case when progress.id_progress is null then 0  else progress.id_progress end as id_progress  ,\ncase when  progress.code_language_learning_progress is null THEN profile_settings.code_language_learning_profile_settings else progress.code_language_learning_progress end as  code_language_learning_progress ,\ncase when  progress.id_profile_progress is null then profile_using_app.id_profile_profile_using_app else profile_using_app.id_profile_profile_using_app end as id_profile_progress  ,\ncase when progress.count_level_progress is null then 0 else progress.count_level_progress end as count_level_progress,\ncase when progress.number_stages_completed_progress is null then 0 else progress.number_stages_completed_progress end as number_stages_completed_progress,\ncase when progress.progress_percent_progress is null then 2 when progress.progress_percent_progress=0 then 2 else progress.progress_percent_progress end as progress_percent_progress,\ncase when progress.last_update_progress is null then 0 else progress.last_update_progress end as last_update_progress\nfrom activity\nleft join profile_using_app\nleft join profile_settings on profile_settings.id_profile_profile_settings=profile_using_app.id_profile_profile_using_app\nleft join progress on activity.id_activity=progress.id_activity_progress and progress.id_profile_progress=profile_using_app.id_profile_profile_using_app\n and progress.code_language_learning_progress=profile_settings.code_language_learning_profile_settings\n where activity.visibility_status=0 order by   activity.index_show_activity asc");
        } catch (Exception e) {
          Log.e("here", "" + e.toString());
        }
        break;
      }
      case 10: {
        SupportSQLiteDatabase db = connection.database;
        try {
          // The insert lists index_all with value 43, so it succeeds only where an earlier step
          // already added that column. Otherwise the catch logs the failure and the step goes on
          // to rebuild the view.
          db.execSQL("insert into activity (id_activity,id_section_activity,photo_path_activity,name_activity,dir_activity,index_show_activity,activity_type,visibility_status,index_all) values (44,6,'main_icon_games_simon_game','Simon_Game','com.prisavan.learnarabic.Game.Simon_Game',8,0,0,43);");
        } catch (Exception e) {
          Log.e("here", "" + e.toString());
        }
        try {
          // Repeats step 9's drop, column add and view creation in the same order, so a database
          // that skipped step 9 still ends with index_all and the view. Where the column exists,
          // the ALTER error is logged and the view is rebuilt anyway.
          db.execSQL("DROP View IF EXISTS activity_progress_view;");
        } catch (Exception e) {
          Log.e("here", "" + e.toString());
        }
        try {
          db.execSQL("alter table activity add COLUMN index_all INTEGER not null DEFAULT 0");
        } catch (Exception e) {
          Log.d("here_error_execSQL", e.toString());
        }
        try {
          db.execSQL("CREATE VIEW `activity_progress_view` AS select activity.id_activity,\nactivity.id_section_activity,\nactivity.index_show_activity,\nactivity.index_all,\nactivity.name_activity,\nactivity.photo_path_activity,\nactivity.dir_activity,\nactivity.activity_type,\ncase when progress.last_index_use is null then 0 else progress.last_index_use end as last_index_use ,\n case when progress.id_progress is null then 0  else progress.id_progress end as id_progress  ,\ncase when  progress.code_language_learning_progress is null THEN profile_settings.code_language_learning_profile_settings else progress.code_language_learning_progress end as  code_language_learning_progress ,\ncase when  progress.id_profile_progress is null then profile_using_app.id_profile_profile_using_app else profile_using_app.id_profile_profile_using_app end as id_profile_progress  ,\ncase when progress.count_level_progress is null then 0 else progress.count_level_progress end as count_level_progress,\ncase when progress.number_stages_completed_progress is null then 0 else progress.number_stages_completed_progress end as number_stages_completed_progress,\ncase when progress.progress_percent_progress is null then 2 when progress.progress_percent_progress=0 then 2 else progress.progress_percent_progress end as progress_percent_progress,\ncase when progress.last_update_progress is null then 0 else progress.last_update_progress end as last_update_progress\nfrom activity\nleft join profile_using_app\nleft join profile_settings on profile_settings.id_profile_profile_settings=profile_using_app.id_profile_profile_using_app\nleft join progress on activity.id_activity=progress.id_activity_progress and progress.id_profile_progress=profile_using_app.id_profile_profile_using_app\n and progress.code_language_learning_progress=profile_settings.code_language_learning_profile_settings\n where activity.visibility_status=0 order by   activity.index_show_activity asc");
        } catch (Exception e) {
          Log.e("here", "" + e.toString());
        }
        break;
      }
      case 11: {
        SupportSQLiteDatabase db = connection.database;
        // Creates SystemIdInfo keyed by work_spec_id, with a foreign key to WorkSpec that cascades
        // id updates and deletes. IF NOT EXISTS makes this a no-op when the table is already
        // present.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Copies every alarmInfo row, with alarm_id renamed to system_id, before the next line
        // drops that table; reversing the two would lose the rows. If SystemIdInfo already holds
        // one of these work_spec_id values, the primary key makes this insert throw, and with no
        // try the exception leaves migrate.
        db.execSQL("INSERT INTO SystemIdInfo(work_spec_id, system_id) SELECT work_spec_id, alarm_id AS system_id FROM alarmInfo");
        db.execSQL("DROP TABLE IF EXISTS alarmInfo");
        // Adds one worktag row per workspec row, using its worker_class_name as the tag. OR IGNORE
        // skips any row that would break a constraint on worktag, so pairs already present do not
        // abort the step.
        db.execSQL("INSERT OR IGNORE INTO worktag(tag, work_spec_id) SELECT worker_class_name AS tag, id AS work_spec_id FROM workspec");
        break;
      }
      case 12: {
        SupportSQLiteDatabase db = connection.database;
        // Changes schedule_requested_at from -1 to 0 only in rows whose state is not 2, 3 or 5 and
        // whose interval_duration is nonzero. A row with state 0, value -1 and interval 900000
        // becomes 0. A row in state 2, or with interval 0, keeps -1.
        db.execSQL(
            "UPDATE workspec SET schedule_requested_at=0 WHERE state NOT IN (2, 3, 5) AND schedule_requested_at=-1 AND interval_duration<>0");
        break;
      }
      case 13: {
        SupportSQLiteDatabase db = connection.database;
        // Existing workspec rows get -1 in both new columns through the DEFAULT, which is what
        // lets SQLite accept NOT NULL here. The two ALTERs are separate because SQLite adds one
        // column per statement.
        db.execSQL(
            "ALTER TABLE workspec ADD COLUMN `trigger_content_update_delay` INTEGER NOT NULL DEFAULT -1");
        db.execSQL(
            "ALTER TABLE workspec ADD COLUMN `trigger_max_content_delay` INTEGER NOT NULL DEFAULT -1");
        break;
      }
      case 14: {
        SupportSQLiteDatabase db = connection.database;
        // Creates WorkProgress, which holds one BLOB per work_spec_id. The cascading foreign key
        // deletes or rekeys each row along with its WorkSpec row, and IF NOT EXISTS leaves an
        // existing table untouched.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        break;
      }
      case 15: {
        SupportSQLiteDatabase db = connection.database;
        // Indexes workspec on period_start_time. Because of IF NOT EXISTS, running this step again
        // does nothing, unlike the ADD COLUMN steps.
        db.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `workspec` (`period_start_time`)");
        break;
      }
      case 16: {
        SupportSQLiteDatabase db = connection.database;
        // Existing rows get run_in_foreground 0. There is no try, so a duplicate-column error on a
        // table that already has the column leaves migrate.
        db.execSQL(
            "ALTER TABLE workspec ADD COLUMN `run_in_foreground` INTEGER NOT NULL DEFAULT 0");
        break;
      }
      // Reached for any step outside 0 to 16, so 17, 99 and -1 all add out_of_quota_policy, with 0
      // for existing rows. Running it on a table that already has the column throws, and the
      // exception leaves migrate.
      default: {
        SupportSQLiteDatabase db = connection.database;
        db.execSQL(
            "ALTER TABLE workspec ADD COLUMN `out_of_quota_policy` INTEGER NOT NULL DEFAULT 0");
        break;
      }
    }
  }
}
