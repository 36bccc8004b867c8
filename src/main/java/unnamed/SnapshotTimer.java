/*
 * Waits half a second, then either saves or shares a capture of the fragment's backdrop layout. In
 * mode 0 the capture is written as a PNG and recorded in the progress table. Progress kind 0
 * inserts a new row and kind 1 overwrites the existing one. The matching item in
 * SavedDrawingsFragment's list is then refreshed. Any other mode sends the capture to
 * LocaleUtils.shareBitmap. Each path ends by hiding the progress bar and reactivating its button.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 *  init snapshot timer with a given [fragment] and [mode]
 *
 * mode 0, save the frame layout to given state (create or overwrite)
 * any other mode, capture the frame layout and share it
 */
 public final class SnapshotTimer extends CountDownTimer {

   public final int mode;
   public final DrawingAlphabetFragment fragment;

   public SnapshotTimer(DrawingAlphabetFragment fragment, int mode) {
        // A 500 ms total with a 500 ms interval means onFinish runs once, half a second after
        // start().
        super(500L, 500L);
        this.mode = mode;
        this.fragment = fragment;
    }

    private void tickStart(long millisUntilFinished) {}
    private void tickFinish(long millisUntilFinished) {}

    @Override
    public void onTick(long millisUntilFinished) {
        // Nothing to do while counting down
    }


    @Override
    public void onFinish() {
         switch (mode) {
            case 0:
                // If the activity is gone or finishing, the whole save is skipped and the progress
                // bar stays visible.
                if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                   String temp_image_name;
                   String image_full_path;
                   int last_insert_id;

                   // The branch is chosen from the stored kind: 0 saves new and 1 overwrites. Any
                   // other kind only hides the progress bar and reactivates the save button.
                   int drawing_mode = fragment.progressDetails.kind;

                   if (drawing_mode == 0) {
                       // Kind 0: save a new image
                       if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                           // The file name is the letter position, an underscore and the current
                           // millis, for example letter 3 gives "3_<millis>.png".
                           temp_image_name = fragment.letterPosition + "_" + System.currentTimeMillis() + ".png";
                           // Turning the drawing cache off and back on discards the old cached
                           // bitmap, so getDrawingCache captures the layout as it is now.
                           fragment.backdropLayout.setDrawingCacheEnabled(false);
                           fragment.backdropLayout.setDrawingCacheEnabled(true);
                           Bitmap screenshot = fragment.backdropLayout.getDrawingCache();
                           image_full_path = LocaleUtils.saveBitmap(screenshot, fragment.getClass().getSimpleName(), temp_image_name, fragment.getActivity().getApplicationContext());

                           /* Write progress to database */
                           ProgressSnapshot progressSnapshot = new ProgressSnapshot();
                           // The snapshot copies the current details, then sets the new path,
                           // index 0, count 1, level 1 and a label in yyyy-MM-dd HH:mm:ss.
                           progressSnapshot.copyFrom(fragment.progressDetails);
                           progressSnapshot.setPath(image_full_path);
                           progressSnapshot.setIndex(0);
                           progressSnapshot.setCount(1);
                           progressSnapshot.setLevel(1);
                           progressSnapshot.setLabel(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()));
                           // The insert returns the row id, and -1 means failure. On failure the
                           // fragment's details are not updated and the list is not refreshed.
                           last_insert_id = (int) AppContainer.get(fragment.getActivity()).progressDetailsDao().insert(progressSnapshot);

                           if (last_insert_id != -1) {
                               SavedDrawingsFragment progressListFragment = (SavedDrawingsFragment) fragment.getActivity().getSupportFragmentManager()
                                       .findFragmentByTag(SavedDrawingsFragment.class.getName());
                               fragment.progressDetails.path = image_full_path;
                               // Switching the details to kind 1 sends the next save from this
                               // fragment down the overwrite branch.
                               fragment.progressDetails.kind = 1;
                               fragment.progressDetails.setKind(1);
                               if (progressListFragment != null) {
                                   int pos = fragment.progressDetails.position;
                                   // Replaces the list item at the stored position and redraws it.
                                   // That position must be a valid index in progressList.
                                   progressListFragment.progressList.set(pos, fragment.progressDetails);
                                   progressListFragment.adapter.notifyItemChanged(pos);
                               }
                           }
                       }
                   } else if (drawing_mode == 1 && fragment.drawingView.bitmap != null && fragment.getActivity() != null) {
                       // Kind 1: overwrite the existing image

                       // Delete old progress_details image item
                       if (fragment.progressDetails.kind == 1) {
                           // The old image file is deleted before the new capture is saved.
                           LocaleUtils.deleteFile(fragment.progressDetails.path);
                       }

                       temp_image_name = fragment.letterPosition + "_" + System.currentTimeMillis() + ".png";
                       fragment.backdropLayout.setDrawingCacheEnabled(false);
                       fragment.backdropLayout.setDrawingCacheEnabled(true);
                       Bitmap screenshot = fragment.backdropLayout.getDrawingCache();
                       image_full_path = LocaleUtils.saveBitmap(screenshot, fragment.getClass().getSimpleName(), temp_image_name, fragment.getActivity().getApplicationContext());
                       String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());

                       // The old path is kept because the update matches on it together with the
                       // drawing list's progress id.
                       String old_image_full_path = fragment.progressDetails.path;
                       // The path is replaced before copyFrom so the snapshot carries the new
                       // path.
                       fragment.progressDetails.path = image_full_path;

                       ProgressSnapshot progressSnapshot = new ProgressSnapshot();
                       progressSnapshot.copyFrom(fragment.progressDetails);
                       progressSnapshot.setLabel(time);
                       /* Write progress to database */
                       ProgressDetailsDao instance = AppContainer.get(
                               fragment.getActivity()).progressDetailsDao();
                       String new_path = progressSnapshot.getPath();
                       int snapshot_id = progressSnapshot.getId();
                       DatabaseBase database = instance.database;
                       database.assertNotMainThread();
                       SharedStatement updateStatement = (UpdateProgressStatement) instance.updateStatement;
                       // The statement comes from the shared update statement and is released in
                       // the outer finally, even if the transaction throws.
                       SqlStatement statement = updateStatement.acquire();
                       // Bind order: 1 is the new path, 2 and 4 are the progress id (getId), and 3
                       // is the old path.
                       statement.bindString(1, new_path);
                       long row_id = snapshot_id;
                       statement.bindLong(2, row_id);
                       statement.bindString(3, old_image_full_path);
                       statement.bindLong(4, row_id);
                       try {
                           // The transaction is marked successful only after executeUpdateDelete
                           // returns, so an exception ends it without that mark.
                           database.beginTransaction();
                           try {
                               statement.executeUpdateDelete();
                               database.setTransactionSuccessful();
                           } finally {
                               database.endTransaction();
                           }
                       } finally {
                           updateStatement.release(statement);
                       }

                       SavedDrawingsFragment progressListFragment = (SavedDrawingsFragment) fragment.getActivity().getSupportFragmentManager()
                               .findFragmentByTag(SavedDrawingsFragment.class.getName());

                       if (progressListFragment != null) {
                           int pos = fragment.progressDetails.position;
                           progressListFragment.progressList.set(pos, fragment.progressDetails);
                           progressListFragment.adapter.notifyItemChanged(pos);
                       }
                   }

                   // Both the save and overwrite branches end here, hiding the spinner and
                   // reactivating the save button.
                   fragment.progressBar.setVisibility(View.GONE);
                   fragment.saveButton.setActivated(true);
                }
                break;
            default:
                if (fragment.getActivity() != null) {
                   // The layout is given an opaque background while the bitmap is taken and
                   // shared, then set back to transparent afterwards.
                   fragment.backdropLayout.setBackgroundColor(Color.parseColor("#f8f8f8"));
                   Bitmap bitmap = fragment.backdropLayout.getDrawingCache();

                   LocaleUtils.shareBitmap(fragment.getActivity(), bitmap, fragment);
                   fragment.progressBar.setVisibility(View.GONE);

                   fragment.backdropLayout.setBackgroundColor(Color.TRANSPARENT);
                   fragment.shareButton.setActivated(true);
                }
                break;
        }
    }
}
