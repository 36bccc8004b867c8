/*
 * Runs a screen for tracing one letter. onCreateView loads the letter image, builds seventeen
 * pencil choices and one stroke Paint, and creates a DrawingView bound to this fragment;
 * setListeners then puts that view into the backdrop and wires up the buttons. Picking a colour or
 * the eraser changes the paint's colour and transfer mode, and the size buttons step its width.
 * Undo and clear edit the view's stroke list and bitmaps directly, while save and share start a
 * SnapshotTimer. Clearing a record of kind 1 also deletes its file and, if a saved-drawings list
 * is open, resets that list's entry.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prisavan.learnarabic.R;

import java.util.ArrayList;
import java.util.List;

public class DrawingAlphabetFragment extends BaseFragment implements View.OnClickListener, ColorSelectionListener {

    /**
     * Read from the id_position argument, defaulting to 0, and used only to look up the letter
     * icon.
     */
    public int letterPosition;

    /**
     * Set on create and on clear, and cleared after a save; undo draws backupBitmap under the
     * replayed strokes only while this is false.
     */
    public boolean canvasEmpty = false;

    /**
     * ChoiceState items, one per pencil, handed to colorAdapter.
     */
    public ArrayList pencils;

    public ImageView eraserButton;
    public FrameLayout backdropLayout;

    public Paint paint;
    public DrawingView drawingView;

    public TextView sizeText;
    public ImageView decreaseButton;
    public ImageView increaseButton;
    public ImageView shareButton;
    public ImageView saveButton;
    public ImageView clearButton;
    public ImageView undoButton;
    public DrawingAdapter colorAdapter;

    public ViewGroup container;

    /**
     * saveDrawing does nothing while this is false, and it starts false.
     */
    public boolean saveReady = false;
    public RecyclerView colorRecycler;


    /**
     * Supplies the letter sound and, when kind is 1, the path of the file that clear deletes.
     */
    public DrawingProgress progressDetails;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstance) {

        View view = inflater.inflate(R.layout.fragment_drawing_alphabet, parent, false);

        backdropLayout = view.findViewById(R.id.backdrow_relative);
        sizeText = view.findViewById(R.id.size);
        // Kept so the share explanation dialog can be inflated with this parent's layout params
        // without being attached to it.
        container = parent;

        clearButton = view.findViewById(R.id.clear);
        decreaseButton = view.findViewById(R.id.decrease);
        increaseButton = view.findViewById(R.id.increase);
        shareButton = view.findViewById(R.id.share);
        saveButton = view.findViewById(R.id.save);
        undoButton = view.findViewById(R.id.undo);
        // onClick ignores save and share taps while they are deactivated, so both start activated;
        // each is deactivated once its action starts.
        saveButton.setActivated(true);
        shareButton.setActivated(true);
        colorRecycler = view.findViewById(R.id.recuclerview_color);

        eraserButton = view.findViewById(R.id.eraser);

        canvasEmpty = true;

        ImageView letterImage = view.findViewById(R.id.fragment_drow_letter);

        // The arguments must carry progress_details, because the sound call below and the clear
        // action both read it.
        if (getArguments() != null) {
            letterPosition = getArguments().getInt("id_position", 0);
            progressDetails = (DrawingProgress) getArguments().getSerializable("progress_details");
        }

        int source = AppConstants.getLetterIcon(letterPosition);
        // A resource id of 0 means there is no icon, so the image is left unset.
        if (source != 0) {
            ImageLoader.with(this).load(source).applyDefaultOptions().into(letterImage);
        }

        // The two arrays pair by index, so colour i goes with pencil drawable i for the seventeen
        // choices the loop builds.
        pencils = new ArrayList<>();
        String[] colors = {"#ec1d25", "#f8ac37", "#ffd113", "#fbec1d", "#049348", "#39b54a", "#29abe2", "#57c7f3", "#2075b9", "#67308f", "#9e2062", "#e80a8a", "#a87c51", "#8a5e3b", "#d1d4d4", "#929497", "#000000"};

        int[] prensils_ressource = {R.drawable.pencil_1, R.drawable.pencil_2, R.drawable.pencil_3, R.drawable.pencil_4, R.drawable.pencil_5, R.drawable.pencil_6, R.drawable.pencil_7, R.drawable.pencil_8, R.drawable.pencil_9, R.drawable.pencil_10, R.drawable.pencil_11, R.drawable.pencil_12, R.drawable.pencil_13, R.drawable.pencil_14, R.drawable.pencil_15, R.drawable.pencil_16, R.drawable.pencil_17};

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (int i = 0; i < 17; i++) {

            ChoiceState choiceStat = new ChoiceState();
            choiceStat.colorHex = colors[i];
            choiceStat.drawableRes = (i < 17) ? prensils_ressource[i] : prensils_ressource[0];

            // Only choice 1 is marked selected here, and its colour becomes the starting paint
            // colour.
            if (i == 1) {
                choiceStat.selected = 1;
                paint.setColor(Color.parseColor(choiceStat.colorHex));
            }

            pencils.add(choiceStat);
        }

        paint.setAntiAlias(true);
        // Stroke style with round joins and caps makes each path draw as a smooth line at the
        // current width.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setFilterBitmap(true);

        drawingView = new DrawingView(this, getHostActivity());

        progressBar = view.findViewById(R.id.progressbar);
        progressBar.setVisibility(View.GONE);

        // The 20dp starting width is converted to pixels and the label shows it truncated: at
        // density 2.625 the width is 52.5 and the label reads 52.
        paint.setStrokeWidth(20.0f * getHostResources().getDisplayMetrics().density);
        sizeText.setText(String.valueOf((int) paint.getStrokeWidth()));
        colorRecycler.setLayoutManager(new LinearLayoutManager(getHostActivity(), RecyclerView.VERTICAL, false));
        colorAdapter = new DrawingAdapter(pencils, ImageLoader.with(this), this);
        int spacing = getHostResources().getDimensionPixelSize(R.dimen.margin_10dp);
        colorRecycler.addItemDecoration(new GridSpacingDecoration(0, spacing, 0, 0));
        colorRecycler.setAdapter(colorAdapter);


        SoundManager.getInstance().play(LocaleUtils.getLocalizedSound(getHostActivity(), R.raw.directions_write_the_letter), AppConstants.getLetterSound(progressDetails.getLetter()), getHostActivity());

        // Undo starts dimmed and disabled because there are no strokes yet.
        undoButton.setAlpha(0.6f);
        undoButton.setEnabled(false);

        return view;
    }

    @Override
    public final void setListeners() {
        // Index 0 places the drawing view behind the backdrop's other children; every view used
        // here is looked up in onCreateView, so that must run first.
        backdropLayout.addView(drawingView, 0);
        eraserButton.setOnClickListener(this);
        undoButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        decreaseButton.setOnClickListener(this);
        increaseButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
    }

    public DrawingAlphabetFragment() {
    }

    /**
     * Registered in a field initializer because AndroidX requires registerForActivityResult to be
     * called before the fragment is created.
     */
    public final ActivityResultLauncher<Object> permissionLauncher = registerForActivityResult(new ResultContract(1), new IndexedCallback(5, this));

    public final void checkStoragePermission() {

        if (getHostActivity() == null) return;

        // A result of 0 is PackageManager.PERMISSION_GRANTED, so saving goes ahead at once;
        // otherwise both remaining branches request the permission through permissionLauncher,
        // with or without a rationale.
        if (TintModeUtils.checkPermission(getHostActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
            saveDrawing();
        } else if (TintModeUtils.shouldShowRationale(getHostActivity(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
            permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE", null);
        } else {
            permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE", null);
        }
    }

    public final void saveDrawing() {
        // Share is deactivated before the saveReady check, so later share taps are ignored even
        // when nothing gets saved.
        shareButton.setActivated(false);
        if (saveReady) {
            // Turning the cache off and on again discards any old drawing cache, so
            // buildDrawingCache captures the backdrop as it looks now.
            backdropLayout.setDrawingCacheEnabled(false);
            backdropLayout.setDrawingCacheEnabled(true);
            backdropLayout.buildDrawingCache();

            progressBar.setVisibility(View.VISIBLE);

            // The timer receives argument 1 here, while the save button passes 0.
            SnapshotTimer timer = new SnapshotTimer(this, 1);
            timer.start();
        }
    }

    public ProgressBar progressBar;

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Both bitmaps are recycled and set to null to free their pixel memory along with the
        // view; any exception is only logged.
        try {
            if (drawingView != null) {
                if (drawingView.drawingBitmap != null) {
                    drawingView.drawingBitmap.recycle();
                    drawingView.drawingBitmap = null;
                }

                if (drawingView.backupBitmap != null) {
                    drawingView.backupBitmap.recycle();
                    drawingView.backupBitmap = null;
                }
            }
        } catch (Exception e) {
            Log.e("here", e.toString());
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }


    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Stores the progress details under the same key that onCreateView reads from the
        // arguments.
        outState.putSerializable("progress_details", progressDetails);
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onColorSelected(int position, Object selectedColor) {

        ChoiceState choiceStat = (ChoiceState) selectedColor;

        // Clearing the transfer mode ends the eraser's CLEAR mode, so the chosen colour paints
        // again.
        paint.setXfermode((Xfermode) null);

        paint.setColor(Color.parseColor(choiceStat.colorHex));

        int padding = getHostResources().getDimensionPixelSize(R.dimen.padding_10dp);
        // Right padding marks the eraser as not in use; clicking the eraser sets its padding back
        // to 0.
        eraserButton.setPadding(0, 0, padding, 0);

        // The first choice gets a gray overlay paint and every other choice gets black.
        if (position == 0) {
            drawingView.overlayPaint.setColor(Color.GRAY);
        } else {
            drawingView.overlayPaint.setColor(Color.BLACK);
        }
    }

    @Override
    public final void onClick(View v) {
        View imageView = v;

        if (imageView.getId() == eraserButton.getId()) {
            // A transparent colour with PorterDuff CLEAR makes strokes wipe pixels instead of
            // painting them.
            this.paint.setColor(Color.TRANSPARENT);
            this.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

            imageView.setPadding(0, 0, 0, 0);

            DrawingAdapter adapter = this.colorAdapter;
            List selectionItems = adapter.items;
            // The loop stops at the first choice marked selected, unmarks it and refreshes only
            // that row.
            int i = 0;
            int size = selectionItems.size();
            while (i < size) {
                Object obj = selectionItems.get(i);
                ChoiceState chouiceStat = (ChoiceState) obj;
                if (chouiceStat.selected == 1) {
                    chouiceStat.selected = 0;
                    adapter.notifyItemChanged(i);
                    break;
                }
                i = i + 1;
            }
            SoundPlayer.playClick(imageView);
        } else if (imageView.getId() == saveButton.getId() && saveButton.isActivated()) {
            // Save is deactivated first so repeated taps are ignored, and canvasEmpty becomes
            // false so later undos replay the strokes over backupBitmap.
            saveButton.setActivated(false);
            SoundPlayer.playClick(imageView);
            progressBar.setVisibility(View.VISIBLE);
            SnapshotTimer timer = new SnapshotTimer(this, 0);
            timer.start();
            canvasEmpty = false;
        } else if (imageView.getId() == shareButton.getId() && shareButton.isActivated()) {
            SoundPlayer.playClick(imageView);
            // Only on API level 27 is storage permission checked here: if granted,
            // checkStoragePermission saves, and if not, an explanation dialog is shown. Every
            // other level calls saveDrawing straight away.
            if (Build.VERSION.SDK_INT == 27) {
                if (getHostActivity() == null) return;

                if (TintModeUtils.checkPermission(getHostActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                    checkStoragePermission();
                    return;
                }

                LayoutInflater inflater = LayoutInflater.from(getHostActivity());
                View dialogView = inflater.inflate(R.layout.dialog_permissions_explan, container, false);
                Dialog dialog = new Dialog(getHostActivity());
                // The dialog is half the screen in each direction; h - h/2 rounds up, so a 1921 px
                // height gives 961, while w / 2 rounds down, so a 1081 px width gives 540.
                int h = getHostResources().getDisplayMetrics().heightPixels;
                int w = getHostResources().getDisplayMetrics().widthPixels;
                w = w / 2;
                h = h - (h / 2);
                dialog.setContentView(dialogView, new ViewGroup.LayoutParams(w, h));
                TextView tvNotNow = dialogView.findViewById(R.id.dialog_permissions_explain_not_now);
                TextView tvContinues = dialogView.findViewById(R.id.dialog_permissions_explain_continues);

                // Argument 0 handles Not now and argument 1 handles Continue, and each receives
                // the dialog.
                tvNotNow.setOnClickListener(new DialogClickListener(this, dialog, 0));
                tvContinues.setOnClickListener(new DialogClickListener(this, dialog, 1));

                // The dialog is shown only while the fragment is attached.
                if (isAttached()) {
                    dialog.show();
                }
            } else {
                saveDrawing();
            }
        } else if (imageView.getId() == clearButton.getId()) {
            // Clearing empties the stroke list, wipes the bitmap, drops the backup snapshot and
            // disables undo, which leaves nothing to replay.
            drawingView.strokes.clear();

            if (drawingView.drawingBitmap != null) {
                drawingView.drawingBitmap.eraseColor(Color.TRANSPARENT);
                drawingView.invalidate();
            }

            canvasEmpty = true;

            if (drawingView.backupBitmap != null) {
                drawingView.backupBitmap.recycle();
                drawingView.backupBitmap = null;
            }

            undoButton.setAlpha(0.6f);
            undoButton.setEnabled(false);


            // For kind 1, the file at path is deleted whether or not the saved-drawings list is
            // open, but the preferences entry and the record are reset only when that fragment is
            // found.
            if (progressDetails.kind == 1) {
                String deletedFilePath = progressDetails.path;
                LocaleUtils.deleteFile(deletedFilePath);

                HostActivity hostActivity = getHostActivity();
                // With no host activity the method returns here, before the click sound plays.
                if (hostActivity == null) return;

                String savedDrawingsFragmentTag = SavedDrawingsFragment.class.getName();
                BaseFragment savedDrawingsFragment = hostActivity.fragmentManager().findByTag(savedDrawingsFragmentTag);
                if (savedDrawingsFragment != null) {
                    SavedDrawingsFragment fragment = (SavedDrawingsFragment) savedDrawingsFragment;
                    SharedPreferencesQueue values = SharedPreferencesQueue.of(getHostActivity());
                    // The stored entry is removed, then kind and path are reset and the record is
                    // written back at its list position so that row redraws.
                    values.remove(progressDetails.getIdProgressDetails(), progressDetails.path);
                    progressDetails.kind = 0;
                    progressDetails.setKind(0);
                    progressDetails.path = null;
                    fragment.progressList.set(progressDetails.position, progressDetails);
                    int progressItemIndex = progressDetails.position;
                    fragment.adapter.notifyItemChanged(progressItemIndex);
                }

            }
            SoundPlayer.playClick(imageView);

        } else if (imageView.getId() == decreaseButton.getId()) {
            SoundPlayer.playClick(imageView);
            // The width steps down by 5 only while it is above 5; otherwise it stays the same and
            // the label reads 0. From 12.5, presses show 7, then 2, then 0 while the width stays
            // at 2.5.
            if (paint.getStrokeWidth() > 5) {
                paint.setStrokeWidth(paint.getStrokeWidth() - 5);
                sizeText.setText(String.valueOf((int) paint.getStrokeWidth()));
            } else {
                sizeText.setText("0");
            }

            if (drawingView != null) {
                drawingView.invalidate();
            }
        } else if (imageView.getId() == increaseButton.getId()) {
            SoundPlayer.playClick(imageView);
            // The width steps up by 5 only while it is below 150, so it can end just above that:
            // 148 becomes 153, and after that presses return early without redrawing.
            if (paint.getStrokeWidth() < 150) {
                paint.setStrokeWidth(paint.getStrokeWidth() + 5);
                sizeText.setText(String.valueOf((int) paint.getStrokeWidth()));
            } else {
                return;
            }

            if (drawingView != null)
                drawingView.invalidate();

        } else if (imageView.getId() == undoButton.getId()) {
            DrawingView view = drawingView;
            DrawingAlphabetFragment owner = view.fragment;
            ArrayList strokes = view.strokes;
            // With no strokes, undo does nothing except play the click.
            if (strokes.size() > 0) {
                // Removing the only stroke leaves none, so undo is dimmed and disabled before the
                // removal.
                if (strokes.size() == 1) {
                    owner.undoButton.setAlpha(0.6f);
                    owner.undoButton.setEnabled(false);
                }
                strokes.remove(strokes.size() - 1);

                // The bitmap is wiped and rebuilt: first the backup snapshot if there is one, then
                // each remaining stroke in order.
                if (view.drawingBitmap != null) {
                    view.drawingBitmap.eraseColor(Color.TRANSPARENT);
                    view.invalidate();
                }

                // Restore the last saved snapshot before replaying the remaining strokes
                if (!owner.canvasEmpty) {
                    Bitmap backup = owner.drawingView.backupBitmap;
                    // A missing or recycled backup is skipped, so only the replayed strokes
                    // remain.
                    if (backup != null && !backup.isRecycled()) {
                        owner.drawingView.drawingCanvas.drawBitmap(owner.drawingView.backupBitmap, 0.0f, 0.0f, null);
                    }
                }

                Canvas canvas = view.drawingCanvas;
                // Strokes are drawn into an offscreen layer that restoreToCount composites back
                // onto the bitmap, so a CLEAR eraser stroke clears only what that layer holds.
                int saveLayer = canvas.saveLayer(0.0f, 0.0f, canvas.getWidth(), view.drawingCanvas.getHeight(), null, 31);

                // Replay each stroke with its own paint settings, then restore the current ones
                Xfermode xfermode = owner.paint.getXfermode();
                int color = owner.paint.getColor();
                float strokeWidth = owner.paint.getStrokeWidth();
                for (int i = 0; i < strokes.size(); i++) {
                    DrawnStroke stroke = (DrawnStroke) strokes.get(i);
                    // Each stroke keeps its own colour, width and transfer mode, so eraser strokes
                    // replay as erasures.
                    owner.paint.setColor(stroke.color);
                    owner.paint.setStrokeWidth(stroke.width);
                    owner.paint.setXfermode(stroke.xfermode);
                    view.drawingCanvas.drawPath(stroke.path, owner.paint);
                }
                owner.paint.setColor(color);
                owner.paint.setStrokeWidth(strokeWidth);
                owner.paint.setXfermode(xfermode);

                view.drawingCanvas.restoreToCount(saveLayer);
                view.invalidate();
            }
            SoundPlayer.playClick(imageView);
        }
    }
}
