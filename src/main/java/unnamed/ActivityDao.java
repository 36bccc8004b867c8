/*
 * Turns fixed SQL into lists of row objects. Each public method builds an SqlQuery, binds any
 * parameter, and passes it to readView for the progress view (ActivityLaunchData) or to readTable
 * for the plain table (ActivityEntity). Both readers call ensureQueryAllowed, run the query on the
 * shared database, resolve every column position by name before reading rows, and close the cursor
 * and release the query in finally. Single-row lookups take the first list element and return null
 * when the list is empty.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;

/**
 * Data access for the games of the main menu: the {@code activity} table and
 * {@code activity_progress_view} (each visible game with the current profile's progress).
 */
public class ActivityDao {
    public final DatabaseBase database;

    public ActivityDao(DatabaseBase database) {
        this.database = database;
    }

    /** Visible games grouped by section (ascending section id, then menu order). */
    public ArrayList<ActivityLaunchData> getMainItems() {
        // The leading number matches the count of ? placeholders in the SQL: 0 here, 1 in
        // getSectionItems and the findBy lookups.
        return readView(SqlQuery.create(0, "select * from activity_progress_view order by activity_progress_view.id_section_activity asc, activity_progress_view.index_show_activity asc"));
    }

    /** Visible games in the order of the all-games list (index_all). */
    public ArrayList<ActivityLaunchData> getAllItems() {
        return readView(SqlQuery.create(0, "select * from activity_progress_view order by activity_progress_view.index_all asc"));
    }

    /** Visible games of one section, in menu order. */
    public ArrayList<ActivityLaunchData> getSectionItems(int sectionId) {
        SqlQuery query = SqlQuery.create(1, "select * from activity_progress_view where activity_progress_view.id_section_activity = ? order by activity_progress_view.index_show_activity asc");
        // Binding positions start at 1, so 1 fills the single ? with sectionId.
        query.bindInt(1, sectionId);
        return readView(query);
    }

    /** The game played last by the current profile, or null when none has been played. */
    public ActivityLaunchData getLastPlayed() {
        // The inner join drops games that have no progress row; ordering by last_update_progress
        // descending with limit 1 keeps only the latest. No played game gives an empty list, hence
        // null.
        ArrayList<ActivityLaunchData> list = readView(SqlQuery.create(0, "select activity_progress_view.* from activity_progress_view inner join progress on progress.id_progress = activity_progress_view.id_progress order by progress.last_update_progress desc limit 1"));
        return list.isEmpty() ? null : list.get(0);
    }

    /** Every row of the activity table, hidden ones included. */
    public ArrayList<ActivityEntity> getAll() {
        // Table queries use SqlQuery.acquire instead of create; either way the reader releases the
        // query in finally.
        return readTable(SqlQuery.acquire(0, "select * from activity"));
    }

    /** The game whose icon name (without language suffix) is {@code photoPath}, or null. */
    public ActivityEntity findByPhotoPath(String photoPath) {
        SqlQuery query = SqlQuery.acquire(1, "select * from activity where activity.photo_path_activity = ?");
        query.bindString(1, photoPath);
        ArrayList<ActivityEntity> list = readTable(query);
        // Several rows with the same icon name are not reported; the first row the cursor returns
        // wins.
        return list.isEmpty() ? null : list.get(0);
    }

    /** The game with class name {@code className}, or null. */
    public ActivityEntity findByClassName(String className) {
        SqlQuery query = SqlQuery.acquire(1, "select * from activity where activity.dir_activity = ?");
        query.bindString(1, className);
        ArrayList<ActivityEntity> list = readTable(query);
        return list.isEmpty() ? null : list.get(0);
    }

