/*
 * Shows a sideways-scrolling three-row grid of drawings for one progress id, merging 129 built-in
 * drawings with rows saved in the database. onCreateView builds the grid and adapter, then takes
 * the id and sub-name from saved state or arguments and calls loadProgress. loadProgress queries
 * two tables and fills the items list. The adapter holds that same list object, so loadProgress
 * and updateItem change what it shows. onSaveInstanceState writes the two keys that onCreateView
 * reads back.
 */
package unnamed;

import android.database.Cursor;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prisavan.learnarabic.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

public class DrawingListFragment extends BaseFragment {

    public String activitySubName;

    public int progressId;
    public RecyclerView recyclerView;
    public ArrayList items;
    public GridLayoutManager layoutManager;
    public AdapterHolder adapter;
    public ConstraintLayout parentLayout;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle bundle) {

        View view = inflater.inflate(R.layout.fragment_drawing_list, container, false);
        recyclerView = view.findViewById(R.id.fragment_animals_list_gridRecyclerView);
        parentLayout = view.findViewById(R.id.content_parent_fragment);
        // Span count 3 with orientation 0 (RecyclerView.HORIZONTAL) and no reverse layout, so 3 is
        // the number of rows and the grid scrolls sideways.
        layoutManager = new GridLayoutManager(n(), 3, 0, false);
        items = new ArrayList();

        // Only the exact code "ar" switches the grid to right-to-left; every other language stays
        // left-to-right.
        if (LocaleUtils.getLanguage(n()).equals("ar")) {
            recyclerView.setLayoutDirection(RecyclerView.LAYOUT_DIRECTION_RTL);

        } else {
            recyclerView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

        }
        recyclerView.setHasFixedSize(true);

        adapter = new AdapterHolder(2);
        adapter.activity = n();
        adapter.imageLoader = ImageLoader2.forFragment(this);
        // The adapter gets the fragment's own list reference, so later clear and add calls in
        // loadProgress change its contents directly.
        adapter.items = items;

        recyclerView.setLayoutManager(layoutManager);


        // 15 dp converted to pixels for the current display, for example 30 px at density 2.0,
        // truncated by the int cast; the same value goes to three of the decoration's four
        // arguments.
        int gridSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, u().getDisplayMetrics());

        recyclerView.addItemDecoration(new GridSpacingDecoration(gridSpacing, 0,

                gridSpacing, gridSpacing));
        recyclerView.setAdapter(adapter);

        // Saved state comes before the arguments. With neither, nothing is loaded and the grid stays empty.
        if (bundle != null) {

            progressId = bundle.getInt("id_progress");
            activitySubName = bundle.getString("activity_sub_name");
            loadProgress();

        } else if (getArguments() != null) {
            // A missing id argument defaults to 0, as getInt does on the saved bundle.
            progressId = getArguments().getInt("id_progress", 0);
            activitySubName = getArguments().getString("activity_sub_name");
            loadProgress();
        }

        parentLayout.setBackgroundResource(R.drawable.background_public_purple);

        return view;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Keys must match those read in onCreateView; because a saved bundle is chosen over
        // arguments, a mismatch would restore id 0 and a null sub-name.
        outState.putInt("id_progress", progressId);
        outState.putString("activity_sub_name", activitySubName);

    }

    @Override
    public final void setListeners() {

    }

    public final void loadProgress() {
        // One timestamp, in default-locale yyyy-MM-dd HH:mm:ss form, is shared by every drawing
        // that has no saved row.
        String currentDateandTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());

        ProgressDetailsDao progressDetailsDao = AppContainer.get(n()).progressDetailsDao();
        // The left join keeps every progress_details row for the id; a save row matches on index
        // and id with is_new_same_photo 1. When none matches, the id comes from progress_details,
        // is_new_same_photo reads 1 and is_old_index reads 0. A null index reads 0.
        SqlQuery query = SqlQuery.acquire(1,
                "select \ncase when progress_details_save.id_progress_details is null then progress_details.id_progress_details else progress_details_save.id_progress_details end as id_progress_details ,\nprogress_details.id_progress_progress_details as id_progress_progress_details ,\ncase when progress_details.index_progress_details is null  then 0 else  progress_details.index_progress_details end as index_progress_details ,\nprogress_details_save.status as status,\nprogress_details.date_time as date_time ,\nprogress_details_save.path_photo as path_photo ,case when  progress_details_save.is_new_same_photo is null then 1 else progress_details_save.is_new_same_photo end as is_new_same_photo , \ncase when progress_details_save.id_progress_details is null then 0 else 1 end as is_old_index\n from progress_details\n left join progress_details_save on  progress_details.index_progress_details=progress_details_save.index_progress_details  \n and progress_details_save.id_progress_progress_details=progress_details.id_progress_progress_details  \n and progress_details_save.is_new_same_photo=1 \n where progress_details.id_progress_progress_details=?    \n             ");
        query.bindInt(1, progressId);
        DatabaseBase database = progressDetailsDao.database;
        database.assertNotMainThread();
        Cursor cursor = database.query(query);
        ArrayList<ProgressDetailRow> list;
        try {
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ProgressDetailRow row = new ProgressDetailRow();
                // Columns are read by position, so the select list above must stay in the order
                // id, parent id, index, status, date, path, same-photo flag, old-index flag.
                row.idProgressDetails = cursor.getInt(0);
                row.idProgressProgressDetails = cursor.getInt(1);
                row.indexProgressDetails = cursor.getInt(2);
                row.status = cursor.getInt(3);
                row.dateTime = cursor.getString(4);
                row.pathPhoto = cursor.getString(5);
                row.isNewSamePhoto = cursor.getInt(6);
                row.isOldIndex = cursor.getInt(7);
                list.add(row);
            }
        } finally {
            // Closing the cursor and releasing the query run even when reading a row throws.
            cursor.close();
            query.release();
        }

        // Clearing first keeps a repeated load from appending a second set of 129 entries.
        if (items != null)
            items.clear();

        // built-in drawings, each merged with its saved progress if there is one
        for (int i = 0; i < 129; i++) {
            // Each of the 129 slots first gets defaults: the current time, the progress id, its
            // own index and the image at that index.
            DrawingProgress m = new DrawingProgress();
            m.indexDrawing = i;
            m.setDateTime(currentDateandTime);
            m.setIdProgressProgressDetails(progressId);
            m.imageResId = i < 129 ? AppConstants.DRAWING_IMAGES[i] : 0;
            m.setIndexProgressDetails(i);


            for (int index = 0; index < list.size(); index++) {

                // Only the first row with a matching index is used, then removed so later slots
                // scan a shorter list; a duplicate index stays unused. Status is set from the row
                // and then overwritten with 1, so a matched slot always ends with status 1.
                if (i == list.get(index).indexProgressDetails) {
                    m.setStatus(list.get(index).status);
                    m.setDateTime(list.get(index).dateTime);
                    m.path = list.get(index).pathPhoto;
                    m.isOldIndex = list.get(index).isOldIndex;
                    m.setStatus(1);
                    m.count = list.get(index).isNewSamePhoto;
                    m.setIdProgressProgressDetails(list.get(index).idProgressProgressDetails);
                    m.setIdProgressDetails(list.get(index).idProgressDetails);
                    list.remove(index);
                    break;
                }


            }

            items.add(m);
        }

        ProgressDetailsSaveDao progressDetailsSaveDao = AppContainer.get(n()).progressDetailsSaveDao();
        SqlQuery saveQuery = SqlQuery.acquire(1,
                "select id_progress_details as id_progress_details,id_progress_progress_details as id_progress_progress_details,index_progress_details as index_progress_details,status as status,date_time as date_time,path_photo as path_photo,is_new_same_photo as is_new_same_photo  from progress_details_save where progress_details_save.id_progress_progress_details=? and progress_details_save.is_new_same_photo=0 ");
        saveQuery.bindInt(1, progressId);
        DatabaseBase saveDatabase = progressDetailsSaveDao.database;
        saveDatabase.assertNotMainThread();
        Cursor saveCursor = saveDatabase.query(saveQuery);
        ArrayList<ProgressSnapshot> l;
        try {
            l = new ArrayList<>(saveCursor.getCount());
            while (saveCursor.moveToNext()) {
                ProgressSnapshot snapshot = new ProgressSnapshot();
                snapshot.setIdProgressDetails(saveCursor.getInt(0));
                snapshot.setIdProgressProgressDetails(saveCursor.getInt(1));
                snapshot.setIndexProgressDetails(saveCursor.getInt(2));
                snapshot.setStatus(saveCursor.getInt(3));
                snapshot.setDateTime(saveCursor.getString(4));
                snapshot.setPathPhoto(saveCursor.getString(5));
                snapshot.setIsNewSamePhoto(saveCursor.getInt(6));
                l.add(snapshot);
            }
        } finally {
            saveCursor.close();
            saveQuery.release();
        }

        // additional saved copies are listed after the built-in drawings
        for (int process_num = 0; process_num < l.size(); process_num++) {
            DrawingProgress m = new DrawingProgress();
            // Copies get indexes after the built-ins in query order: the copy at position 2
            // becomes 131, while indexProgressDetails keeps the drawing it came from.
            m.indexDrawing = process_num + 129;
            // A stored index of 129 or more gets image 0 instead of an array lookup.
            m.imageResId = l.get(process_num).getIndexProgressDetails() < 129 ? AppConstants.DRAWING_IMAGES[l.get(process_num).getIndexProgressDetails()] : 0;
            m.path = l.get(process_num).getPathPhoto();
            m.setIndexProgressDetails(l.get(process_num).getIndexProgressDetails());
            m.setStatus(l.get(process_num).getStatus());
            m.setDateTime(l.get(process_num).getDateTime());
            // Every copy is marked as an old index, unlike built-in slots without a save row.
            m.isOldIndex = 1;
            m.setIdProgressProgressDetails(l.get(process_num).getIdProgressProgressDetails());
            m.setIdProgressDetails(l.get(process_num).getIdProgressDetails());
            items.add(m);

        }

    }

    /**
     * Replaces the entry at position and refreshes the adapter. Any exception, such as a position
     * outside the list, is sent as a text report instead of being thrown.
     */
    public final void updateItem(int position, DrawingProgress m) {


        try {


            items.set(position, m);
            adapter.notifyDataSetChanged();


        } catch (Exception exception) {
            // The report text joins a fixed tag, the class's simple name, the stack frames and the
            // exception's toString.
            String stackTrace = "update_item 237  : view_class_name:"
                    + getClass().getSimpleName() + "__"
                    + Arrays.toString(exception.getStackTrace())
                    + exception.toString();

            RequestBody body;
            MediaType type = null;
            // If parsing throws, type stays null and the body is still created with it.
            try {
                type = MediaType.parse("text/plain");
            } catch (IllegalArgumentException ignored) {
            }
            body = RequestBody.create(type, stackTrace);

            // enqueue sends the report asynchronously, so updateItem returns before any reply.
            ApiClientHolder.getInstance().api.send_error_in_app(
                            new AdsRequestBody(q()), body)
                    .enqueue(new ErrorCallback(18));
        }

    }

}
