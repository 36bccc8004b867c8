/*
 * Creates, checks and tears down one of two fixed SQLite schemas for a Room database, and the
 * variant given at construction picks which one. Variant 0 is the app's sixteen tables and two
 * views; any other value is the seven androidx.work tables with their six indices. createAllTables
 * runs the DDL and writes an identity-hash row to room_master_table. onValidateSchema reads each
 * table and view back through TableInfo.read and ViewInfo.read, compares it with an expected
 * description and stops at the first difference. onOpen stores the connection, enables foreign
 * keys and notifies callbacks. The DDL strings and the expected descriptions describe the same
 * schema and must be edited together, or a freshly created database fails its own validation.
 */
package unnamed;

import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.prisavan.learnarabic.Database.Data_Base_Impl;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * One delegate serves two schemas. When variant is 0 it serves the app's Data_Base_Impl, and for
 * any other value WorkManager's tables. Every method switches on variant; the variant 0 branches
 * cast the stored database to Data_Base_Impl, so pairing variant 0 with another database throws
 * ClassCastException at the first cast in onOpen, dropAllTables or onPostMigrate.
 */
public final class SchemaDelegate extends OpenDelegate {

    // 0 = the app's Data_Base_Impl, anything else = WorkManager's schema
    public final int variant;
    /**
     * The database whose connection and callback list this delegate works with. onOpen writes the
     * connection into it. onOpen, dropAllTables and onPostMigrate read its callbacks field, and in
     * their variant 0 branches they cast it to Data_Base_Impl before each read.
     */
    public final DatabaseBase database;

    /**
     * Nothing here checks that variant matches the runtime type of database. The caller must pass
     * 0 only with a Data_Base_Impl.
     */
    public SchemaDelegate(DatabaseBase database, int variant) {
        super();
        // Both fields are final, so a delegate serves one schema for its whole life, and every
        // method's switch takes the same branch on every call.
        this.variant = variant;
        this.database = database;
    }

