/*
 * Shows a four-column grid of animal items for one progress id. onCreateView inflates the layout
 * and sets right-to-left order for Arabic. It hands the adapter the same list that is held in
 * items, adds 20dp spacing, then reads the progress id from saved state or the arguments and calls
 * populateItems. populateItems refills that shared list with one entry per animal, copying any
 * stored progress from the language DAO. revealItem later flips a single entry to state 1 and
 * passes its index on to the adapter.
 */
package unnamed;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.prisavan.learnarabic.Castum_View.GridRecyclerView;
import com.prisavan.learnarabic.R;

import java.util.ArrayList;

public class AnimalsListFragment extends BaseFragment {
    /**
     * The adapter holds this same list instance, so populateItems clears and refills it in place
     * instead of replacing it.
     */
    public ArrayList<DrawingProgress> items;
    public AdapterHolder adapter;
    public GridRecyclerView gridRecyclerView;
    /**
     * Progress id, read from "id_progress" in the saved state or the arguments. It is sent to the
     * DAO query and stamped on each built item.
     */
    public int progress;
    public GridLayoutManager layoutManager;

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Saves the id under the same key that onCreateView reads back when the fragment is
        // recreated.
        outState.putInt("id_progress", progress);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mrootView;
        mrootView = inflater.inflate(R.layout.fragment_animals_list, container, false);
        gridRecyclerView = mrootView.findViewById(R.id.fragment_animals_list_gridRecyclerView);
        layoutManager = new GridLayoutManager(getHostActivity(), 4);
        items = new ArrayList<>();
        String language = LocaleUtils.getLanguage(getHostActivity());
        int defaultValue = AppConstants.DEFAULT_VALUE;
        // For Arabic the grid fills right to left, so the first animal sits in the top-right cell.
        if (language.equals("ar")) {
            gridRecyclerView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            gridRecyclerView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
        gridRecyclerView.setHasFixedSize(true);
        HostActivity activity = getHostActivity();
        ImageRequestManager requestManager = ImageLoader2.forFragment(AnimalsListFragment.this);
        AdapterHolder adapterHolder = new AdapterHolder(1);
        adapterHolder.requestManager = requestManager;
        adapterHolder.activity = activity;
        // The list is shared by reference, which is why populateItems mutates items rather than
        // assigning a new list.
        adapterHolder.items = items;
        adapter = adapterHolder;
        gridRecyclerView.setLayoutManager(layoutManager);

        // Converts 20dp to pixels for the current display; at density 2.0 this gives 40px, used
        // for all four sides.
        int space = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getHostResources().getDisplayMetrics());
        gridRecyclerView.addItemDecoration(new GridSpacingDecoration(space, space, space, space));

        gridRecyclerView.setAdapter(adapter);
        // Saved state wins over the arguments; with neither present, progress stays 0 and the grid
        // stays empty.
        if (savedInstanceState != null) {
            progress = savedInstanceState.getInt("id_progress");
            populateItems();
        } else {
            if (getArguments() != null) {
                progress = getArguments().getInt("id_progress", 0);
                populateItems();
            }
        }
        return mrootView;
    }

    public final void populateItems() {
        // Stored records for this progress id; matched entries are removed from this local list as
        // the loop goes.
        ArrayList<DrawingProgress> progresses = AppContainer.get(getHostActivity()).getLanguageDao().getProgressDetails(progress);

        if (items != null) {
            items.clear();
        }
        int q = 0;

        // Four backgrounds that the items cycle through in order.
        int[] colors = {R.drawable.btn_back_red,
                R.drawable.btn_back_yallo,
                R.drawable.btn_back_orange,
                R.drawable.btn_back_purple};

        for (int i = 0; i < AppConstants.animalCount(); i++) {
            DrawingProgress drawingProgress = new DrawingProgress();
            try {
                drawingProgress.backgroundRes = colors[q];
            } catch (Exception e) {
                ErrorLogger2.log(e, new StringBuilder(""), "here");
            }

            drawingProgress.setProgressId(progress);
            // q runs 0,1,2,3 and then wraps to 0, so the fifth item (i = 4) gets the red
            // background again, keeping colors[q] in range.
            if (q < 3) {
                q++;
            } else {
                q = 0;
            }
            drawingProgress.label = AppConstants.getItemLabel(i);
            drawingProgress.setItemIndex(i);
            // Copy the stored values of the matching saved record, if there is one.
            for (int j = 0; j < progresses.size(); j++) {
                if (i == progresses.get(j).getItemIndex()) {
                    drawingProgress.setState(progresses.get(j).getState());
                    drawingProgress.setStars(progresses.get(j).getStars());
                    drawingProgress.setProgressId(progresses.get(j).getProgressId());
                    drawingProgress.setScore(progresses.get(j).getScore());
                    // Removing the match is sound only because of the break that follows;
                    // continuing the loop after the removal would skip the next record. If records
                    // share an index, the first one wins.
                    progresses.remove(j);
                    break;
                }
            }
            items.add(drawingProgress);
        }
    }

    /**
     * Marks one item as revealed, sets its state to 1 and then calls the adapter's e with the
     * index; an index outside items throws IndexOutOfBoundsException from get.
     */
    public final void revealItem(int index) {
        items.get(index).revealed = true;
        items.get(index).setState(1);
        adapter.e(index);
    }
}
