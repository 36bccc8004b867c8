package unnamed;

import androidx.room.RoomDatabase;

/**
 * Points a saved drawing ({@code progress_details_save}) at its new picture file. Arguments: 1 the
 * new path, 2 the drawing list's progress id, 3 the old path, 4 the progress id again (SnapshotTimer
 * binds the progress id in both places); the row of that list that holds the old path is changed.
 */
public final class UpdateProgressStatement extends SharedStatement {

    public UpdateProgressStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    protected String createQuery() {
        return "UPDATE progress_details_save SET path_photo = ? WHERE id_progress_progress_details = ? AND path_photo = ? AND id_progress_progress_details = ?";
    }
}