    // Compares every table and view of the app database with the expected schema.
    private final ValidationResult validateSchema(DatabaseConnection connection) throws IOException {
        // Each table below is checked with the same steps: a map of expected columns keyed by
        // column name, a set of expected foreign keys and a set of expected indices, wrapped in a
        // TableInfo. That TableInfo is then compared by equals with what TableInfo.read finds on
        // the live connection. In each ColumnInfo, the first argument matches the column's
        // position in the PRIMARY KEY of the DDL in createAllTables (1 for id_activity, 0 for
        // columns outside the key). The fifth argument matches the DEFAULT text, and the last
        // boolean matches NOT NULL.
        HashMap<String, ColumnInfo> activityColumns = new HashMap<>(9);
        activityColumns.put("id_activity", new ColumnInfo(1, 1, "id_activity", "INTEGER", null, true));
        activityColumns.put("id_section_activity", new ColumnInfo(0, 1, "id_section_activity", "INTEGER", null, true));
        activityColumns.put("photo_path_activity", new ColumnInfo(0, 1, "photo_path_activity", "TEXT", null, true));
        activityColumns.put("name_activity", new ColumnInfo(0, 1, "name_activity", "TEXT", null, true));
        activityColumns.put("dir_activity", new ColumnInfo(0, 1, "dir_activity", "TEXT", null, true));
        // The default is expected as the text "0", exactly as written after DEFAULT in the
        // activity DDL. Columns whose DDL has no DEFAULT clause, such as activity_type, are
        // expected with null in this position.
        activityColumns.put("index_show_activity", new ColumnInfo(0, 1, "index_show_activity", "INTEGER", "0", true));
        activityColumns.put("index_all", new ColumnInfo(0, 1, "index_all", "INTEGER", "0", true));
        activityColumns.put("visibility_status", new ColumnInfo(0, 1, "visibility_status", "INTEGER", "0", true));
        activityColumns.put("activity_type", new ColumnInfo(0, 1, "activity_type", "INTEGER", null, true));
        HashSet<ForeignKey> activityForeignKeys = new HashSet<>(1);
        // The arguments give the parent table, the update and delete actions, the local columns
        // and the referenced columns. Here id_section_activity points at section.id_section with
        // CASCADE both ways, as in the FOREIGN KEY clause of the activity DDL. Deleting a section
        // therefore deletes its activities, but only while foreign keys are enabled on the
        // connection, which onOpen does.
        activityForeignKeys.add(new ForeignKey("section", "CASCADE", "CASCADE", Arrays.asList("id_section_activity"), Arrays.asList("id_section")));
        // An empty set means no index is expected on activity. Adding a CREATE INDEX for this
        // table in createAllTables without adding it here makes validation fail.
        HashSet<Index> activityIndices = new HashSet<>(0);
        TableInfo activityExpected = new TableInfo("activity", activityColumns, activityForeignKeys, activityIndices);
        TableInfo activityFound = TableInfo.read(connection, "activity");
        // On the first mismatch the method returns at once with a message holding both the
        // expected and the found description, so the tables after this one are never read. A
        // failing database therefore reports only its first bad table, in this fixed order.
        if (!activityExpected.equals(activityFound)) {
            return new ValidationResult(false, "activity(com.prisavan.learnarabic.Database.Models.Activity).\n Expected:\n" + activityExpected + "\n Found:\n" + activityFound);
        }
        // age has a single TEXT primary key, name_age. profile_settings refers to an age by this
        // text value, not by an integer id, and renaming an age cascades into profile_settings.
        HashMap<String, ColumnInfo> ageColumns = new HashMap<>(1);
        ageColumns.put("name_age", new ColumnInfo(1, 1, "name_age", "TEXT", null, true));
        HashSet<ForeignKey> ageForeignKeys = new HashSet<>(0);
        HashSet<Index> ageIndices = new HashSet<>(0);
        TableInfo ageExpected = new TableInfo("age", ageColumns, ageForeignKeys, ageIndices);
        TableInfo ageFound = TableInfo.read(connection, "age");
        if (!ageExpected.equals(ageFound)) {
            return new ValidationResult(false, "age(com.prisavan.learnarabic.Database.Models.Age).\n Expected:\n" + ageExpected + "\n Found:\n" + ageFound);
        }
        // character has an autoincrement integer key and one required icon path. Both
        // character_name and profile reference id_character.
        HashMap<String, ColumnInfo> characterColumns = new HashMap<>(2);
        characterColumns.put("id_character", new ColumnInfo(1, 1, "id_character", "INTEGER", null, true));
        characterColumns.put("path_icon", new ColumnInfo(0, 1, "path_icon", "TEXT", null, true));
        HashSet<ForeignKey> characterForeignKeys = new HashSet<>(0);
        HashSet<Index> characterIndices = new HashSet<>(0);
        TableInfo characterExpected = new TableInfo("character", characterColumns, characterForeignKeys, characterIndices);
        TableInfo characterFound = TableInfo.read(connection, "character");
        if (!characterExpected.equals(characterFound)) {
            return new ValidationResult(false, "character(com.prisavan.learnarabic.Database.Models.Character).\n Expected:\n" + characterExpected + "\n Found:\n" + characterFound);
        }
        // character_name holds one name per character per display language. It carries two foreign
        // keys, one to character by integer id and one to language_display by text code, so
        // deleting either parent removes the name rows that depend on it.
        HashMap<String, ColumnInfo> characterNameColumns = new HashMap<>(4);
        characterNameColumns.put("id_character_name", new ColumnInfo(1, 1, "id_character_name", "INTEGER", null, true));
        characterNameColumns.put("id_character_character_name", new ColumnInfo(0, 1, "id_character_character_name", "INTEGER", null, true));
        characterNameColumns.put("character_name", new ColumnInfo(0, 1, "character_name", "TEXT", null, true));
        characterNameColumns.put("code_language_display_character_name", new ColumnInfo(0, 1, "code_language_display_character_name", "TEXT", null, true));
        HashSet<ForeignKey> characterNameForeignKeys = new HashSet<>(2);
        characterNameForeignKeys.add(new ForeignKey("character", "CASCADE", "CASCADE", Arrays.asList("id_character_character_name"), Arrays.asList("id_character")));
        characterNameForeignKeys.add(new ForeignKey("language_display", "CASCADE", "CASCADE", Arrays.asList("code_language_display_character_name"), Arrays.asList("code_language_display")));
        HashSet<Index> characterNameIndices = new HashSet<>(0);
        TableInfo characterNameExpected = new TableInfo("character_name", characterNameColumns, characterNameForeignKeys, characterNameIndices);
        TableInfo characterNameFound = TableInfo.read(connection, "character_name");
        if (!characterNameExpected.equals(characterNameFound)) {
            return new ValidationResult(false, "character_name(com.prisavan.learnarabic.Database.Models.Character_Name).\n Expected:\n" + characterNameExpected + "\n Found:\n" + characterNameFound);
        }
        HashMap<String, ColumnInfo> languageDisplayColumns = new HashMap<>(2);
        // language_display is keyed by a TEXT code, not an integer. character_name and
        // section_name reach it through their code_language_display columns.
        languageDisplayColumns.put("code_language_display", new ColumnInfo(1, 1, "code_language_display", "TEXT", null, true));
        languageDisplayColumns.put("name_language_display", new ColumnInfo(0, 1, "name_language_display", "TEXT", null, true));
        HashSet<ForeignKey> languageDisplayForeignKeys = new HashSet<>(0);
        HashSet<Index> languageDisplayIndices = new HashSet<>(0);
        TableInfo languageDisplayExpected = new TableInfo("language_display", languageDisplayColumns, languageDisplayForeignKeys, languageDisplayIndices);
        TableInfo languageDisplayFound = TableInfo.read(connection, "language_display");
        if (!languageDisplayExpected.equals(languageDisplayFound)) {
            return new ValidationResult(false, "language_display(com.prisavan.learnarabic.Database.Models.Language_Display).\n Expected:\n" + languageDisplayExpected + "\n Found:\n" + languageDisplayFound);
        }
        HashMap<String, ColumnInfo> languageLearningColumns = new HashMap<>(2);
        // language_learning is also keyed by a TEXT code. profile_settings, progress and
        // activity_entry each hold that code as a foreign key, so changing a code cascades into
        // all three.
        languageLearningColumns.put("code_language_learning", new ColumnInfo(1, 1, "code_language_learning", "TEXT", null, true));
        languageLearningColumns.put("name_language_learning", new ColumnInfo(0, 1, "name_language_learning", "TEXT", null, true));
        HashSet<ForeignKey> languageLearningForeignKeys = new HashSet<>(0);
        HashSet<Index> languageLearningIndices = new HashSet<>(0);
        TableInfo languageLearningExpected = new TableInfo("language_learning", languageLearningColumns, languageLearningForeignKeys, languageLearningIndices);
        TableInfo languageLearningFound = TableInfo.read(connection, "language_learning");
        if (!languageLearningExpected.equals(languageLearningFound)) {
            return new ValidationResult(false, "language_learning(com.prisavan.learnarabic.Database.Models.Language_Learning).\n Expected:\n" + languageLearningExpected + "\n Found:\n" + languageLearningFound);
        }
        // profile requires a character. With CASCADE on delete, removing a character removes its
        // profiles, and through their own foreign keys also the settings, progress and entries of
        // those profiles.
        HashMap<String, ColumnInfo> profileColumns = new HashMap<>(3);
        profileColumns.put("id_profile", new ColumnInfo(1, 1, "id_profile", "INTEGER", null, true));
        profileColumns.put("nick_name", new ColumnInfo(0, 1, "nick_name", "TEXT", null, true));
        profileColumns.put("id_character_profile", new ColumnInfo(0, 1, "id_character_profile", "INTEGER", null, true));
        HashSet<ForeignKey> profileForeignKeys = new HashSet<>(1);
        profileForeignKeys.add(new ForeignKey("character", "CASCADE", "CASCADE", Arrays.asList("id_character_profile"), Arrays.asList("id_character")));
        HashSet<Index> profileIndices = new HashSet<>(0);
        TableInfo profileExpected = new TableInfo("profile", profileColumns, profileForeignKeys, profileIndices);
        TableInfo profileFound = TableInfo.read(connection, "profile");
        if (!profileExpected.equals(profileFound)) {
            return new ValidationResult(false, "profile(com.prisavan.learnarabic.Database.Models.Profile).\n Expected:\n" + profileExpected + "\n Found:\n" + profileFound);
        }
        HashMap<String, ColumnInfo> profileSettingsColumns = new HashMap<>(3);
        // id_profile_profile_settings is both the primary key and a foreign key to profile, so
        // there is at most one settings row per profile. It carries the profile's learning
        // language and age.
        profileSettingsColumns.put("id_profile_profile_settings", new ColumnInfo(1, 1, "id_profile_profile_settings", "INTEGER", null, true));
        profileSettingsColumns.put("code_language_learning_profile_settings", new ColumnInfo(0, 1, "code_language_learning_profile_settings", "TEXT", null, true));
        profileSettingsColumns.put("name_age_profile_settings", new ColumnInfo(0, 1, "name_age_profile_settings", "TEXT", null, true));
        HashSet<ForeignKey> profileSettingsForeignKeys = new HashSet<>(3);
        profileSettingsForeignKeys.add(new ForeignKey("profile", "CASCADE", "CASCADE", Arrays.asList("id_profile_profile_settings"), Arrays.asList("id_profile")));
        profileSettingsForeignKeys.add(new ForeignKey("language_learning", "CASCADE", "CASCADE", Arrays.asList("code_language_learning_profile_settings"), Arrays.asList("code_language_learning")));
        profileSettingsForeignKeys.add(new ForeignKey("age", "CASCADE", "CASCADE", Arrays.asList("name_age_profile_settings"), Arrays.asList("name_age")));
        HashSet<Index> profileSettingsIndices = new HashSet<>(0);
        TableInfo profileSettingsExpected = new TableInfo("profile_settings", profileSettingsColumns, profileSettingsForeignKeys, profileSettingsIndices);
        TableInfo profileSettingsFound = TableInfo.read(connection, "profile_settings");
        if (!profileSettingsExpected.equals(profileSettingsFound)) {
            return new ValidationResult(false, "profile_settings(com.prisavan.learnarabic.Database.Models.Profile_Settings).\n Expected:\n" + profileSettingsExpected + "\n Found:\n" + profileSettingsFound);
        }
        // profile_using_app has its own autoincrement key plus a reference to a profile.
        // activity_progress_view joins through it to pick the profile whose progress is shown.
        HashMap<String, ColumnInfo> profileUsingAppColumns = new HashMap<>(2);
        profileUsingAppColumns.put("id_profile_using_app_pk", new ColumnInfo(1, 1, "id_profile_using_app_pk", "INTEGER", null, true));
        profileUsingAppColumns.put("id_profile_profile_using_app", new ColumnInfo(0, 1, "id_profile_profile_using_app", "INTEGER", null, true));
        HashSet<ForeignKey> profileUsingAppForeignKeys = new HashSet<>(1);
        profileUsingAppForeignKeys.add(new ForeignKey("profile", "CASCADE", "CASCADE", Arrays.asList("id_profile_profile_using_app"), Arrays.asList("id_profile")));
        HashSet<Index> profileUsingAppIndices = new HashSet<>(0);
        TableInfo profileUsingAppExpected = new TableInfo("profile_using_app", profileUsingAppColumns, profileUsingAppForeignKeys, profileUsingAppIndices);
        TableInfo profileUsingAppFound = TableInfo.read(connection, "profile_using_app");
        if (!profileUsingAppExpected.equals(profileUsingAppFound)) {
            return new ValidationResult(false, "profile_using_app(com.prisavan.learnarabic.Database.Models.Profile_Using_App).\n Expected:\n" + profileUsingAppExpected + "\n Found:\n" + profileUsingAppFound);
        }
        // progress has eleven columns and three parents: profile, activity and language_learning.
        // activity_progress_view reads it through a left join on all three values together.
        HashMap<String, ColumnInfo> progressColumns = new HashMap<>(11);
        progressColumns.put("id_progress", new ColumnInfo(1, 1, "id_progress", "INTEGER", null, true));
        progressColumns.put("id_profile_progress", new ColumnInfo(0, 1, "id_profile_progress", "INTEGER", null, true));
        progressColumns.put("id_activity_progress", new ColumnInfo(0, 1, "id_activity_progress", "INTEGER", null, true));
        // progress_percent_progress is the only REAL column here, with default text "0".
        // activity_progress_view reports both a null and a 0 value of it as 2.
        progressColumns.put("progress_percent_progress", new ColumnInfo(0, 1, "progress_percent_progress", "REAL", "0", true));
        progressColumns.put("count_level_progress", new ColumnInfo(0, 1, "count_level_progress", "INTEGER", null, true));
        progressColumns.put("number_stages_completed_progress", new ColumnInfo(0, 1, "number_stages_completed_progress", "INTEGER", "0", true));
        progressColumns.put("code_language_learning_progress", new ColumnInfo(0, 1, "code_language_learning_progress", "TEXT", null, true));
        // last_update_progress is TEXT and has no default, so every insert must supply it.
        // activity_progress_view reports it as 0 when no progress row matches.
        progressColumns.put("last_update_progress", new ColumnInfo(0, 1, "last_update_progress", "TEXT", null, true));
        progressColumns.put("entry_count_progress", new ColumnInfo(0, 1, "entry_count_progress", "INTEGER", "0", true));
        progressColumns.put("is_show_help", new ColumnInfo(0, 1, "is_show_help", "INTEGER", "0", true));
        progressColumns.put("last_index_use", new ColumnInfo(0, 1, "last_index_use", "INTEGER", "0", true));
        HashSet<ForeignKey> progressForeignKeys = new HashSet<>(3);
        progressForeignKeys.add(new ForeignKey("profile", "CASCADE", "CASCADE", Arrays.asList("id_profile_progress"), Arrays.asList("id_profile")));
        progressForeignKeys.add(new ForeignKey("activity", "CASCADE", "CASCADE", Arrays.asList("id_activity_progress"), Arrays.asList("id_activity")));
        progressForeignKeys.add(new ForeignKey("language_learning", "CASCADE", "CASCADE", Arrays.asList("code_language_learning_progress"), Arrays.asList("code_language_learning")));
        HashSet<Index> progressIndices = new HashSet<>(0);
        TableInfo progressExpected = new TableInfo("progress", progressColumns, progressForeignKeys, progressIndices);
        TableInfo progressFound = TableInfo.read(connection, "progress");
        if (!progressExpected.equals(progressFound)) {
            return new ValidationResult(false, "progress(com.prisavan.learnarabic.Database.Models.Progress).\n Expected:\n" + progressExpected + "\n Found:\n" + progressFound);
        }
        // progress_details rows belong to one progress row each and are removed with it by the
        // cascade.
        HashMap<String, ColumnInfo> progressDetailsColumns = new HashMap<>(5);
        progressDetailsColumns.put("id_progress_details", new ColumnInfo(1, 1, "id_progress_details", "INTEGER", null, true));
        progressDetailsColumns.put("id_progress_progress_details", new ColumnInfo(0, 1, "id_progress_progress_details", "INTEGER", null, true));
        progressDetailsColumns.put("index_progress_details", new ColumnInfo(0, 1, "index_progress_details", "INTEGER", null, true));
        progressDetailsColumns.put("status", new ColumnInfo(0, 1, "status", "INTEGER", "0", true));
        progressDetailsColumns.put("date_time", new ColumnInfo(0, 1, "date_time", "TEXT", null, true));
        HashSet<ForeignKey> progressDetailsForeignKeys = new HashSet<>(1);
        progressDetailsForeignKeys.add(new ForeignKey("progress", "CASCADE", "CASCADE", Arrays.asList("id_progress_progress_details"), Arrays.asList("id_progress")));
        HashSet<Index> progressDetailsIndices = new HashSet<>(0);
        TableInfo progressDetailsExpected = new TableInfo("progress_details", progressDetailsColumns, progressDetailsForeignKeys, progressDetailsIndices);
        TableInfo progressDetailsFound = TableInfo.read(connection, "progress_details");
        if (!progressDetailsExpected.equals(progressDetailsFound)) {
            return new ValidationResult(false, "progress_details(com.prisavan.learnarabic.Database.Models.Progress_Details).\n Expected:\n" + progressDetailsExpected + "\n Found:\n" + progressDetailsFound);
        }
        // activity_entry records an activity, a learning language and a profile, each as a CASCADE
        // foreign key, together with a TEXT timestamp.
        HashMap<String, ColumnInfo> activityEntryColumns = new HashMap<>(5);
        activityEntryColumns.put("id_activity_entry", new ColumnInfo(1, 1, "id_activity_entry", "INTEGER", null, true));
        activityEntryColumns.put("id_activity_activity_entry", new ColumnInfo(0, 1, "id_activity_activity_entry", "INTEGER", null, true));
        activityEntryColumns.put("code_language_learning_activity_entry", new ColumnInfo(0, 1, "code_language_learning_activity_entry", "TEXT", null, true));
        activityEntryColumns.put("id_profile_entry", new ColumnInfo(0, 1, "id_profile_entry", "INTEGER", null, true));
        activityEntryColumns.put("date_time_activity_entry", new ColumnInfo(0, 1, "date_time_activity_entry", "TEXT", null, true));
        HashSet<ForeignKey> activityEntryForeignKeys = new HashSet<>(3);
        activityEntryForeignKeys.add(new ForeignKey("activity", "CASCADE", "CASCADE", Arrays.asList("id_activity_activity_entry"), Arrays.asList("id_activity")));
        activityEntryForeignKeys.add(new ForeignKey("language_learning", "CASCADE", "CASCADE", Arrays.asList("code_language_learning_activity_entry"), Arrays.asList("code_language_learning")));
        activityEntryForeignKeys.add(new ForeignKey("profile", "CASCADE", "CASCADE", Arrays.asList("id_profile_entry"), Arrays.asList("id_profile")));
        HashSet<Index> activityEntryIndices = new HashSet<>(0);
        TableInfo activityEntryExpected = new TableInfo("activity_entry", activityEntryColumns, activityEntryForeignKeys, activityEntryIndices);
        TableInfo activityEntryFound = TableInfo.read(connection, "activity_entry");
        if (!activityEntryExpected.equals(activityEntryFound)) {
            return new ValidationResult(false, "activity_entry(com.prisavan.learnarabic.Database.Models.Activity_Entry).\n Expected:\n" + activityEntryExpected + "\n Found:\n" + activityEntryFound);
        }
        // section is the only app table referenced by activity and section_name that has no
        // foreign keys of its own.
        HashMap<String, ColumnInfo> sectionColumns = new HashMap<>(5);
        sectionColumns.put("id_section", new ColumnInfo(1, 1, "id_section", "INTEGER", null, true));
        sectionColumns.put("name_section", new ColumnInfo(0, 1, "name_section", "TEXT", null, true));
        sectionColumns.put("index_show_section", new ColumnInfo(0, 1, "index_show_section", "INTEGER", "0", true));
        sectionColumns.put("visibility_status", new ColumnInfo(0, 1, "visibility_status", "INTEGER", "0", true));
        // photo_path is the one app column expected without NOT NULL (last argument false). This
        // matches the bare `photo_path` TEXT in the section DDL, and changing only one of the two
        // fails validation.
        sectionColumns.put("photo_path", new ColumnInfo(0, 1, "photo_path", "TEXT", null, false));
        HashSet<ForeignKey> sectionForeignKeys = new HashSet<>(0);
        HashSet<Index> sectionIndices = new HashSet<>(0);
        TableInfo sectionExpected = new TableInfo("section", sectionColumns, sectionForeignKeys, sectionIndices);
        TableInfo sectionFound = TableInfo.read(connection, "section");
        if (!sectionExpected.equals(sectionFound)) {
            return new ValidationResult(false, "section(com.prisavan.learnarabic.Database.Models.Section).\n Expected:\n" + sectionExpected + "\n Found:\n" + sectionFound);
        }
        // ranking points at progress through id_progress_progress. Its date_time and status
        // columns share names with those in progress_details, but the two tables are checked
        // separately.
        HashMap<String, ColumnInfo> rankingColumns = new HashMap<>(6);
        rankingColumns.put("id_ranking", new ColumnInfo(1, 1, "id_ranking", "INTEGER", null, true));
        rankingColumns.put("id_progress_progress", new ColumnInfo(0, 1, "id_progress_progress", "INTEGER", null, true));
        rankingColumns.put("ranking_percent", new ColumnInfo(0, 1, "ranking_percent", "REAL", "0", true));
        rankingColumns.put("learning_index", new ColumnInfo(0, 1, "learning_index", "INTEGER", "0", true));
        rankingColumns.put("date_time", new ColumnInfo(0, 1, "date_time", "TEXT", null, true));
        rankingColumns.put("status", new ColumnInfo(0, 1, "status", "INTEGER", "0", true));
        HashSet<ForeignKey> rankingForeignKeys = new HashSet<>(1);
        rankingForeignKeys.add(new ForeignKey("progress", "CASCADE", "CASCADE", Arrays.asList("id_progress_progress"), Arrays.asList("id_progress")));
        HashSet<Index> rankingIndices = new HashSet<>(0);
        TableInfo rankingExpected = new TableInfo("ranking", rankingColumns, rankingForeignKeys, rankingIndices);
        TableInfo rankingFound = TableInfo.read(connection, "ranking");
        if (!rankingExpected.equals(rankingFound)) {
            return new ValidationResult(false, "ranking(com.prisavan.learnarabic.Database.Models.Ranking).\n Expected:\n" + rankingExpected + "\n Found:\n" + rankingFound);
        }
        // section_name holds one name per section per display language. section_view left-joins it
        // to section.
        HashMap<String, ColumnInfo> sectionNameColumns = new HashMap<>(4);
        sectionNameColumns.put("id_section_name", new ColumnInfo(1, 1, "id_section_name", "INTEGER", null, true));
        sectionNameColumns.put("id_section_section_name", new ColumnInfo(0, 1, "id_section_section_name", "INTEGER", null, true));
        sectionNameColumns.put("code_language_display_section_name", new ColumnInfo(0, 1, "code_language_display_section_name", "TEXT", null, true));
        sectionNameColumns.put("name_section_name", new ColumnInfo(0, 1, "name_section_name", "TEXT", null, true));
        HashSet<ForeignKey> sectionNameForeignKeys = new HashSet<>(2);
        sectionNameForeignKeys.add(new ForeignKey("section", "CASCADE", "CASCADE", Arrays.asList("id_section_section_name"), Arrays.asList("id_section")));
        sectionNameForeignKeys.add(new ForeignKey("language_display", "CASCADE", "CASCADE", Arrays.asList("code_language_display_section_name"), Arrays.asList("code_language_display")));
        HashSet<Index> sectionNameIndices = new HashSet<>(0);
        TableInfo sectionNameExpected = new TableInfo("section_name", sectionNameColumns, sectionNameForeignKeys, sectionNameIndices);
        TableInfo sectionNameFound = TableInfo.read(connection, "section_name");
        if (!sectionNameExpected.equals(sectionNameFound)) {
            return new ValidationResult(false, "section_name(com.prisavan.learnarabic.Database.Models.Section_Name).\n Expected:\n" + sectionNameExpected + "\n Found:\n" + sectionNameFound);
        }
        // progress_details_save repeats the five progress_details columns under the same names and
        // the same progress foreign key, and adds path_photo and is_new_same_photo.
        HashMap<String, ColumnInfo> progressDetailsSaveColumns = new HashMap<>(7);
        progressDetailsSaveColumns.put("id_progress_details", new ColumnInfo(1, 1, "id_progress_details", "INTEGER", null, true));
        progressDetailsSaveColumns.put("id_progress_progress_details", new ColumnInfo(0, 1, "id_progress_progress_details", "INTEGER", null, true));
        progressDetailsSaveColumns.put("index_progress_details", new ColumnInfo(0, 1, "index_progress_details", "INTEGER", null, true));
        progressDetailsSaveColumns.put("status", new ColumnInfo(0, 1, "status", "INTEGER", "0", true));
        progressDetailsSaveColumns.put("date_time", new ColumnInfo(0, 1, "date_time", "TEXT", null, true));
        progressDetailsSaveColumns.put("path_photo", new ColumnInfo(0, 1, "path_photo", "TEXT", null, true));
        progressDetailsSaveColumns.put("is_new_same_photo", new ColumnInfo(0, 1, "is_new_same_photo", "INTEGER", "0", true));
        HashSet<ForeignKey> progressDetailsSaveForeignKeys = new HashSet<>(1);
        progressDetailsSaveForeignKeys.add(new ForeignKey("progress", "CASCADE", "CASCADE", Arrays.asList("id_progress_progress_details"), Arrays.asList("id_progress")));
        HashSet<Index> progressDetailsSaveIndices = new HashSet<>(0);
        TableInfo progressDetailsSaveExpected = new TableInfo("progress_details_save", progressDetailsSaveColumns, progressDetailsSaveForeignKeys, progressDetailsSaveIndices);
        TableInfo progressDetailsSaveFound = TableInfo.read(connection, "progress_details_save");
        if (!progressDetailsSaveExpected.equals(progressDetailsSaveFound)) {
            return new ValidationResult(false, "progress_details_save(com.prisavan.learnarabic.Database.Models.Progress_Details_Save).\n Expected:\n" + progressDetailsSaveExpected + "\n Found:\n" + progressDetailsSaveFound);
        }
        // A view is expected as its full CREATE VIEW text, the same string createAllTables
        // executes, including its newline and spacing. Any edit to the view in one place must be
        // copied exactly to the other.
        ViewInfo sectionViewExpected = new ViewInfo("section_view", "CREATE VIEW `section_view` AS select section.id_section ,section.index_show_section ,section_name.name_section_name,section_name.code_language_display_section_name from section \nleft join section_name on section.id_section=section_name.id_section_section_name where visibility_status=0");
        ViewInfo sectionViewFound = ViewInfo.read(connection, "section_view");
        if (!sectionViewExpected.equals(sectionViewFound)) {
            return new ValidationResult(false, "section_view(com.prisavan.learnarabic.Database.Models.Section_View).\n Expected:\n" + sectionViewExpected + "\n Found:\n" + sectionViewFound);
        }
        // activity_progress_view lists each activity with visibility_status 0 beside the progress
        // of the profile in profile_using_app, in the language from that profile's settings. Its
        // CASE expressions replace missing progress values with defaults. The text here must stay
        // identical to the CREATE VIEW in createAllTables.
        ViewInfo activityProgressViewExpected = new ViewInfo("activity_progress_view", "CREATE VIEW `activity_progress_view` AS select activity.id_activity,\nactivity.id_section_activity,\nactivity.index_show_activity,\nactivity.index_all,\nactivity.name_activity,\nactivity.photo_path_activity,\nactivity.dir_activity,\nactivity.activity_type,\ncase when progress.last_index_use is null then 0 else progress.last_index_use end as last_index_use ,\n case when progress.id_progress is null then 0  else progress.id_progress end as id_progress  ,\ncase when  progress.code_language_learning_progress is null THEN profile_settings.code_language_learning_profile_settings else progress.code_language_learning_progress end as  code_language_learning_progress ,\ncase when  progress.id_profile_progress is null then profile_using_app.id_profile_profile_using_app else profile_using_app.id_profile_profile_using_app end as id_profile_progress  ,\ncase when progress.count_level_progress is null then 0 else progress.count_level_progress end as count_level_progress,\ncase when progress.number_stages_completed_progress is null then 0 else progress.number_stages_completed_progress end as number_stages_completed_progress,\ncase when progress.progress_percent_progress is null then 2 when progress.progress_percent_progress=0 then 2 else progress.progress_percent_progress end as progress_percent_progress,\ncase when progress.last_update_progress is null then 0 else progress.last_update_progress end as last_update_progress\nfrom activity\nleft join profile_using_app\nleft join profile_settings on profile_settings.id_profile_profile_settings=profile_using_app.id_profile_profile_using_app\nleft join progress on activity.id_activity=progress.id_activity_progress and progress.id_profile_progress=profile_using_app.id_profile_profile_using_app\n and progress.code_language_learning_progress=profile_settings.code_language_learning_profile_settings\n where activity.visibility_status=0 order by   activity.index_show_activity asc");
        ViewInfo activityProgressViewFound = ViewInfo.read(connection, "activity_progress_view");
        if (!activityProgressViewExpected.equals(activityProgressViewFound)) {
            return new ValidationResult(false, "activity_progress_view(com.prisavan.learnarabic.Database.Models.Activity_Progress_View).\n Expected:\n" + activityProgressViewExpected + "\n Found:\n" + activityProgressViewFound);
        }
        // Reached only when all sixteen tables and both views matched. A null message goes with a
        // successful result.
        return new ValidationResult(true, null);
    }

