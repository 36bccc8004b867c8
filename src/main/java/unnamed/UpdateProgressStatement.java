package unnamed;

import androidx.room.RoomDatabase;

/**
 * Points a saved drawing ({@code progress_details_save}) at its new picture file. Arguments: 1 the
 * new path, 2 the row id, 3 the old path, 4 the row id; the row is changed only while it still
 * holds the old path or has that id.
 */
public final class UpdateProgressStatement extends SharedStatement {

    public UpdateProgressStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    protected String createQuery() {
        return "UPDATE progress_details_save SET path_photo = ? WHERE id_progress_details = ? AND (path_photo = ? OR id_progress_details = ?)";
    }
}
