/*
 * Builds the fruit tile grid for one progress record. onCreateView sets up a four-column grid,
 * takes the progress id from saved state or the arguments, and fills the tiles through
 * populateItems. The adapter holds this same items list, so populateItems and unlockPosition
 * change the tiles in place and then notify the adapter.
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

/**
 * The fruits list of All_Fruits_Activity: one tile per fruit, marked with a star once all its
 * levels have been played (from the progress details of the "id_progress" record). A tap opens the
 * fruit's first level.
 */
public class FruitsMainFragment extends BaseFragment {
    public View rootView;
    public GridRecyclerView gridRecyclerView;
    public AdapterHolder adapter;
    public ArrayList<DrawingProgress> items;
    public int progress;

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that a recreated fragment reads the same progress record; onCreateView prefers
        // this value over the arguments.
        outState.putInt("id_progress", progress);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fruits_main, container, false);
        gridRecyclerView = view.findViewById(R.id.fragment_fruits_main_gridRecyclerView);
        rootView = gridRecyclerView;
        items = new ArrayList<>();
        // Arabic gets right-to-left order, so the first fruit sits in the right-hand column.
        if ("ar".equals(LocaleUtils.getLanguage(getHostActivity()))) {
            gridRecyclerView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            gridRecyclerView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
        gridRecyclerView.setHasFixedSize(true);
        gridRecyclerView.setLayoutManager(new GridLayoutManager(getHostActivity(), 4));
        // Converts 20 dp to pixels for the current density (for example, 40 px at density 2) and
        // uses it on all four sides of every tile.
        int space = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getHostResources().getDisplayMetrics());
        gridRecyclerView.addItemDecoration(new GridSpacingDecoration(space, space, space, space));
        adapter = new AdapterHolder(3);
        adapter.activity = getHostActivity();
        adapter.requestManager = ImageLoader2.forFragment(this);
        // The adapter shares this list by reference, so populateItems must run after this point,
        // and its changes show without a new adapter.
        adapter.items = items;
        gridRecyclerView.setAdapter(adapter);
        if (savedInstanceState != null) {
            progress = savedInstanceState.getInt("id_progress");
        } else if (getArguments() != null) {
            progress = getArguments().getInt("id_progress", 0);
        }
        populateItems();
        return view;
    }

    public final void populateItems() {
        ArrayList<DrawingProgress> done = AppContainer.get(getHostActivity()).getLanguageDao().getProgressDetails(progress);
        items.clear();
        int[] backgrounds = {R.drawable.btn_back_red, R.drawable.btn_back_yallo, R.drawable.btn_back_orange, R.drawable.btn_back_purple};
        String[] names = LetterData.getFruitNames();
        for (int i = 0; i < names.length; i++) {
            DrawingProgress item = new DrawingProgress();
            // Backgrounds cycle in fours, so fruit 5 gets the second one.
            item.backgroundRes = backgrounds[i % backgrounds.length];
            item.setProgressId(progress);
            item.setItemIndex(i);
            item.label = names[i];
            // Each completion record marks at most one tile and is removed once matched, so later
            // fruits search a shorter list.
            for (int j = 0; j < done.size(); j++) {
                if (done.get(j).getItemIndex() == i) {
                    item.setState(1);
                    done.remove(j);
                    break;
                }
            }
            items.add(item);
        }
        adapter.d();
    }

    /** The fruit at index has just been completed: its tile gets its star. */
    public final void unlockPosition(int index) {
        // Guards calls made before onCreateView has built the list, or with an index outside it.
        if (items == null || index < 0 || index >= items.size()) {
            return;
        }
        items.get(index).revealed = true;
        items.get(index).setState(1);
        adapter.e(index);
    }
}
