package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prisavan.learnarabic.R;

import java.util.ArrayList;

/**
 * The home of the letter drawing screen: one page per letter, each showing the letter's picture
 * and, once the child saved a drawing of it, that the page has one. A tap on a page opens it for
 * drawing (see {@link DrawingAdapter} and DispatchRunnable kind 3). The progress id comes as
 * "id_progress" in the arguments.
 */
public class SavedDrawingsFragment extends BaseFragment {
    public View rootView;
    public RecyclerView recyclerView;
    public ArrayList<DrawingProgress> progressList = new ArrayList<>();
    public DrawingAdapter adapter;
    public int progress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_drawing_alphabet_pages, container, false);
        recyclerView = rootView.findViewById(R.id.fragment_drawing_alphabet_pages_recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(getHostActivity(), 4));
        if (LocaleUtils.getLanguage(getHostActivity()).equals("ar")) {
            recyclerView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            recyclerView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
        adapter = new DrawingAdapter(progressList, ImageLoader2.with(this), null);
        recyclerView.setAdapter(adapter);
        if (savedInstanceState != null) {
            progress = savedInstanceState.getInt("id_progress");
        } else if (getArguments() != null) {
            progress = getArguments().getInt("id_progress", 0);
        }
        loadPages();
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("id_progress", progress);
    }

    /**
     * One page per letter; pages with a progress row take its id and status, and a page with a
     * saved drawing shows the newest one.
     */
    public final void loadPages() {
        progressList.clear();
        ArrayList saved = getHostActivity() == null ? new ArrayList()
                : AppContainer.get(getHostActivity()).getLanguageDao().getProgressDetails(progress);
        ArrayList<ProgressSnapshot> drawings = getHostActivity() == null ? new ArrayList<>()
                : AppContainer.get(getHostActivity()).progressDetailsSaveDao().getSaved(progress);
        for (int i = 0; i < AppConstants.getLetterCount(); i++) {
            DrawingProgress page = new DrawingProgress();
            page.setProgressId(progress);
            page.setIndex(i);
            page.indexDrawing = i;
            page.position = i;
            page.imageResId = AppConstants.getLetterIcon(i);
            for (Object row : saved) {
                DrawingProgress stored = (DrawingProgress) row;
                if (stored.getPage() == i) {
                    page.setId(stored.getIdProgressDetails());
                    page.setStatus(stored.getStatus());
                    page.setDateTime(stored.getDateTime());
                    break;
                }
            }
            for (ProgressSnapshot drawing : drawings) {
                if (drawing.getIndexProgressDetails() == i) {
                    page.path = drawing.getPathPhoto();
                    page.count = 1;
                    page.setKind(1);
                }
            }
            progressList.add(page);
        }
        adapter.notifyDataSetChanged();
    }
}