    private ArrayList<ActivityLaunchData> readView(SqlQuery query) {
        // Runs before the cursor is opened, so a refused call fails without leaving a cursor to
        // close.
        database.ensureQueryAllowed();
        Cursor cursor = database.query(query);
        try {
            // Positions are resolved once per query rather than per row, and by name, so the
            // column order of select * does not matter.
            int id = CursorHelper.getColumnIndexOrThrow(cursor, "id_activity");
            int section = CursorHelper.getColumnIndexOrThrow(cursor, "id_section_activity");
            int indexShow = CursorHelper.getColumnIndexOrThrow(cursor, "index_show_activity");
            int indexAll = CursorHelper.getColumnIndexOrThrow(cursor, "index_all");
            int name = CursorHelper.getColumnIndexOrThrow(cursor, "name_activity");
            int photo = CursorHelper.getColumnIndexOrThrow(cursor, "photo_path_activity");
            int dir = CursorHelper.getColumnIndexOrThrow(cursor, "dir_activity");
            int type = CursorHelper.getColumnIndexOrThrow(cursor, "activity_type");
            int lastIndex = CursorHelper.getColumnIndexOrThrow(cursor, "last_index_use");
            int progress = CursorHelper.getColumnIndexOrThrow(cursor, "id_progress");
            int language = CursorHelper.getColumnIndexOrThrow(cursor, "code_language_learning_progress");
            int profile = CursorHelper.getColumnIndexOrThrow(cursor, "id_profile_progress");
            int countLevel = CursorHelper.getColumnIndexOrThrow(cursor, "count_level_progress");
            int stages = CursorHelper.getColumnIndexOrThrow(cursor, "number_stages_completed_progress");
            int percent = CursorHelper.getColumnIndexOrThrow(cursor, "progress_percent_progress");
            int lastUpdate = CursorHelper.getColumnIndexOrThrow(cursor, "last_update_progress");
            // getCount only presizes the list. moveToNext starts before the first row and returns
            // false after the last, so an empty result yields an empty list, not null.
            ArrayList<ActivityLaunchData> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ActivityLaunchData item = new ActivityLaunchData();
                item.idActivity = cursor.getInt(id);
                item.idSectionActivity = cursor.getInt(section);
                item.indexShow = cursor.getInt(indexShow);
                item.indexAll = cursor.getInt(indexAll);
                item.name = cursor.getString(name);
                item.photoPath = cursor.getString(photo);
                item.dirActivity = cursor.getString(dir);
                item.activityType = cursor.getInt(type);
                item.lastIndexUse = cursor.getInt(lastIndex);
                item.idProgress = cursor.getInt(progress);
                item.languageCode = cursor.getString(language);
                item.profileId = cursor.getInt(profile);
                item.countLevel = cursor.getInt(countLevel);
                item.stagesCompleted = cursor.getInt(stages);
                // The only float column; all other numeric columns are read as int.
                item.progressPercent = cursor.getFloat(percent);
                item.lastUpdate = cursor.getString(lastUpdate);
                list.add(item);
            }
            return list;
        } finally {
            // Runs even when a lookup or a read throws, so neither the cursor nor the query is
            // left open.
            cursor.close();
            query.release();
        }
    }

    /**
     * Same steps as readView, but it also reads visibility_status, which ActivityLaunchData has no
     * field for.
     */
    private ArrayList<ActivityEntity> readTable(SqlQuery query) {
        database.ensureQueryAllowed();
        Cursor cursor = database.query(query);
        try {
            int id = CursorHelper.getColumnIndexOrThrow(cursor, "id_activity");
            int section = CursorHelper.getColumnIndexOrThrow(cursor, "id_section_activity");
            int photo = CursorHelper.getColumnIndexOrThrow(cursor, "photo_path_activity");
            int name = CursorHelper.getColumnIndexOrThrow(cursor, "name_activity");
            int dir = CursorHelper.getColumnIndexOrThrow(cursor, "dir_activity");
            int indexShow = CursorHelper.getColumnIndexOrThrow(cursor, "index_show_activity");
            int indexAll = CursorHelper.getColumnIndexOrThrow(cursor, "index_all");
            int visibility = CursorHelper.getColumnIndexOrThrow(cursor, "visibility_status");
            int type = CursorHelper.getColumnIndexOrThrow(cursor, "activity_type");
            ArrayList<ActivityEntity> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ActivityEntity entity = new ActivityEntity();
                entity.idActivity = cursor.getInt(id);
                entity.idSectionActivity = cursor.getInt(section);
                entity.photoPathActivity = cursor.getString(photo);
                entity.nameActivity = cursor.getString(name);
                entity.dirActivity = cursor.getString(dir);
                entity.indexShowActivity = cursor.getInt(indexShow);
                entity.indexAll = cursor.getInt(indexAll);
                entity.visibilityStatus = cursor.getInt(visibility);
                entity.activityType = cursor.getInt(type);
                list.add(entity);
            }
            return list;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
