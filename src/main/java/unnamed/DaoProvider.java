/*
 * Builds INSERT, UPDATE and DELETE text at run time from the Row that Row.of derives from an
 * entity, compiles it on the RoomDatabase, binds the row's values by position and runs it. Both
 * instance insert methods forward to the static insert with the held database, while update and
 * delete take their database as an argument. Each call compiles a fresh statement and closes it in
 * a finally block, whether execution succeeds or throws. One column order in Row drives both the
 * SQL text and the binding order, which keeps placeholders and values lined up.
 */
package unnamed;

import android.database.sqlite.SQLiteConstraintException;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Inserts entity rows into the app database. The entity's class picks the table (see
 * {@link Row#of(Object)}); every value is bound as a statement argument. An integer primary key of
 * 0 lets SQLite choose the id. The kind number is the DAO slot it was built for and does not change
 * what is written.
 */
public class DaoProvider {
    /**
     * Used by both instance insert methods; update and delete take their database as an argument
     * instead.
     */
    public final RoomDatabase database;
    public final int kind;

    public DaoProvider(RoomDatabase database, int kind) {
        this.database = database;
        this.kind = kind;
    }

    /**
     * The flag is ignored; this builds the same provider as the two-argument constructor.
     */
    public DaoProvider(RoomDatabase database, int kind, boolean flag) {
        this(database, kind);
    }

    /**
     * Inserts the row and returns its id, or -1 when it was not inserted (a row with the same key
     * exists, or a referenced row is missing).
     */
    public long insert(Object entity) {
        return insert(database, entity);
    }

    /**
     * Behaves exactly as insert; both names reach the static insert with the held database.
     */
    public long insertAndReturnId(Object entity) {
        return insert(database, entity);
    }

    static long insert(RoomDatabase database, Object entity) {
        Row row = Row.of(entity);
        // Table and column names come from the fixed strings in Row.of and are quoted with
        // backticks; only the values go through placeholders.
        StringBuilder sql = new StringBuilder("INSERT OR IGNORE INTO `").append(row.table).append("` (");
        StringBuilder marks = new StringBuilder();
        // Builds the column list and one placeholder per column side by side; three columns a, b,
        // c give (`a`,`b`,`c`) VALUES (?,?,?).
        for (int i = 0; i < row.columns.length; i++) {
            if (i > 0) {
                sql.append(',');
                marks.append(',');
            }
            sql.append('`').append(row.columns[i]).append('`');
            marks.append('?');
        }
        sql.append(") VALUES (").append(marks).append(')');
        // Works on a copy so that clearing the key below leaves the Row's own array as it was.
        Object[] values = row.values.clone();
        // An int key of 0 on an autoKey table is bound as NULL, so SQLite picks the next id. A
        // Long key of 0, a nonzero key, or any key on a table without autoKey is inserted as
        // given.
        if (row.autoKey && values[0] instanceof Integer && (Integer) values[0] == 0) {
            values[0] = null;
        }
        SupportSQLiteStatement statement = database.compileStatement(sql.toString());
        try {
            bind(statement, values, 1);
            // executeInsert answers the new row id; a row skipped by OR IGNORE is reported as -1,
            // not as an error.
            return statement.executeInsert();
        } catch (SQLiteConstraintException e) {
            return -1;
        } finally {
            close(statement);
        }
    }

    /** Writes every column of the row with the entity's key; returns the number of rows changed. */
    static int update(RoomDatabase database, Object entity) {
        Row row = Row.of(entity);
        StringBuilder sql = new StringBuilder("UPDATE `").append(row.table).append("` SET ");
        // Starts at 1 so the key column stays out of the SET list; with columns id, a, b the text
        // becomes SET `a` = ?,`b` = ? WHERE `id` = ?.
        for (int i = 1; i < row.columns.length; i++) {
            if (i > 1) {
                sql.append(',');
            }
            sql.append('`').append(row.columns[i]).append("` = ?");
        }
        sql.append(" WHERE `").append(row.columns[0]).append("` = ?");
        SupportSQLiteStatement statement = database.compileStatement(sql.toString());
        try {
            // Binds values 1 to n-1 to arguments 1 to n-1 and answers n, the index of the WHERE
            // placeholder, which takes the key next. With three columns that is a at 1, b at 2 and
            // the key at 3.
            int n = bind(statement, row.values, 1, 1, row.values.length);
            bindValue(statement, n, row.values[0]);
            // A key that matches no row answers 0 and raises no error.
            return statement.executeUpdateDelete();
        } finally {
            close(statement);
        }
    }

    /** Deletes the row with the entity's key; returns the number of rows deleted. */
    static int delete(RoomDatabase database, Object entity) {
        Row row = Row.of(entity);
        SupportSQLiteStatement statement = database.compileStatement("DELETE FROM `" + row.table + "` WHERE `" + row.columns[0] + "` = ?");
        try {
            // Only the key value is bound; the other values of the row play no part in a delete.
            bindValue(statement, 1, row.values[0]);
            return statement.executeUpdateDelete();
        } finally {
            close(statement);
        }
    }

    /**
     * Binds the whole array, starting with values[0] at argument index first.
     */
    private static int bind(SupportSQLiteStatement statement, Object[] values, int first) {
        return bind(statement, values, first, 0, values.length);
    }

    /** Binds values[from..to) from argument index first on; returns the next free index. */
    private static int bind(SupportSQLiteStatement statement, Object[] values, int first, int from, int to) {
        // SQLite argument indexes start at 1 while the array starts at 0, so index and i advance
        // separately.
        int index = first;
        for (int i = from; i < to; i++) {
            bindValue(statement, index++, values[i]);
        }
        return index;
    }

    private static void bindValue(SupportSQLiteStatement statement, int index, Object value) {
        // Chooses the binding by runtime type. Integer and Long bind as integers, Float and Double
        // as reals, and Boolean as 1 or 0. Anything else is bound by its toString text, so a Short
        // of 5 would be stored as the text "5".
        if (value == null) {
            statement.bindNull(index);
        } else if (value instanceof Integer || value instanceof Long) {
            statement.bindLong(index, ((Number) value).longValue());
        } else if (value instanceof Float || value instanceof Double) {
            statement.bindDouble(index, ((Number) value).doubleValue());
        } else if (value instanceof Boolean) {
            statement.bindLong(index, ((Boolean) value) ? 1 : 0);
        } else {
            statement.bindString(index, value.toString());
        }
    }

    /**
     * Exceptions from closing are swallowed, so they cannot replace the statement's result or the
     * exception its execution threw.
     */
    private static void close(SupportSQLiteStatement statement) {
        try {
            statement.close();
        } catch (Exception ignored) {
        }
    }

    /** An entity as table row: the table, its columns (key first) and the values in that order. */
    static final class Row {
        final String table;
        final String[] columns;
        final Object[] values;
        /** True when the key column is INTEGER PRIMARY KEY AUTOINCREMENT. */
        final boolean autoKey;

        Row(String table, boolean autoKey, String[] columns, Object... values) {
            this.table = table;
            this.autoKey = autoKey;
            this.columns = columns;
            this.values = values;
        }

        /**
         * Checks the types by instanceof in this order, so an object that is an instance of more
         * than one listed type gets the first matching table.
         */
        static Row of(Object e) {
            if (e instanceof Profile) {
                Profile p = (Profile) e;
                // Columns and values must pair up one to one, with the key first: insert, update
                // and delete all read index 0 as the key.
                return new Row("profile", true, new String[]{"id_profile", "nick_name", "id_character_profile"},
                        p.id, p.name, p.avatar);
            }
            if (e instanceof ProfileEntry) {
                ProfileEntry s = (ProfileEntry) e;
                // autoKey is false here, so a key of 0 is inserted as 0 rather than left for
                // SQLite to assign.
                return new Row("profile_settings", false, new String[]{"id_profile_profile_settings", "code_language_learning_profile_settings", "name_age_profile_settings"},
                        s.profileId, s.data, s.value);
            }
            if (e instanceof UserProfile) {
                UserProfile u = (UserProfile) e;
                // Writes the same table and columns as ProfileEntry, so either class can insert,
                // update or delete a profile_settings row.
                return new Row("profile_settings", false, new String[]{"id_profile_profile_settings", "code_language_learning_profile_settings", "name_age_profile_settings"},
                        u.id, u.language, u.age);
            }
            if (e instanceof Progress) {
                Progress p = (Progress) e;
                // The key column id_profile_using_app_pk takes the level value and
                // id_profile_profile_using_app takes the stage value.
                return new Row("profile_using_app", true, new String[]{"id_profile_using_app_pk", "id_profile_profile_using_app"},
                        p.level, p.stage);
            }
            if (e instanceof ProgressRecord) {
                ProgressRecord r = (ProgressRecord) e;
                return new Row("progress", true, new String[]{"id_progress", "id_profile_progress", "id_activity_progress", "progress_percent_progress",
                        "count_level_progress", "number_stages_completed_progress", "code_language_learning_progress", "last_update_progress",
                        "entry_count_progress", "is_show_help", "last_index_use"},
                        r.getId(), r.getProfileId(), r.getActivityId(), r.getProgressPercent(), r.getLevelCount(), r.getStagesCompleted(),
                        r.getLanguageCode(), r.getLastUpdate(), r.getEntryCount(), r.getShowHelp(), r.getLastIndexUse());
            }
            if (e instanceof ActivityEntity) {
                ActivityEntity a = (ActivityEntity) e;
                return new Row("activity", true, new String[]{"id_activity", "id_section_activity", "photo_path_activity", "name_activity", "dir_activity",
                        "index_show_activity", "index_all", "visibility_status", "activity_type"},
                        a.idActivity, a.idSectionActivity, a.photoPathActivity, a.nameActivity, a.dirActivity, a.indexShowActivity, a.indexAll,
                        a.visibilityStatus, a.activityType);
            }
            if (e instanceof ActivityProgress) {
                ActivityProgress a = (ActivityProgress) e;
                return new Row("activity_entry", true, new String[]{"id_activity_entry", "id_activity_activity_entry", "code_language_learning_activity_entry",
                        "id_profile_entry", "date_time_activity_entry"},
                        a.id, a.activityId, a.languageCode, a.profileId, a.date);
            }
            if (e instanceof SubscriptionRow) {
                SubscriptionRow r = (SubscriptionRow) e;
                return new Row("ranking", true, new String[]{"id_ranking", "id_progress_progress", "ranking_percent", "learning_index", "date_time", "status"},
                        r.id, r.progressId, r.score, r.index, r.dateTime, r.status);
            }
            if (e instanceof SectionName) {
                SectionName s = (SectionName) e;
                return new Row("section_name", true, new String[]{"id_section_name", "id_section_section_name", "code_language_display_section_name", "name_section_name"},
                        s.idSectionName, s.idSection, s.codeLanguage, s.nameSection);
            }
            if (e instanceof ProgressDetailRow) {
                ProgressDetailRow d = (ProgressDetailRow) e;
                return new Row("progress_details", true, new String[]{"id_progress_details", "id_progress_progress_details", "index_progress_details", "status", "date_time"},
                        d.idProgressDetails, d.idProgressProgressDetails, d.indexProgressDetails, d.status, d.dateTime);
            }
            if (e instanceof DrawingProgress) {
                // A finished item of a list (TaggedHolder.recordProgress), where the lists read it;
                // a drawing's saved copy goes in as ProgressSnapshot (ProgressDetailsSaveDao).
                DrawingProgress d = (DrawingProgress) e;
                return new Row("progress_details", true, new String[]{"id_progress_details", "id_progress_progress_details", "index_progress_details", "status", "date_time"},
                        d.idProgressDetails, d.idProgressProgressDetails, d.indexProgressDetails, d.status, d.dateTime);
            }
            if (e instanceof ProgressSnapshot) {
                ProgressSnapshot s = (ProgressSnapshot) e;
                // The getters are read in the order index, id, page, level, label, path, count,
                // and that order is what pairs them with the seven columns.
                return new Row("progress_details_save", true, new String[]{"id_progress_details", "id_progress_progress_details", "index_progress_details", "status",
                        "date_time", "path_photo", "is_new_same_photo"},
                        s.getIndex(), s.getId(), s.getPage(), s.getLevel(), s.getLabel(), s.getPath(), s.getCount());
            }
            // Any other object, null included, is rejected before any SQL is built or compiled.
            throw new IllegalArgumentException("Not a table row: " + (e == null ? "null" : e.getClass().getName()));
        }
    }
}
