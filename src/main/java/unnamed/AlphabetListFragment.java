/*
 * Shows a four-column grid of letter cards for one progress id and merges saved progress into each
 * letter. onCreateView builds the grid and adapter, takes the progress id from saved state or
 * arguments, and fills items through loadItems. The adapter holds the same list object, so
 * whatever loadItems puts in items is what the grid shows. selectItem marks one card and redraws
 * only that cell, and the id is written back on save.
 */
package unnamed;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.prisavan.learnarabic.Castum_View.GridRecyclerView;

import java.util.ArrayList;

public class AlphabetListFragment extends BaseFragment {

    public AdapterHolder adapter;

    public GridRecyclerView recyclerView;

    /**
     * Progress id whose records loadItems reads, saved and restored under the key id_progress.
     */
    public int progress;

    public ArrayList<DrawingProgress> items;

    public GridLayoutManager layoutManager;

    // Builds the letter grid and restores the selected progress id.
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.prisavan.learnarabic.R.layout.fragment_alphabet_list, container, false);
        //Views
        recyclerView = (GridRecyclerView) view.findViewById(com.prisavan.learnarabic.R.id.fragment_animals_list_gridRecyclerView);
        //Layout Managers
        layoutManager = new GridLayoutManager(getHostActivity(), 4);
        //Lists
        items = new ArrayList<>();
        // Right-to-left layout for Arabic
        if (LocaleUtils.getLanguage(n()).equals("ar")) {
            recyclerView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            recyclerView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
        recyclerView.setHasFixedSize(true);

        //adapters
        ArrayList<DrawingProgress> adapterItems = items;
        HostActivity activity = n();
        ImageRequestBuilder2 requestManager = ImageLoader2.with(this);
        AdapterHolder holder = new AdapterHolder(0);
        holder.requestManager = requestManager;
        holder.activity = activity;
        // Same list reference as items, not a copy, so later clears and adds in loadItems are seen
        // by the adapter.
        holder.items = adapterItems;
        adapter = holder;

        recyclerView.setLayoutManager(layoutManager);

        // 20 dp converted to pixels (40 px at density 2) and passed as all four values of the
        // spacing decoration.
        int offset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, u().getDisplayMetrics());
        recyclerView.addItemDecoration(new GridSpacingDecoration(offset, offset, offset, offset));

        recyclerView.setAdapter(adapter);

        // Saved state wins over arguments. With neither, loadItems is not called and the grid
        // stays empty.
        if (savedInstanceState != null) {
            progress = savedInstanceState.getInt("id_progress");
            loadItems();
        } else if (getArguments() != null) {
            progress = getArguments().getInt("id_progress", 0);
            loadItems();
        }

        return view;
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Stops any SoundManager sound when the fragment pauses.
        SoundManager.getInstance().stop();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.putInt("id_progress", progress);
    }

    @Override
    public final void onResume() {
        super.onResume();

        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void setListeners() {
    }

    /**
     * Loads the letter items together with their saved progress.
     */
    public final void loadItems() {

        if (items != null) {
            items.clear();
        }

        // Progress records stored for the current id; each matched record is removed from this
        // list as it is used.
        ArrayList<DrawingProgress> itemsProgress = AppContainer.get(n()).getLanguageDao().getProgressDetails(progress);

        int[] backs = {com.prisavan.learnarabic.R.drawable.btn_back_red, com.prisavan.learnarabic.R.drawable.btn_back_yallo,
                com.prisavan.learnarabic.R.drawable.btn_back_orange, com.prisavan.learnarabic.R.drawable.btn_back_purple};
        // backIndex runs 0,1,2,3,0,..., so letter i gets backs[i % 4]; letter 5 gets backs[1].
        int backIndex = 0;
        for (int i = 0; i < AppConstants.getLetterCount(); i++) {

            DrawingProgress item = new DrawingProgress();
            item.backgroundRes = backs[backIndex];
            item.setProgressId(progress);
            if (backIndex < 3) {
                backIndex++;
            } else {
                backIndex = 0;
            }

            item.name = AppConstants.getLetterName(i);
            item.image = AppConstants.letterImages[i];
            item.sound = AppConstants.getLetterSound(i);
            item.setIndex(i);

            //check item progress
            for (int ii = 0; ii < itemsProgress.size(); ii++) {
                if (i == itemsProgress.get(ii).getIndex()) {
                    item.setState(itemsProgress.get(ii).getState());
                    item.setScore(itemsProgress.get(ii).getScore());
                    item.setStars(itemsProgress.get(ii).getStars());
                    item.setProgressId(itemsProgress.get(ii).getProgressId());

                    itemsProgress.remove(ii);
                    break;
                }
            }

            items.add(item);
        }
    }

    /**
     * index must be a valid position in items; the card is set selected with state 1, then only
     * that cell is redrawn.
     */
    public final void selectItem(int index) {
        ((DrawingProgress) items.get(index)).selected = true;
        ((DrawingProgress) items.get(index)).setState(1);

        adapter.notifyItemChanged(index);
    }
}
