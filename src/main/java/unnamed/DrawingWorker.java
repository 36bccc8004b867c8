package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Finishes a save or a share of the drawing screen half a second after start(), once the last
 * stroke is drawn. Kind 0 shares a capture of the drawing (on a light background). Kind 1 saves
 * the capture as a file of the app, records it in progress_details_save (a new row, or the
 * drawing's own row when it was saved before, whose old file is replaced) and refreshes the
 * drawing's tile in the list.
 */
public class DrawingWorker extends CountDownTimer {
    public final DrawingFragment fragment;
    public final int kind;

    public DrawingWorker(DrawingFragment fragment, int kind) {
        super(500L, 500L);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing() || !fragment.isAdded()) {
            return;
        }
        if (kind == 0) {
            share();
        } else {
            save();
        }
        fragment.progressBar.setVisibility(View.GONE);
    }

    @SuppressWarnings("deprecation")
    public Bitmap capture() {
        fragment.backdropLayout.setDrawingCacheEnabled(false);
        fragment.backdropLayout.setDrawingCacheEnabled(true);
        return fragment.backdropLayout.getDrawingCache();
    }

    public void share() {
        fragment.backdropLayout.setBackgroundColor(Color.parseColor("#f8f8f8"));
        LocaleUtils.shareBitmap(fragment.getActivity(), capture(), fragment);
        fragment.backdropLayout.setBackgroundColor(Color.TRANSPARENT);
        fragment.shareView.setActivated(true);
    }

    public void save() {
        DrawingProgress drawing = fragment.progressDetails;
        Bitmap bitmap = capture();
        if (drawing == null || bitmap == null) {
            fragment.saveView.setActivated(true);
            return;
        }
        String name = drawing.getIndexProgressDetails() + "_" + System.currentTimeMillis() + ".png";
        String path = LocaleUtils.saveBitmap(bitmap, fragment.getClass().getSimpleName(), name, fragment.getActivity().getApplicationContext());
        if (path != null) {
            ProgressDetailsSaveDao dao = AppContainer.get(fragment.getActivity()).progressDetailsSaveDao();
            drawing.setDateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()));
            drawing.setStatus(1);
            if (drawing.isOldIndex == 1 && drawing.path != null) {
                LocaleUtils.deleteFile(drawing.path);
                drawing.path = path;
                dao.update(drawing);
            } else {
                drawing.path = path;
                drawing.count = 1;
                drawing.idProgressDetails = 0;
                long id = dao.insert(drawing);
                if (id != -1) {
                    drawing.idProgressDetails = (int) id;
                    drawing.isOldIndex = 1;
                }
            }
            fragment.drawingView.setLevelSaveGame(drawing);
            BaseFragment list = fragment.getHostActivity().fragmentManager().findByTag(DrawingListFragment.class.getName());
            if (list != null) {
                ((DrawingListFragment) list).updateItem(drawing.adapterId, drawing);
            }
        }
        fragment.saveView.setActivated(true);
    }
}
