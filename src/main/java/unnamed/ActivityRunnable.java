/*
 * Runs one of six jobs against a MainActivity_plus, chosen by the action code given at
 * construction, so one Runnable class can be posted for several deferred UI tasks. Several
 * branches first return early if the activity is finishing or destroyed. Case 1 does the real
 * work: it reloads one row of the activity_progress_view database view for the id held in
 * AppConstants.pendingActivityId, swaps it into the activity's section list and rebinds the
 * visible row. The other branches trigger an update, a smooth scroll, a review-prompt check, a
 * further post to the RecyclerView, or setLock(false) on it.
 */
package unnamed;

import android.database.Cursor;

import androidx.recyclerview.widget.RecyclerView;

import com.prisavan.learnarabic.MainActivity_plus;

public final class ActivityRunnable implements Runnable {
    /**
     * Selects the branch in run(): 0 to 4 each have their own job, and any other value falls to
     * the default branch.
     */
    public final int action;
    public final MainActivity_plus activity;

    public ActivityRunnable(MainActivity_plus activity_plus, int i) {
        action = i;
        activity = activity_plus;
    }

    @Override
    public final void run() {
        ActivityLaunchData activityLaunchData;
        switch (action) {
            case 0:
                MainActivity_plus activity_plus = activity;
                // This may run after the activity has been torn down, so the update is skipped
                // once it is finishing or destroyed.
                if (activity_plus.isFinishing() || activity_plus.isDestroyed()) {
                    return;
                }
                ActivityUtils.update(activity_plus);
                return;
            case 1:
                MainActivity_plus mainActivity_plus = activity;
                // -1 means no activity is awaiting a refresh; the field is put back to -1 below
                // only when a matching list entry is found.
                if (AppConstants.pendingActivityId != -1) {
                    ComponentDispatcher dao = AppContainer.getDatabase(mainActivity_plus).getActivityDao();
                    int activityId = AppConstants.pendingActivityId;
                    // getClass() is called only so that a null DAO throws NullPointerException
                    // before the query is built.
                    dao.getClass();
                    SqlQuery statement = SqlQuery.of(1, "select * from activity_progress_view where activity_progress_view.id_activity=? ");
                    // The single ? placeholder, at position 1, is bound to the pending id.
                    statement.bindInt(1, activityId);
                    DatabaseBase databaseBase = (DatabaseBase) dao.target;
                    databaseBase.ensureQueryAllowed();
                    Cursor query = databaseBase.query(statement);
                    try {
                        // Column positions are looked up by name, so the reads below do not depend
                        // on the view's column order.
                        int idIndex = CursorHelper.getColumnIndex(query, "id_activity");
                        int sectionIdIndex = CursorHelper.getColumnIndex(query, "id_section_activity");
                        int showIndexIndex = CursorHelper.getColumnIndex(query, "index_show_activity");
                        int indexAllIndex = CursorHelper.getColumnIndex(query, "index_all");
                        int nameIndex = CursorHelper.getColumnIndex(query, "name_activity");
                        int photoPathIndex = CursorHelper.getColumnIndex(query, "photo_path_activity");
                        int dirIndex = CursorHelper.getColumnIndex(query, "dir_activity");
                        int typeIndex = CursorHelper.getColumnIndex(query, "activity_type");
                        int lastIndexUseIndex = CursorHelper.getColumnIndex(query, "last_index_use");
                        int progressIdIndex = CursorHelper.getColumnIndex(query, "id_progress");
                        int languageCodeIndex = CursorHelper.getColumnIndex(query, "code_language_learning_progress");
                        int profileIdIndex = CursorHelper.getColumnIndex(query, "id_profile_progress");
                        int levelCountIndex = CursorHelper.getColumnIndex(query, "count_level_progress");
                        int stagesCompletedIndex = CursorHelper.getColumnIndex(query, "number_stages_completed_progress");
                        int progressPercentIndex = CursorHelper.getColumnIndex(query, "progress_percent_progress");
                        int lastUpdateIndex = CursorHelper.getColumnIndex(query, "last_update_progress");
                        // Only the first row is used; an empty result leaves activityLaunchData
                        // null.
                        if (query.moveToFirst()) {
                            ActivityLaunchData obj = new ActivityLaunchData();
                            obj.idActivity = query.getInt(idIndex);
                            obj.idSectionActivity = query.getInt(sectionIdIndex);
                            // Columns that ActivityLaunchData does not keep are still read, and
                            // their values are dropped.
                            query.getInt(showIndexIndex);
                            query.getInt(indexAllIndex);
                            query.getString(nameIndex);
                            obj.photoPath = query.getString(photoPathIndex);
                            obj.dirActivity = query.getString(dirIndex);
                            query.getInt(typeIndex);
                            query.getInt(lastIndexUseIndex);
                            obj.idProgress = query.getInt(progressIdIndex);
                            query.getString(languageCodeIndex);
                            query.getInt(profileIdIndex);
                            query.getInt(levelCountIndex);
                            query.getInt(stagesCompletedIndex);
                            obj.progressPercent = query.getFloat(progressPercentIndex);
                            query.getString(lastUpdateIndex);
                            activityLaunchData = obj;
                        } else {
                            activityLaunchData = null;
                        }
                    } finally {
                        // The finally block closes the cursor and releases the statement even if a
                        // read throws.
                        query.close();
                        statement.release();
                    }
                    // Linear scan for the first entry whose idActivity equals the pending id; the
                    // method returns at that match, so later entries with the same id are left
                    // untouched.
                    for (int index = 0; index < mainActivity_plus.sectionItems.size(); index++) {
                        ActivityLaunchData item = (ActivityLaunchData) mainActivity_plus.sectionItems.get(index);
                        if (AppConstants.pendingActivityId == item.idActivity) {
                            if (mainActivity_plus.adapter != null) {
                                // Only a row that is currently laid out has a view holder; when
                                // the row is off-screen or the adapter is null, neither the list
                                // nor any view changes, yet the pending id is still cleared.
                                ProgressBinder progressBinder = (ProgressBinder) mainActivity_plus.mainRecyclerView.findViewHolderForAdapterPosition(index);
                                if (progressBinder != null) {
                                    mainActivity_plus.sectionItems.set(index, activityLaunchData);
                                    // The holder is rebound directly with the fresh data and a
                                    // Glide request manager tied to the activity, rather than
                                    // through an adapter notification.
                                    progressBinder.bind(activityLaunchData, (ImageRequestBuilder2) com.bumptech.glide.Glide.with(mainActivity_plus));
                                }
                            }
                            // If no entry matches, the loop ends without this reset, so the id
                            // stays pending for a later run.
                            AppConstants.pendingActivityId = -1;
                            return;
                        }
                    }
                    return;
                }
                return;
            case 2: {
                MainActivity_plus mainActivity = activity;
                RecyclerView recyclerView = mainActivity.mainRecyclerView;
                // Nothing happens until the RecyclerView exists; the activity's shared
                // pendingAction object is reused for each scroll.
                if (recyclerView != null) {
                    mainActivity.pendingAction.a = 0;
                    recyclerView.getLayoutManager().startSmoothScroll(mainActivity.pendingAction);
                    return;
                }
                return;
            }
            case 3: {
                MainActivity_plus mainActivity = activity;
                // The review-prompt check is skipped while the activity is finishing or when
                // LocaleUtils.isAvailable returns false for it.
                if (mainActivity.isFinishing() || !LocaleUtils.isAvailable(mainActivity)) {
                    return;
                }
                new MultiPurposeHandler().checkReviewPrompt(mainActivity, null);
                return;
            }
            case 4: {
                MainActivity_plus mainActivity = activity;
                if (mainActivity.isFinishing() || mainActivity.isDestroyed()) {
                    return;
                }
                // Posting to the RecyclerView defers the TaskRunnable (code 18, holding this
                // runnable) to a later pass of the UI thread.
                mainActivity.mainRecyclerView.post(new TaskRunnable(18, this));
                return;
            }
            default: {
                MainActivity_plus mainActivity = activity;
                if (mainActivity.isFinishing() || mainActivity.isDestroyed()) {
                    return;
                }
                // Any action outside 0 to 4 ends here, after the same finishing or destroyed
                // guard.
                mainActivity.mainRecyclerView.setLock(false);
                return;
            }
        }
    }
}