    @Override
    public final void onOpen(DatabaseConnection connection) {
        int n = this.variant;
        DatabaseBase database = this.database;
        switch (n) {
            case 0: {
                ((Data_Base_Impl) database).connection = connection;
                connection.db.execSQL("PRAGMA foreign_keys = ON");
                ((Data_Base_Impl) database).onConnectionOpened(connection);
                List list = ((Data_Base_Impl) database).callbacks;
                if (list != null) {
                    for (DatabaseCallback callback : (List<DatabaseCallback>) list) {
                        // getClass on each element throws NullPointerException for a null entry.
                        // The onOpen call that follows is static and receives only the connection,
                        // so it is made once per list element whatever that element is.
                        callback.getClass();
                        DatabaseCallback.onOpen(connection);
                    }
                }
                return;
            }
            default: {
                // Here database is used without a cast, so any DatabaseBase works with a nonzero
                // variant.
                database.connection = connection;
                connection.db.execSQL("PRAGMA foreign_keys = ON");
                database.onConnectionOpened(connection);
                List list = database.callbacks;
                if (list != null) {
                    // size is read once before the loop, but each element is fetched again through
                    // database.callbacks. If that list shrinks during the loop, get(i) throws
                    // IndexOutOfBoundsException.
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ((DatabaseCallback) database.callbacks.get(i)).getClass();
                        DatabaseCallback.onOpen(connection);
                    }
                }
                return;
            }
        }
    }

    /**
     * Runs before a migration. Both variants make the same single call. DBUtil.dropFtsSyncTriggers
     * removes the triggers Room uses to keep FTS tables in sync, so a migration starts without
     * them. createAllTables declares no FTS table in either schema.
     */
    @Override
    public final void onPreMigrate(DatabaseConnection connection) throws IOException {
        int n = this.variant;
        switch (n) {
            case 0: {
                DBUtil.dropFtsSyncTriggers(connection.db);
                return;
            }
            default: {
                DBUtil.dropFtsSyncTriggers(connection.db);
                return;
            }
        }
    }

    /**
     * For variant 0 this hands off to validateSchema. Every other variant checks the seven
     * androidx.work tables inline with the same expected-versus-found steps and returns on the
     * first mismatch, in the order Dependency, WorkSpec, WorkTag, SystemIdInfo, WorkName,
     * WorkProgress, Preference.
     */
    @Override
    public final ValidationResult onValidateSchema(DatabaseConnection connection) throws IOException {
        int n = this.variant;
        switch (n) {
            case 0:
                return this.validateSchema(connection);
            default: {
                // Dependency has a composite primary key, so its columns carry key positions 1 and
                // 2, matching PRIMARY KEY(`work_spec_id`, `prerequisite_id`) in the DDL.
                HashMap<String, ColumnInfo> dependencyColumns = new HashMap<>(2);
                dependencyColumns.put("work_spec_id", new ColumnInfo(1, 1, "work_spec_id", "TEXT", null, true));
                dependencyColumns.put("prerequisite_id", new ColumnInfo(2, 1, "prerequisite_id", "TEXT", null, true));
                HashSet<ForeignKey> dependencyForeignKeys = new HashSet<>(2);
                // Both columns reference WorkSpec.id with CASCADE, so deleting a WorkSpec row
                // removes every Dependency row in which it appears on either side.
                dependencyForeignKeys.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                dependencyForeignKeys.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("prerequisite_id"), Arrays.asList("id")));
                HashSet<Index> dependencyIndices = new HashSet<>(2);
                // Indices are expected by name and column list, and both must match the CREATE
                // INDEX statements in createAllTables.
                dependencyIndices.add(new Index("index_Dependency_work_spec_id", Arrays.asList("work_spec_id")));
                dependencyIndices.add(new Index("index_Dependency_prerequisite_id", Arrays.asList("prerequisite_id")));
                TableInfo dependencyExpected = new TableInfo("Dependency", dependencyColumns, dependencyForeignKeys, dependencyIndices);
                TableInfo dependencyFound = TableInfo.read(connection, "Dependency");
                if (!dependencyExpected.equals(dependencyFound)) return new ValidationResult(false, "Dependency(androidx.work.impl.model.Dependency).\n Expected:\n" + dependencyExpected + "\n Found:\n" + dependencyFound);
                // WorkSpec has twenty-five columns. Exactly three are expected to be nullable:
                // input_merger_class_name, required_network_type and content_uri_triggers. All
                // others must be NOT NULL in the live table.
                HashMap<String, ColumnInfo> workSpecColumns = new HashMap<>(25);
                workSpecColumns.put("id", new ColumnInfo(1, 1, "id", "TEXT", null, true));
                workSpecColumns.put("state", new ColumnInfo(0, 1, "state", "INTEGER", null, true));
                workSpecColumns.put("worker_class_name", new ColumnInfo(0, 1, "worker_class_name", "TEXT", null, true));
                workSpecColumns.put("input_merger_class_name", new ColumnInfo(0, 1, "input_merger_class_name", "TEXT", null, false));
                workSpecColumns.put("input", new ColumnInfo(0, 1, "input", "BLOB", null, true));
                workSpecColumns.put("output", new ColumnInfo(0, 1, "output", "BLOB", null, true));
                workSpecColumns.put("initial_delay", new ColumnInfo(0, 1, "initial_delay", "INTEGER", null, true));
                workSpecColumns.put("interval_duration", new ColumnInfo(0, 1, "interval_duration", "INTEGER", null, true));
                workSpecColumns.put("flex_duration", new ColumnInfo(0, 1, "flex_duration", "INTEGER", null, true));
                workSpecColumns.put("run_attempt_count", new ColumnInfo(0, 1, "run_attempt_count", "INTEGER", null, true));
                workSpecColumns.put("backoff_policy", new ColumnInfo(0, 1, "backoff_policy", "INTEGER", null, true));
                workSpecColumns.put("backoff_delay_duration", new ColumnInfo(0, 1, "backoff_delay_duration", "INTEGER", null, true));
                workSpecColumns.put("period_start_time", new ColumnInfo(0, 1, "period_start_time", "INTEGER", null, true));
                workSpecColumns.put("minimum_retention_duration", new ColumnInfo(0, 1, "minimum_retention_duration", "INTEGER", null, true));
                workSpecColumns.put("schedule_requested_at", new ColumnInfo(0, 1, "schedule_requested_at", "INTEGER", null, true));
                workSpecColumns.put("run_in_foreground", new ColumnInfo(0, 1, "run_in_foreground", "INTEGER", null, true));
                workSpecColumns.put("out_of_quota_policy", new ColumnInfo(0, 1, "out_of_quota_policy", "INTEGER", null, true));
                workSpecColumns.put("required_network_type", new ColumnInfo(0, 1, "required_network_type", "INTEGER", null, false));
                workSpecColumns.put("requires_charging", new ColumnInfo(0, 1, "requires_charging", "INTEGER", null, true));
                workSpecColumns.put("requires_device_idle", new ColumnInfo(0, 1, "requires_device_idle", "INTEGER", null, true));
                workSpecColumns.put("requires_battery_not_low", new ColumnInfo(0, 1, "requires_battery_not_low", "INTEGER", null, true));
                workSpecColumns.put("requires_storage_not_low", new ColumnInfo(0, 1, "requires_storage_not_low", "INTEGER", null, true));
                workSpecColumns.put("trigger_content_update_delay", new ColumnInfo(0, 1, "trigger_content_update_delay", "INTEGER", null, true));
                workSpecColumns.put("trigger_max_content_delay", new ColumnInfo(0, 1, "trigger_max_content_delay", "INTEGER", null, true));
                workSpecColumns.put("content_uri_triggers", new ColumnInfo(0, 1, "content_uri_triggers", "BLOB", null, false));
                HashSet<ForeignKey> workSpecForeignKeys = new HashSet<>(0);
                // The two WorkSpec indices cover schedule_requested_at and period_start_time, one
                // column each.
                HashSet<Index> workSpecIndices = new HashSet<>(2);
                workSpecIndices.add(new Index("index_WorkSpec_schedule_requested_at", Arrays.asList("schedule_requested_at")));
                workSpecIndices.add(new Index("index_WorkSpec_period_start_time", Arrays.asList("period_start_time")));
                TableInfo workSpecExpected = new TableInfo("WorkSpec", workSpecColumns, workSpecForeignKeys, workSpecIndices);
                TableInfo workSpecFound = TableInfo.read(connection, "WorkSpec");
                if (!workSpecExpected.equals(workSpecFound)) return new ValidationResult(false, "WorkSpec(androidx.work.impl.model.WorkSpec).\n Expected:\n" + workSpecExpected + "\n Found:\n" + workSpecFound);
                HashMap<String, ColumnInfo> workTagColumns = new HashMap<>(2);
                // WorkTag is keyed by the pair (tag, work_spec_id), so one work spec can carry
                // many tags but not the same tag twice.
                workTagColumns.put("tag", new ColumnInfo(1, 1, "tag", "TEXT", null, true));
                workTagColumns.put("work_spec_id", new ColumnInfo(2, 1, "work_spec_id", "TEXT", null, true));
                HashSet<ForeignKey> workTagForeignKeys = new HashSet<>(1);
                workTagForeignKeys.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                HashSet<Index> workTagIndices = new HashSet<>(1);
                workTagIndices.add(new Index("index_WorkTag_work_spec_id", Arrays.asList("work_spec_id")));
                TableInfo workTagExpected = new TableInfo("WorkTag", workTagColumns, workTagForeignKeys, workTagIndices);
                TableInfo workTagFound = TableInfo.read(connection, "WorkTag");
                if (!workTagExpected.equals(workTagFound)) return new ValidationResult(false, "WorkTag(androidx.work.impl.model.WorkTag).\n Expected:\n" + workTagExpected + "\n Found:\n" + workTagFound);
                HashMap<String, ColumnInfo> systemIdInfoColumns = new HashMap<>(2);
                // SystemIdInfo is keyed by work_spec_id alone, so each work spec has at most one
                // system_id row.
                systemIdInfoColumns.put("work_spec_id", new ColumnInfo(1, 1, "work_spec_id", "TEXT", null, true));
                systemIdInfoColumns.put("system_id", new ColumnInfo(0, 1, "system_id", "INTEGER", null, true));
                HashSet<ForeignKey> systemIdInfoForeignKeys = new HashSet<>(1);
                systemIdInfoForeignKeys.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                HashSet<Index> systemIdInfoIndices = new HashSet<>(0);
                TableInfo systemIdInfoExpected = new TableInfo("SystemIdInfo", systemIdInfoColumns, systemIdInfoForeignKeys, systemIdInfoIndices);
                TableInfo systemIdInfoFound = TableInfo.read(connection, "SystemIdInfo");
                if (!systemIdInfoExpected.equals(systemIdInfoFound)) return new ValidationResult(false, "SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n Expected:\n" + systemIdInfoExpected + "\n Found:\n" + systemIdInfoFound);
                HashMap<String, ColumnInfo> workNameColumns = new HashMap<>(2);
                // WorkName is keyed by (name, work_spec_id) and has an index on work_spec_id, like
                // WorkTag.
                workNameColumns.put("name", new ColumnInfo(1, 1, "name", "TEXT", null, true));
                workNameColumns.put("work_spec_id", new ColumnInfo(2, 1, "work_spec_id", "TEXT", null, true));
                HashSet<ForeignKey> workNameForeignKeys = new HashSet<>(1);
                workNameForeignKeys.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                HashSet<Index> workNameIndices = new HashSet<>(1);
                workNameIndices.add(new Index("index_WorkName_work_spec_id", Arrays.asList("work_spec_id")));
                TableInfo workNameExpected = new TableInfo("WorkName", workNameColumns, workNameForeignKeys, workNameIndices);
                TableInfo workNameFound = TableInfo.read(connection, "WorkName");
                if (!workNameExpected.equals(workNameFound)) return new ValidationResult(false, "WorkName(androidx.work.impl.model.WorkName).\n Expected:\n" + workNameExpected + "\n Found:\n" + workNameFound);
                HashMap<String, ColumnInfo> workProgressColumns = new HashMap<>(2);
                // WorkProgress holds one BLOB per work spec, keyed by work_spec_id.
                workProgressColumns.put("work_spec_id", new ColumnInfo(1, 1, "work_spec_id", "TEXT", null, true));
                workProgressColumns.put("progress", new ColumnInfo(0, 1, "progress", "BLOB", null, true));
                HashSet<ForeignKey> workProgressForeignKeys = new HashSet<>(1);
                workProgressForeignKeys.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                HashSet<Index> workProgressIndices = new HashSet<>(0);
                TableInfo workProgressExpected = new TableInfo("WorkProgress", workProgressColumns, workProgressForeignKeys, workProgressIndices);
                TableInfo workProgressFound = TableInfo.read(connection, "WorkProgress");
                if (!workProgressExpected.equals(workProgressFound)) return new ValidationResult(false, "WorkProgress(androidx.work.impl.model.WorkProgress).\n Expected:\n" + workProgressExpected + "\n Found:\n" + workProgressFound);
                HashMap<String, ColumnInfo> preferenceColumns = new HashMap<>(2);
                // Preference maps a TEXT key to an optional integer. long_value is the only column
                // in this table that may be null.
                preferenceColumns.put("key", new ColumnInfo(1, 1, "key", "TEXT", null, true));
                preferenceColumns.put("long_value", new ColumnInfo(0, 1, "long_value", "INTEGER", null, false));
                HashSet<ForeignKey> preferenceForeignKeys = new HashSet<>(0);
                HashSet<Index> preferenceIndices = new HashSet<>(0);
                TableInfo preferenceExpected = new TableInfo("Preference", preferenceColumns, preferenceForeignKeys, preferenceIndices);
                TableInfo preferenceFound = TableInfo.read(connection, "Preference");
                if (!preferenceExpected.equals(preferenceFound)) return new ValidationResult(false, "Preference(androidx.work.impl.model.Preference).\n Expected:\n" + preferenceExpected + "\n Found:\n" + preferenceFound);
                // Reached only after all seven androidx.work tables matched.
                return new ValidationResult(true, null);
            }
        }
    }

    /**
     * Every table and index uses IF NOT EXISTS, so running this over existing objects leaves them
     * and their rows untouched. The two CREATE VIEW statements have no such guard, so variant 0
     * must run this on a database that does not yet have those views. Tables are created in list
     * order even where a child comes before its parent (activity before section). SQLite accepts
     * such a forward reference and checks it only when rows are written.
     */
    @Override
    public final void createAllTables(DatabaseConnection connection) {
        switch (this.variant) {
            case 0: {
                SupportSQLiteDatabase sQLiteDatabase = connection.db;
                // AUTOINCREMENT on the integer keys keeps SQLite from handing out the id of a
                // deleted row again. The DDL is the source of truth that the ColumnInfo,
                // ForeignKey and Index values in validateSchema must mirror.
                sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `activity` (`id_activity` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_section_activity` INTEGER NOT NULL, `photo_path_activity` TEXT NOT NULL, `name_activity` TEXT NOT NULL, `dir_activity` TEXT NOT NULL, `index_show_activity` INTEGER NOT NULL DEFAULT 0, `index_all` INTEGER NOT NULL DEFAULT 0, `visibility_status` INTEGER NOT NULL DEFAULT 0, `activity_type` INTEGER NOT NULL, FOREIGN KEY(`id_section_activity`) REFERENCES `section`(`id_section`) ON UPDATE CASCADE ON DELETE CASCADE )");
                sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `age` (`name_age` TEXT NOT NULL, PRIMARY KEY(`name_age`))");
                sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `character` (`id_character` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path_icon` TEXT NOT NULL)");
                sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `character_name` (`id_character_name` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_character_character_name` INTEGER NOT NULL, `character_name` TEXT NOT NULL, `code_language_display_character_name` TEXT NOT NULL, FOREIGN KEY(`id_character_character_name`) REFERENCES `character`(`id_character`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`code_language_display_character_name`) REFERENCES `language_display`(`code_language_display`) ON UPDATE CASCADE ON DELETE CASCADE )");
                sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `language_display` (`code_language_display` TEXT NOT NULL, `name_language_display` TEXT NOT NULL, PRIMARY KEY(`code_language_display`))");
                sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `language_learning` (`code_language_learning` TEXT NOT NULL, `name_language_learning` TEXT NOT NULL, PRIMARY KEY(`code_language_learning`))");
                sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `profile` (`id_profile` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nick_name` TEXT NOT NULL, `id_character_profile` INTEGER NOT NULL, FOREIGN KEY(`id_character_profile`) REFERENCES `character`(`id_character`) ON UPDATE CASCADE ON DELETE CASCADE )");
                sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `profile_settings` (`id_profile_profile_settings` INTEGER NOT NULL, `code_language_learning_profile_settings` TEXT NOT NULL, `name_age_profile_settings` TEXT NOT NULL, PRIMARY KEY(`id_profile_profile_settings`), FOREIGN KEY(`id_profile_profile_settings`) REFERENCES `profile`(`id_profile`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`code_language_learning_profile_settings`) REFERENCES `language_learning`(`code_language_learning`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`name_age_profile_settings`) REFERENCES `age`(`name_age`) ON UPDATE CASCADE ON DELETE CASCADE )");
                sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `profile_using_app` (`id_profile_using_app_pk` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_profile_profile_using_app` INTEGER NOT NULL, FOREIGN KEY(`id_profile_profile_using_app`) REFERENCES `profile`(`id_profile`) ON UPDATE CASCADE ON DELETE CASCADE )");
                sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `progress` (`id_progress` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_profile_progress` INTEGER NOT NULL, `id_activity_progress` INTEGER NOT NULL, `progress_percent_progress` REAL NOT NULL DEFAULT 0, `count_level_progress` INTEGER NOT NULL, `number_stages_completed_progress` INTEGER NOT NULL DEFAULT 0, `code_language_learning_progress` TEXT NOT NULL, `last_update_progress` TEXT NOT NULL, `entry_count_progress` INTEGER NOT NULL DEFAULT 0, `is_show_help` INTEGER NOT NULL DEFAULT 0, `last_index_use` INTEGER NOT NULL DEFAULT 0, FOREIGN KEY(`id_profile_progress`) REFERENCES `profile`(`id_profile`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`id_activity_progress`) REFERENCES `activity`(`id_activity`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`code_language_learning_progress`) REFERENCES `language_learning`(`code_language_learning`) ON UPDATE CASCADE ON DELETE CASCADE )");
                sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `progress_details` (`id_progress_details` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_progress_progress_details` INTEGER NOT NULL, `index_progress_details` INTEGER NOT NULL, `status` INTEGER NOT NULL DEFAULT 0, `date_time` TEXT NOT NULL, FOREIGN KEY(`id_progress_progress_details`) REFERENCES `progress`(`id_progress`) ON UPDATE CASCADE ON DELETE CASCADE )");
                sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `activity_entry` (`id_activity_entry` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_activity_activity_entry` INTEGER NOT NULL, `code_language_learning_activity_entry` TEXT NOT NULL, `id_profile_entry` INTEGER NOT NULL, `date_time_activity_entry` TEXT NOT NULL, FOREIGN KEY(`id_activity_activity_entry`) REFERENCES `activity`(`id_activity`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`code_language_learning_activity_entry`) REFERENCES `language_learning`(`code_language_learning`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`id_profile_entry`) REFERENCES `profile`(`id_profile`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // photo_path is declared without NOT NULL, the counterpart of the false flag
                // expected for it in validateSchema.
                sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `section` (`id_section` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name_section` TEXT NOT NULL, `index_show_section` INTEGER NOT NULL DEFAULT 0, `visibility_status` INTEGER NOT NULL DEFAULT 0, `photo_path` TEXT)");
                sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `ranking` (`id_ranking` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_progress_progress` INTEGER NOT NULL, `ranking_percent` REAL NOT NULL DEFAULT 0, `learning_index` INTEGER NOT NULL DEFAULT 0, `date_time` TEXT NOT NULL, `status` INTEGER NOT NULL DEFAULT 0, FOREIGN KEY(`id_progress_progress`) REFERENCES `progress`(`id_progress`) ON UPDATE CASCADE ON DELETE CASCADE )");
                sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `section_name` (`id_section_name` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_section_section_name` INTEGER NOT NULL, `code_language_display_section_name` TEXT NOT NULL, `name_section_name` TEXT NOT NULL, FOREIGN KEY(`id_section_section_name`) REFERENCES `section`(`id_section`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`code_language_display_section_name`) REFERENCES `language_display`(`code_language_display`) ON UPDATE CASCADE ON DELETE CASCADE )");
                sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `progress_details_save` (`id_progress_details` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_progress_progress_details` INTEGER NOT NULL, `index_progress_details` INTEGER NOT NULL, `status` INTEGER NOT NULL DEFAULT 0, `date_time` TEXT NOT NULL, `path_photo` TEXT NOT NULL, `is_new_same_photo` INTEGER NOT NULL DEFAULT 0, FOREIGN KEY(`id_progress_progress_details`) REFERENCES `progress`(`id_progress`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // section_view gives one row per visible section (visibility_status 0) for each
                // matching section_name row. If a section has no names, it gives one row with null
                // name columns. visibility_status needs no table prefix because only section has
                // that column.
                sQLiteDatabase.execSQL("CREATE VIEW `section_view` AS select section.id_section ,section.index_show_section ,section_name.name_section_name,section_name.code_language_display_section_name from section \nleft join section_name on section.id_section=section_name.id_section_section_name where visibility_status=0");
                // Example with one profile_using_app row for profile 3, whose settings name
                // language L, and a visible activity 7 with no progress row for (7, 3, L). The row
                // shows id_progress 0, last_index_use 0, count_level_progress 0,
                // number_stages_completed_progress 0, last_update_progress 0,
                // progress_percent_progress 2, language L and profile 3. A matching progress row
                // with percent 0 still shows 2, while one with 0.5 shows 0.5. profile_using_app is
                // joined without ON, so two rows there give two rows per activity.
                sQLiteDatabase.execSQL("CREATE VIEW `activity_progress_view` AS select activity.id_activity,\nactivity.id_section_activity,\nactivity.index_show_activity,\nactivity.index_all,\nactivity.name_activity,\nactivity.photo_path_activity,\nactivity.dir_activity,\nactivity.activity_type,\ncase when progress.last_index_use is null then 0 else progress.last_index_use end as last_index_use ,\n case when progress.id_progress is null then 0  else progress.id_progress end as id_progress  ,\ncase when  progress.code_language_learning_progress is null THEN profile_settings.code_language_learning_profile_settings else progress.code_language_learning_progress end as  code_language_learning_progress ,\ncase when  progress.id_profile_progress is null then profile_using_app.id_profile_profile_using_app else profile_using_app.id_profile_profile_using_app end as id_profile_progress  ,\ncase when progress.count_level_progress is null then 0 else progress.count_level_progress end as count_level_progress,\ncase when progress.number_stages_completed_progress is null then 0 else progress.number_stages_completed_progress end as number_stages_completed_progress,\ncase when progress.progress_percent_progress is null then 2 when progress.progress_percent_progress=0 then 2 else progress.progress_percent_progress end as progress_percent_progress,\ncase when progress.last_update_progress is null then 0 else progress.last_update_progress end as last_update_progress\nfrom activity\nleft join profile_using_app\nleft join profile_settings on profile_settings.id_profile_profile_settings=profile_using_app.id_profile_profile_using_app\nleft join progress on activity.id_activity=progress.id_activity_progress and progress.id_profile_progress=profile_using_app.id_profile_profile_using_app\n and progress.code_language_learning_progress=profile_settings.code_language_learning_profile_settings\n where activity.visibility_status=0 order by   activity.index_show_activity asc");
                // room_master_table holds the identity hash of the schema, in the row with id 42.
                sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the primary key id rewrites row 42 on each run instead of
                // adding a second row. The hash text is specific to this schema and differs from
                // the one written by the other variant.
                sQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a3fc4649ede9166fed8350f6115cbd28')");
                return;
            }
            default: {
                SupportSQLiteDatabase sQLiteDatabase2 = connection.db;
                // Dependency is created before WorkSpec, which it references. As with the app
                // tables, SQLite accepts this and checks the reference only when rows are written.
                sQLiteDatabase2.execSQL("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // Each index is created right after its table, and IF NOT EXISTS lets this run
                // again without error.
                sQLiteDatabase2.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)");
                sQLiteDatabase2.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)");
                sQLiteDatabase2.execSQL("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))");
                sQLiteDatabase2.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)");
                sQLiteDatabase2.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)");
                sQLiteDatabase2.execSQL("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                sQLiteDatabase2.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)");
                sQLiteDatabase2.execSQL("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                sQLiteDatabase2.execSQL("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                sQLiteDatabase2.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)");
                sQLiteDatabase2.execSQL("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                sQLiteDatabase2.execSQL("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
                // The same room_master_table steps as in variant 0, but with the hash of the
                // androidx.work schema.
                sQLiteDatabase2.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                sQLiteDatabase2.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
                return;
            }
        }
    }

    /**
     * Drops every table of the chosen schema, and for variant 0 also both views, each with IF
     * EXISTS so that a missing object is skipped rather than raising an error. Then it walks the
     * callback list. room_master_table is not in either list of drops.
     */
    @Override
    public final void dropAllTables(DatabaseConnection connection) {
        int n = this.variant;
        DatabaseBase database = this.database;
        switch (n) {
            case 0: {
                SupportSQLiteDatabase sQLiteDatabase = connection.db;
                sQLiteDatabase.execSQL("DROP TABLE IF EXISTS `activity`");
                sQLiteDatabase.execSQL("DROP TABLE IF EXISTS `age`");
                sQLiteDatabase.execSQL("DROP TABLE IF EXISTS `character`");
                sQLiteDatabase.execSQL("DROP TABLE IF EXISTS `character_name`");
                sQLiteDatabase.execSQL("DROP TABLE IF EXISTS `language_display`");
                sQLiteDatabase.execSQL("DROP TABLE IF EXISTS `language_learning`");
                sQLiteDatabase.execSQL("DROP TABLE IF EXISTS `profile`");
                sQLiteDatabase.execSQL("DROP TABLE IF EXISTS `profile_settings`");
                sQLiteDatabase.execSQL("DROP TABLE IF EXISTS `profile_using_app`");
                sQLiteDatabase.execSQL("DROP TABLE IF EXISTS `progress`");
                sQLiteDatabase.execSQL("DROP TABLE IF EXISTS `progress_details`");
                sQLiteDatabase.execSQL("DROP TABLE IF EXISTS `activity_entry`");
                sQLiteDatabase.execSQL("DROP TABLE IF EXISTS `section`");
                sQLiteDatabase.execSQL("DROP TABLE IF EXISTS `ranking`");
                sQLiteDatabase.execSQL("DROP TABLE IF EXISTS `section_name`");
                sQLiteDatabase.execSQL("DROP TABLE IF EXISTS `progress_details_save`");
                sQLiteDatabase.execSQL("DROP VIEW IF EXISTS `section_view`");
                sQLiteDatabase.execSQL("DROP VIEW IF EXISTS `activity_progress_view`");
                // For variant 0 the list is read through a cast to Data_Base_Impl, so a database
                // of any other type throws ClassCastException here, after all the drops have
                // already run.
                List list = ((Data_Base_Impl) database).callbacks;
                if (list != null) {
                    for (DatabaseCallback callback : (List<DatabaseCallback>) list) {
                        // Each callback is reached only through getClass, which throws
                        // NullPointerException on a null entry. No callback method is called in
                        // this loop.
                        callback.getClass();
                    }
                }
                return;
            }
            default: {
                SupportSQLiteDatabase sQLiteDatabase2 = connection.db;
                sQLiteDatabase2.execSQL("DROP TABLE IF EXISTS `Dependency`");
                sQLiteDatabase2.execSQL("DROP TABLE IF EXISTS `WorkSpec`");
                sQLiteDatabase2.execSQL("DROP TABLE IF EXISTS `WorkTag`");
                sQLiteDatabase2.execSQL("DROP TABLE IF EXISTS `SystemIdInfo`");
                sQLiteDatabase2.execSQL("DROP TABLE IF EXISTS `WorkName`");
                sQLiteDatabase2.execSQL("DROP TABLE IF EXISTS `WorkProgress`");
                sQLiteDatabase2.execSQL("DROP TABLE IF EXISTS `Preference`");
                // No cast in this branch, so any DatabaseBase is accepted. The loop reads size
                // once and fetches each element again through workDatabase.callbacks, so a list
                // that shrinks meanwhile makes get(i) throw IndexOutOfBoundsException.
                DatabaseBase workDatabase = database;
                List list = workDatabase.callbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ((DatabaseCallback) workDatabase.callbacks.get(i)).getClass();
                    }
                }
                return;
            }
        }
    }

    /**
     * Runs after a migration. No SQL runs and the connection argument is not read. Both branches
     * only walk the callback list, in the same two styles as dropAllTables.
     */
    @Override
    public final void onPostMigrate(DatabaseConnection connection) {
        int n = this.variant;
        DatabaseBase database = this.database;
        switch (n) {
            case 0: {
                // The cast to Data_Base_Impl throws ClassCastException when variant 0 was paired
                // with another database type.
                List list = ((Data_Base_Impl) database).callbacks;
                if (list != null) {
                    for (DatabaseCallback callback : (List<DatabaseCallback>) list) {
                        // getClass throws NullPointerException on a null entry, and no callback
                        // method is called.
                        callback.getClass();
                    }
                }
                return;
            }
            default: {
                DatabaseBase workDatabase = database;
                List list = workDatabase.callbacks;
                if (list != null) {
                    int size = list.size();
                    // size is read once and each element is fetched again from
                    // workDatabase.callbacks, so the list must keep its length while this loop
                    // runs.
                    for (int i = 0; i < size; i++) {
                        ((DatabaseCallback) workDatabase.callbacks.get(i)).getClass();
                    }
                }
                return;
            }
        }
    }
}
