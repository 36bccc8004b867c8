/*
 * Runs a drawing screen. It puts a DrawingCanvasView over a letter image and adds a sliding panel
 * of pencil colors, brushes, textures or stamps, plus a popup of four sizes, then turns tool taps
 * into settings on the canvas paint. Four ColorGroup slots in typeGroups, picked by
 * selectedTypeIndex, hold each tool's item list, chosen item, size index and mode. Pencil items
 * are built in onCreateView and the others on a tool's first tap. A tap on an inactive tool slides
 * the panel through toggleColorPanel, while a tap on the active tool opens showColorPopup, whose
 * size choice reaches the paint through applyColorSelection. Undo and clear work on the canvas
 * stroke history directly, and save and share hand the rendering to DrawingWorker.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prisavan.learnarabic.R;

import java.util.ArrayList;
import java.util.Arrays;

public class DrawingFragment extends BaseFragment
        implements View.OnClickListener, ColorSelectionListener {
    public ViewGroup container;
    public RecyclerView colorRecycler;
    public ConstraintLayout colorContentLayout;
    /**
     * Tool buttons in the order onCreateView adds them (pen, brush, texture, icon, eraser);
     * highlightTool walks this list to find the tapped id, so a new tool button must be added here
     * to get highlighted.
     */
    public final ArrayList<ImageView> toolViews = new ArrayList<>(4);
    public ImageView eraserView;
    public ImageView letterView;
    public ImageView colorBackgroundView;
    public ImageView colorBackgroundImage;
    public ProgressBar progressBar;
    /**
     * Backing list handed to the adapter; it is a separate list from any group's items, filled by
     * addAll, so toggleColorPanel can clear and refill it without emptying a group.
     */
    public ArrayList colorItems;
    public DrawingAdapter colorAdapter;
    public PopupWindow colorPopup;
    public ObjectAnimator colorAnimator;
    public ArrayList pencilColors;
    public ArrayList textureItems;
    public ArrayList iconItems;
    public ArrayList brushItems;
    /**
     * Always four slots, indexed by selectedTypeIndex: 0 pencil, 1 brush, 2 texture, 3 stamp
     * icons; slots 1 to 3 stay plain placeholders until their tool is first tapped.
     */
    public ArrayList typeGroups;
    public DrawingCanvasView drawingView;
    public ImageView sizeOneView;
    public ImageView sizeTwoView;
    public ImageView sizeThreeView;
    public ImageView sizeFourView;
    /**
     * Index into typeGroups of the active tool; stays 0 (pencil) until another tool button is
     * tapped.
     */
    public int selectedTypeIndex;
    /**
     * True between an eraser tap and the next tool switch or item pick; it decides where the size
     * popup is placed and whether a size pick also reapplies the clearing paint.
     */
    public boolean isEraserMode;
    /**
     * Size index last applied while erasing; only applyColorSelection in eraser mode writes it.
     */
    public int selectedSizeIndex;
    public CornerRounding roundedCorners;
    public DrawingProgress progressDetails;
    public int positionIndex;
    public FrameLayout backdropLayout;
    public ImageView shareView;
    public ImageView saveView;
    public ImageView undoView;
    public ImageView clearView;
    public ImageView brushView;
    public ImageView textureView;
    public ImageView iconView;
    public ConstraintLayout typeContentLayout;
    public ImageView penView;
    public final String shapeKey;
    public final PermissionLauncher permissionLauncher;

    /**
     * The permission launcher is registered here, in the constructor, because AndroidX needs
     * registerForActivityResult to run before the fragment is created; registering it later from a
     * click would throw.
     */
    public DrawingFragment() {
        this.roundedCorners = null;
        this.isEraserMode = false;
        this.selectedSizeIndex = 0;
        this.sizeOneView = null;
        this.sizeTwoView = null;
        this.sizeThreeView = null;
        this.sizeFourView = null;
        this.shapeKey = "drawing_shape";
        PermissionContract contract = new PermissionContract(1);
        this.permissionLauncher = new PermissionLauncher(registerForActivityResult(contract, new PermissionCallback(6, this)));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Bundle arguments;
        // Inflated without attaching, because the fragment framework adds the returned view to
        // viewGroup itself.
        final View inflate = layoutInflater.inflate(R.layout.fragment_drawing_drawing_plus, viewGroup, false);
        this.backdropLayout = (FrameLayout) inflate.findViewById(R.id.backdrow_relative);
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate.findViewById(R.id.content_parent);
        this.penView = (ImageView) inflate.findViewById(R.id.drawing_pen);
        this.colorBackgroundImage = (ImageView) inflate.findViewById(R.id.recuclerview_color_imageview_background);
        this.brushView = (ImageView) inflate.findViewById(R.id.drawing_burch);
        this.textureView = (ImageView) inflate.findViewById(R.id.drawing_texture);
        this.iconView = (ImageView) inflate.findViewById(R.id.drawing_icon);
        this.clearView = (ImageView) inflate.findViewById(R.id.clear);
        this.shareView = (ImageView) inflate.findViewById(R.id.share);
        this.saveView = (ImageView) inflate.findViewById(R.id.save);
        this.undoView = (ImageView) inflate.findViewById(R.id.undo);
        // Save and share start activated; onClick ignores taps on them unless activated, so these
        // flags act as the guard against repeated taps while a save runs.
        saveView.setActivated(true);
        shareView.setActivated(true);
        this.eraserView = (ImageView) inflate.findViewById(R.id.eraser);
        this.container = viewGroup;
        // The second getArguments call repeats the null check; without arguments positionIndex
        // stays 0 and progressDetails stays null, and the canvas below receives that null.
        if (!(getArguments() == null || (arguments = getArguments()) == null)) {
            this.positionIndex = arguments.getInt("id_position", 0);
            this.progressDetails = (DrawingProgress) getArguments().getSerializable("progress_details");
        }
        this.letterView = (ImageView) inflate.findViewById(R.id.fragment_drow_letter);
        this.drawingView = new DrawingCanvasView(getHostActivity(), this.progressDetails);
        DrawingCanvasView drawingCanvasView = this.drawingView;
        // The canvas gets the undo button so it can enable or dim it as strokes are added or
        // removed.
        drawingCanvasView.setUndo(this.undoView);
        Paint strokePaint = drawingCanvasView.paint_of_canvas;
        // The canvas starts with pen size index 0 and a stroke-style paint, matching the pencil
        // group built below.
        drawingCanvasView.selected_save_xy = 0;
        drawingCanvasView.clip_mode = 0;
        drawingCanvasView.set_paint_size_index_pen(0);
        strokePaint.setStyle(Paint.Style.STROKE);
        this.progressBar = (ProgressBar) inflate.findViewById(R.id.progressbar);
        // Undo starts dimmed to 0.6 alpha and disabled because the stroke history is still empty.
        this.progressBar.setVisibility(View.GONE);
        this.undoView.setAlpha(0.6f);
        this.undoView.setEnabled(false);
        // Index 0 places the canvas beneath the other children of the backdrop layout.
        this.backdropLayout.addView(this.drawingView, 0);
        this.colorRecycler = (RecyclerView) inflate.findViewById(R.id.recuclerview_color);
        this.colorContentLayout = (ConstraintLayout) inflate.findViewById(R.id.recuclerview_color_content_layout);
        this.colorRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Item and view animations are turned off so that refilling the list in toggleColorPanel
        // shows no change animation while the panel itself slides.
        this.colorRecycler.setItemAnimator(null);
        this.colorRecycler.clearAnimation();
        this.colorRecycler.setAnimation(null);
        this.colorContentLayout.clearAnimation();
        this.colorContentLayout.setAnimation(null);
        // The corner radius is 15 dp converted to whole pixels; at a density of 2.625, for
        // example, 39.375 truncates to 39.
        int cornerRadius = (int) (getResources().getDisplayMetrics().density * 15.0f);
        float radius = cornerRadius;
        this.roundedCorners = new CornerRounding(radius, 0.0f, 0.0f, radius);
        this.textureItems = new ArrayList();
        this.iconItems = new ArrayList();
        this.brushItems = new ArrayList();
        this.pencilColors = new ArrayList();
        this.typeGroups = new ArrayList();
        // Four placeholder groups make typeGroups.set(index, group) valid for every tool later;
        // slot 0 is replaced right below.
        this.typeGroups.add(new ColorGroup());
        this.typeGroups.add(new ColorGroup());
        this.typeGroups.add(new ColorGroup());
        this.typeGroups.add(new ColorGroup());
        ColorGroup colorGroup = new ColorGroup();
        String[] colorHexes = {"#ec1d25", "#f8ac37", "#ffd113", "#fbec1d", "#049348", "#39b54a", "#29abe2", "#57c7f3",
                "#2075b9", "#67308f", "#9e2062", "#e80a8a", "#a87c51", "#8a5e3b", "#d1d4d4", "#929497", "#000000"};
        int[] pencilResources = {R.drawable.pencil_1, R.drawable.pencil_2,
                R.drawable.pencil_3, R.drawable.pencil_4,
                R.drawable.pencil_5, R.drawable.pencil_6,
                R.drawable.pencil_7, R.drawable.pencil_8,
                R.drawable.pencil_9, R.drawable.pencil_10,
                R.drawable.pencil_11, R.drawable.pencil_12,
                R.drawable.pencil_13, R.drawable.pencil_14,
                R.drawable.pencil_15, R.drawable.pencil_16,
                R.drawable.pencil_17};
        this.colorItems = new ArrayList();
        // Builds 17 pencil entries, pairing each hex string with the pencil drawable at the same
        // index; both arrays hold exactly 17 entries.
        for (int i = 0; i < 17; i++) {
            ColorItem colorItem = new ColorItem();
            colorItem.colorHex = colorHexes[i];
            colorItem.drawableRes = i < 17 ? pencilResources[i] : pencilResources[0];
            // Entry 1 is the default: it is marked selected, the group's selected item and size
            // index both become 1, and its color "#f8ac37" becomes the starting paint color.
            if (i == 1) {
                colorItem.selected = 1;
                colorGroup.selectedItem = i;
                colorGroup.sizeIndex = i;
                this.drawingView.set_color_paint(Color.parseColor(colorItem.colorHex));
            }
            this.pencilColors.add(colorItem);
        }
        colorGroup.mode = 0;
        colorGroup.items = this.pencilColors;
        this.typeGroups.set(0, colorGroup);
        // Copies, rather than shares, the pencil list into colorItems, so the adapter and the
        // group keep separate lists.
        this.colorItems.addAll(((ColorGroup) this.typeGroups.get(0)).items);
        DrawingAdapter drawingAdapter = new DrawingAdapter();
        drawingAdapter.requestManager = ImageLoader2.with(this);
        drawingAdapter.items = this.colorItems;
        drawingAdapter.listener = this;
        this.colorAdapter = drawingAdapter;
        // Adds a 10 dp spacing decoration, passed as the second of the four values given to
        // GridSpacingDecoration.
        this.colorRecycler.addItemDecoration(new GridSpacingDecoration(0, getResources().getDimensionPixelSize(R.dimen.margin_10dp), 0, 0));
        this.colorRecycler.setAdapter(this.colorAdapter);
        this.typeContentLayout = (ConstraintLayout) inflate.findViewById(R.id.content_drawing_type);
        this.colorBackgroundView = (ImageView) inflate.findViewById(R.id.content_drawing_type_imageview_background);
        ImageLoader.load(R.drawable.pencil_green, ImageLoader2.with(this)).into(this.penView);
        ImageLoader.load(R.drawable.pen_0, ImageLoader2.with(this)).into(this.brushView);
        ImageLoader.load(R.drawable.texture_0, ImageLoader2.with(this)).into(this.textureView);
        ImageLoader.load(R.drawable.eraser_type, ImageLoader2.with(this)).into(this.eraserView);
        ImageLoader.load(R.drawable.photo_gllaray, ImageLoader2.with(this)).into(this.saveView);
        this.shareView.setImageResource(R.drawable.btn_circle_background_no_padding_with_eleviton_share);
        this.undoView.setImageResource(R.drawable.btn_circle_background_no_padding_with_eleviton_undo);
        this.clearView.setImageResource(R.drawable.btn_circle_background_no_padding_with_eleviton_trash);
        this.brushView.setBackgroundResource(R.drawable.btn_button_circle_coloring);
        this.textureView.setBackgroundResource(R.drawable.btn_button_circle_coloring);
        this.iconView.setBackgroundResource(R.drawable.btn_button_circle_coloring);
        this.eraserView.setBackgroundResource(R.drawable.btn_button_circle_coloring);
        // Tinting needs a Context for getColor; without one the buttons keep their untinted circle
        // backgrounds.
        if (getContext() != null) {
            this.penView.setBackgroundTintList(ColorStateList.valueOf(getContext().getColor(R.color.blue)));
            this.penView.setBackgroundTintMode(PorterDuff.Mode.MULTIPLY);
            this.brushView.setBackgroundTintList(ColorStateList.valueOf(getContext().getColor(R.color.blue)));
            this.brushView.setBackgroundTintMode(PorterDuff.Mode.MULTIPLY);
            this.textureView.setBackgroundTintList(ColorStateList.valueOf(getContext().getColor(R.color.blue)));
            this.textureView.setBackgroundTintMode(PorterDuff.Mode.MULTIPLY);
            this.iconView.setBackgroundTintList(ColorStateList.valueOf(getContext().getColor(R.color.blue)));
            this.iconView.setBackgroundTintMode(PorterDuff.Mode.MULTIPLY);
            this.eraserView.setBackgroundTintList(ColorStateList.valueOf(getContext().getColor(R.color.blue)));
            this.eraserView.setBackgroundTintMode(PorterDuff.Mode.MULTIPLY);
        }
        this.toolViews.add(this.penView);
        this.toolViews.add(this.brushView);
        this.toolViews.add(this.textureView);
        this.toolViews.add(this.iconView);
        this.toolViews.add(this.eraserView);
        return inflate;
    }

    @Override
    public final void onPause() {
        // Dismissing the popup on pause also resets the filter that showColorPopup puts on the
        // panel background, so the panel does not stay dimmed after the popup is gone.
        PopupWindow popupWindow = this.colorPopup;
        if (popupWindow != null && popupWindow.isShowing()) {
            this.colorBackgroundImage.setColorFilter(0, PorterDuff.Mode.SCREEN);
            popupWindow.dismiss();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Click listeners are attached in onStart, not onCreateView, so every button is wired
        // again each time the fragment becomes visible.
        this.eraserView.setOnClickListener(this);
        this.undoView.setOnClickListener(this);
        this.clearView.setOnClickListener(this);
        this.shareView.setOnClickListener(this);
        this.saveView.setOnClickListener(this);
        this.penView.setOnClickListener(this);
        this.brushView.setOnClickListener(this);
        this.textureView.setOnClickListener(this);
        this.iconView.setOnClickListener(this);
        // Image loading needs an attached activity; progressDetails must be non-null here because
        // its imageResId is read directly.
        if (getActivity() != null) {
            ImageLoader.load(this.progressDetails.imageResId, ImageLoader2.with(this)).into(this.letterView);
            ImageLoader.load(R.drawable.bord_new_no_border, ImageLoader2.with(this)).apply((AdRequestBuilder) new AdRequestBuilder().transform(this.roundedCorners, true)).into(this.colorBackgroundImage);
            ImageLoader.load(R.drawable.bord_new, ImageLoader2.with(this)).into(this.colorBackgroundView);
            // Posting to penView queues TaskRunnable with code 8 on the UI thread, so it runs
            // after the current layout pass.
            this.penView.post(new TaskRunnable(8, this));
        }
    }

    @Override
    public final void onColorSelected(int position, Object obj) {
        // Picking any panel item ends erasing: the clearing transfer mode is removed and the
        // eraser button's right padding is restored.
        this.drawingView.setXfermode_paint(null);
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.padding_10dp);
        this.eraserView.setPadding(0, 0, dimensionPixelSize, 0);
        if (obj instanceof ColorItem) {
            ColorItem colorItem = (ColorItem) obj;
            // The pick is ignored unless the item's groupType equals the mode of the active group,
            // which guards against a tap reaching a list that has just been swapped out.
            int mode = ((ColorGroup) this.typeGroups.get(this.selectedTypeIndex)).mode;
            int groupType = colorItem.groupType;
            if (mode == groupType) {
                if (groupType == 0) {
                    // Pencil pick: the chosen index is recorded and the popup opens;
                    // applyColorSelection inside showColorPopup then reads that index to set the
                    // paint color from the item's hex.
                    this.isEraserMode = false;
                    ((ColorGroup) this.typeGroups.get(this.selectedTypeIndex)).selectedItem = position;
                    colorItem.selected = 1;
                    showColorPopup();
                    return;
                }
                // Brush and texture picks reset the paint to a fixed color before recording the
                // index, so any tint left by a pencil color does not mix with the pattern that
                // loadPattern applies later.
                if (groupType == 1) {
                    colorItem.selected = 1;
                    this.drawingView.set_color_paint(-16777216);
                    ((ColorGroup) this.typeGroups.get(this.selectedTypeIndex)).selectedItem = position;
                    showColorPopup();
                    return;
                }
                if (groupType == 2) {
                    colorItem.selected = 1;
                    this.drawingView.set_color_paint(-16777216);
                    ((ColorGroup) this.typeGroups.get(this.selectedTypeIndex)).selectedItem = position;
                    showColorPopup();
                    return;
                }
                // Stamp picks only mark the item; the selected index is not written here, so
                // applyColorSelection keeps using the group's earlier selectedItem.
                if (groupType == 3) {
                    colorItem.selected = 1;
                    showColorPopup();
                }
            }
        }
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        // Eraser: color 0 with a CLEAR transfer mode makes each stroke wipe pixels back to
        // transparent instead of painting.
        if (id == this.eraserView.getId()) {
            this.isEraserMode = true;
            highlightTool(id);
            this.drawingView.set_color_paint(0);
            this.drawingView.setXfermode_paint(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            // Listeners are removed before cancel so the old animation's end callback cannot act
            // on the panel after the new animation starts.
            ObjectAnimator objectAnimator = this.colorAnimator;
            if (objectAnimator != null) {
                objectAnimator.removeAllListeners();
                objectAnimator.cancel();
            }
            // If the panel is showing, it slides from its own left edge to the left edge of the
            // tool column; PanelAnimationListener code 0 handles the end.
            if (this.colorContentLayout.getVisibility() != View.GONE) {
                View layout = this.colorContentLayout;
                this.colorAnimator = ObjectAnimator.ofFloat(layout, "x", new float[]{layout.getLeft(), this.typeContentLayout.getLeft()});
                this.colorAnimator.addListener(new PanelAnimationListener(this, 0));
                SoundPlayer.playSound(view, R.raw.click_005);
                this.colorAnimator.start();
            }
        } else if (id == this.saveView.getId() && this.saveView.isActivated()) {
            this.saveView.setActivated(false);
            SoundPlayer.animatePress(view);
            this.progressBar.setVisibility(View.VISIBLE);
            SoundPlayer.playSound(view, R.raw.click_effect);
            new DrawingWorker(this, 1).start();
            // Clearing this flag lets the next undo redraw the backup bitmap under the replayed
            // strokes.
            this.drawingView.setIs_click_clear_photo(false);
        } else if (id == this.shareView.getId() && this.shareView.isActivated()) {
            SoundPlayer.animatePress(view);
            SoundPlayer.playSound(view, R.raw.click_effect);
            // On every API level except 27 sharing goes straight to saveDrawing; only on 27 is
            // write-storage permission checked first.
            if (Build.VERSION.SDK_INT != 27) {
                saveDrawing();
                return;
            }
            if (getActivity() != null) {
                // Without the permission, an explanation dialog is shown whose two buttons pass
                // codes 0 and 1 to PermissionDialogClick.
                if (TintModeUtils.checkSelfPermission(getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                    View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_permissions_explan, this.container, false);
                    Dialog dialog = new Dialog(getActivity());
                    // The dialog takes half the width and the rest of the height after halving;
                    // for 1080 by 2341 pixels, halfHeight is 1170, so the dialog is 540 by 1171.
                    int heightPixels = getResources().getDisplayMetrics().heightPixels;
                    int widthPixels = getResources().getDisplayMetrics().widthPixels;
                    int halfHeight = heightPixels / 2;
                    dialog.setContentView(inflate, new ViewGroup.LayoutParams(widthPixels / 2, heightPixels - halfHeight));
                    TextView textView = (TextView) inflate.findViewById(R.id.dialog_permissions_explain_not_now);
                    TextView textView2 = (TextView) inflate.findViewById(R.id.dialog_permissions_explain_continues);
                    textView.setOnClickListener(new PermissionDialogClick(this, dialog, 0));
                    textView2.setOnClickListener(new PermissionDialogClick(this, dialog, 1));
                    dialog.show();
                    return;
                }
                // With the permission already granted, requestStoragePermission sees the grant and
                // goes on to saveDrawing.
                requestStoragePermission();
            }
        } else if (id == this.clearView.getId()) {
            // Clear first recycles every stroke bitmap and then empties the history, so undo has
            // nothing left to replay.
            ArrayList history = this.drawingView.clip_BmpMode_History;
            if (history != null) {
                for (int i = 0; i < history.size(); i++) {
                    if (((DrawingStroke) history.get(i)).bitmap != null) {
                        ((DrawingStroke) history.get(i)).bitmap.recycle();
                        ((DrawingStroke) history.get(i)).bitmap = null;
                    }
                }
                history.clear();
            }
            SoundPlayer.playSound(view, R.raw.click_effect);
            DrawingCanvasView canvasView = this.drawingView;
            Bitmap canvasBitmap = canvasView.bitmap;
            // The canvas bitmap is erased to transparent only if it exists and has not been
            // recycled.
            if (canvasBitmap != null && !canvasBitmap.isRecycled()) {
                canvasView.bitmap.eraseColor(0);
                canvasView.invalidate();
            }
            // Sets the cleared flag, which keeps undo from redrawing the backup bitmap.
            this.drawingView.setIs_click_clear_photo(true);
            this.undoView.setAlpha(0.6f);
            this.undoView.setEnabled(false);
            DrawingProgress drawingProgress = this.progressDetails;
            // Status 1 means a saved drawing exists; its file is deleted and the list screen, if
            // it is in the fragment manager, is updated to match.
            if (drawingProgress.status == 1) {
                LocaleUtils.deleteFile(drawingProgress.path);
                if (getActivity() == null) {
                    return;
                }
                BaseFragment listFragment = getHostActivity().fragmentManager().findByTag(DrawingListFragment.class.getName());
                if (listFragment != null) {
                    DrawingListFragment drawingListFragment = (DrawingListFragment) listFragment;
                    int groupId = this.progressDetails.getIdProgressProgressDetails();
                    String filePath = this.progressDetails.path;
                    // The database row is removed by group id and path before the local record is
                    // reset to status 0 with no path.
                    AppContainer.get(getActivity()).progressDetailsSaveDao().deleteDrawing(groupId, filePath);
                    this.progressDetails.status = 0;
                    this.progressDetails.setStatus(0);
                    this.progressDetails.path = null;
                    int itemId = this.progressDetails.getId();
                    int location = this.progressDetails.count;
                    int listPosition = this.progressDetails.adapterId;
                    // A count of 0 removes the row at adapterId from the list and then looks for
                    // an entry with the same id to use as the new progressDetails; any other count
                    // updates the row in place.
                    if (location == 0) {
                        DrawingProgress found = null;
                        try {
                            drawingListFragment.items.remove(listPosition);
                            drawingListFragment.adapter.notifyDataSetChanged();
                            for (int i = 0; i < drawingListFragment.items.size(); i++) {
                                DrawingProgress item = (DrawingProgress) drawingListFragment.items.get(i);
                                if (item.getId() == itemId) {
                                    found = item;
                                    break;
                                }
                            }
                        } catch (Exception e) {
                            StringBuilder sb = new StringBuilder();
                            sb.append("delete_item 271  : view_class_name:");
                            Class cls = drawingListFragment.getClass();
                            sb.append(cls.getSimpleName());
                            sb.append("__");
                            sb.append(Arrays.toString(e.getStackTrace()));
                            sb.append(e.toString());
                            String message = sb.toString();
                            MediaType mimeType = null;
                            // If MediaType.parse throws, the report is sent with a null type.
                            try {
                                mimeType = MediaType.parse("text/plain");
                            } catch (IllegalArgumentException ignored) {
                            }
                            RequestBody body = RequestBody.create(mimeType, message);
                            ApiClientHolder.getInstance().api.send_error_in_app(new AdsRequestBody(drawingListFragment.getContext()), body).enqueue(new ErrorReportCallback(19));
                        }
                        // If no entry with the same id remains, the current progressDetails is
                        // kept.
                        if (found != null) {
                            this.progressDetails = found;
                        }
                    } else {
                        drawingListFragment.updateItem(listPosition, this.progressDetails);
                    }
                    // The canvas is given the progress record, which may have been swapped for the
                    // one found in the list.
                    this.drawingView.setLevelSaveGame(this.progressDetails);
                }
            }
            SoundPlayer.animatePress(view);
        } else if (id == this.undoView.getId()) {
            SoundPlayer.playSound(view, R.raw.click_005);
            DrawingCanvasView canvasView = this.drawingView;
            ArrayList history = canvasView.clip_BmpMode_History;
            // Undo with an empty history does nothing except the press animation.
            if (history.size() > 0) {
                // Removing the last remaining stroke leaves the history empty, so the undo button
                // is dimmed and disabled first.
                if (history.size() == 1) {
                    View undoButton = canvasView.undo;
                    if (undoButton != null) {
                        undoButton.setAlpha(0.6f);
                        canvasView.undo.setEnabled(false);
                    }
                }
                // The bitmap of the stroke being removed is recycled before the entry is dropped,
                // so its memory is freed right away.
                if (((DrawingStroke) ImageLoader.getFromEnd(1, history)).bitmap != null) {
                    ((DrawingStroke) ImageLoader.getFromEnd(1, history)).bitmap.recycle();
                    ((DrawingStroke) history.get(history.size() - 1)).bitmap = null;
                }
                history.remove(history.size() - 1);
                // Undo rebuilds the picture from scratch: erase the canvas, draw the backup unless
                // the canvas was cleared, then replay every remaining stroke.
                Bitmap canvasBitmap = canvasView.bitmap;
                if (canvasBitmap != null && !canvasBitmap.isRecycled()) {
                    canvasView.bitmap.eraseColor(0);
                    canvasView.invalidate();
                }
                if (!canvasView.is_click_clear_photo) {
                    Bitmap backgroundBitmap = canvasView.backupBitmap;
                    if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
                        canvasView.canvas.drawBitmap(canvasView.backupBitmap, 0.0f, 0.0f, null);
                    }
                }
                // Replay the remaining strokes onto the canvas
                Canvas canvas = canvasView.canvas;
                // The replay is drawn into an offscreen layer covering the whole canvas, and
                // restoreToCount then composites that layer back in one step.
                int saveLayer = canvas.saveLayer(0.0f, 0.0f, canvas.getWidth(), canvasView.canvas.getHeight(), null, 31);
                for (int i = 0; i < history.size(); i++) {
                    DrawingStroke stroke = (DrawingStroke) history.get(i);
                    // Strokes with clipMode 1 are drawn only inside the region path stored at
                    // their regionIndex, and save and restore keep that clip from affecting later
                    // strokes.
                    if (stroke.clipMode == 1) {
                        canvasView.canvas.save();
                        canvasView.canvas.clipPath(canvasView.pathStroke.pathAt(stroke.regionIndex));
                        Bitmap strokeBitmap = stroke.bitmap;
                        // A stroke with a live bitmap is redrawn as that bitmap at its saved left
                        // and top; otherwise its path is redrawn with its own paint.
                        if (strokeBitmap != null && !strokeBitmap.isRecycled()) {
                            canvasView.canvas.drawBitmap(stroke.bitmap, stroke.left, stroke.top, null);
                        } else {
                            canvasView.canvas.drawPath(stroke.path, stroke.paint);
                        }
                        canvasView.canvas.restore();
                    } else {
                        Bitmap strokeBitmap = stroke.bitmap;
                        if (strokeBitmap != null && !strokeBitmap.isRecycled()) {
                            canvasView.canvas.drawBitmap(stroke.bitmap, stroke.left, stroke.top, null);
                        } else {
                            canvasView.canvas.drawPath(stroke.path, stroke.paint);
                        }
                    }
                }
                canvasView.canvas.restoreToCount(saveLayer);
                canvasView.invalidate();
            }
            SoundPlayer.animatePress(view);
        } else if (id == this.penView.getId()) {
            SoundPlayer.playSound(view, R.raw.click_005);
            highlightTool(id);
            // A pen tap switches tools when erasing or when another tool is active; a tap on the
            // pen while it is already active opens the size popup instead.
            if (this.isEraserMode || ((ColorGroup) this.typeGroups.get(this.selectedTypeIndex)).mode != 0) {
                this.selectedTypeIndex = 0;
                // The pencil list is filled in onCreateView, so this rebuild runs only if that
                // list has been emptied; it restores the same 17 entries with entry 1 selected.
                if (this.pencilColors.isEmpty()) {
                    String[] colorHexes = {"#ec1d25", "#f8ac37", "#ffd113", "#fbec1d", "#049348", "#39b54a", "#29abe2",
                            "#57c7f3", "#2075b9", "#67308f", "#9e2062", "#e80a8a", "#a87c51", "#8a5e3b", "#d1d4d4",
                            "#929497", "#000000"};
                    int[] pencilResources = {R.drawable.pencil_1,
                            R.drawable.pencil_2, R.drawable.pencil_3,
                            R.drawable.pencil_4, R.drawable.pencil_5,
                            R.drawable.pencil_6, R.drawable.pencil_7,
                            R.drawable.pencil_8, R.drawable.pencil_9,
                            R.drawable.pencil_10,
                            R.drawable.pencil_11,
                            R.drawable.pencil_12,
                            R.drawable.pencil_13,
                            R.drawable.pencil_14,
                            R.drawable.pencil_15,
                            R.drawable.pencil_16,
                            R.drawable.pencil_17};
                    for (int i5 = 0; i5 < 17; i5++) {
                        ColorItem colorItem = new ColorItem();
                        colorItem.colorHex = colorHexes[i5];
                        colorItem.drawableRes = i5 < 17 ? pencilResources[i5] : pencilResources[0];
                        if (i5 == 1) {
                            colorItem.selected = 1;
                            this.drawingView.set_color_paint(Color.parseColor(colorItem.colorHex));
                        }
                        this.pencilColors.add(colorItem);
                    }
                }
                toggleColorPanel();
            } else {
                showColorPopup();
            }
        } else if (id == this.brushView.getId()) {
            SoundPlayer.playSound(view, R.raw.click_005);
            highlightTool(id);
            // Brush items are created on the first switch to this tool: 18 entries, each with its
            // main and secondary drawable from AppConstants, with entry 0 selected and size index
            // 1.
            if (this.isEraserMode || ((ColorGroup) this.typeGroups.get(this.selectedTypeIndex)).mode != 1) {
                this.selectedTypeIndex = 1;
                if (this.brushItems.isEmpty()) {
                    for (int i6 = 0; i6 < 18; i6++) {
                        ColorItem colorItem2 = new ColorItem();
                        colorItem2.drawableRes = AppConstants.brushResources[i6];
                        colorItem2.brushRes = AppConstants.brushSecondaryResources[i6];
                        colorItem2.groupType = 1;
                        if (i6 == 0) {
                            colorItem2.selected = 1;
                        }
                        this.brushItems.add(colorItem2);
                    }
                    ColorGroup colorGroup = new ColorGroup();
                    colorGroup.items = this.brushItems;
                    colorGroup.selectedItem = 0;
                    colorGroup.sizeIndex = 1;
                    colorGroup.mode = 1;
                    this.typeGroups.set(1, colorGroup);
                }
                toggleColorPanel();
            } else {
                showColorPopup();
            }
        } else if (id == this.textureView.getId()) {
            SoundPlayer.playSound(view, R.raw.click_005);
            highlightTool(id);
            // Texture items are created on the first switch: 9 entries with entry 1 selected and
            // size index 3, stored in slot 2.
            if (this.isEraserMode || ((ColorGroup) this.typeGroups.get(this.selectedTypeIndex)).mode != 2) {
                this.selectedTypeIndex = 2;
                if (this.textureItems.isEmpty()) {
                    for (int i7 = 0; i7 < 9; i7++) {
                        ColorItem colorItem3 = new ColorItem();
                        colorItem3.drawableRes = AppConstants.textureResources[i7];
                        colorItem3.groupType = 2;
                        if (i7 == 1) {
                            colorItem3.selected = 1;
                        }
                        this.textureItems.add(colorItem3);
                    }
                    ColorGroup colorGroup2 = new ColorGroup();
                    colorGroup2.items = this.textureItems;
                    colorGroup2.selectedItem = 1;
                    colorGroup2.sizeIndex = 3;
                    colorGroup2.mode = 2;
                    this.typeGroups.set(2, colorGroup2);
                }
                toggleColorPanel();
            } else {
                showColorPopup();
            }
        } else if (id == this.iconView.getId()) {
            SoundPlayer.playSound(view, R.raw.click_005);
            highlightTool(id);
            // Stamp items are created on the first switch: 9 entries with entry 1 selected and
            // size index 3, stored in slot 3.
            if (this.isEraserMode || ((ColorGroup) this.typeGroups.get(this.selectedTypeIndex)).mode != 3) {
                this.selectedTypeIndex = 3;
                if (this.iconItems.isEmpty()) {
                    for (int i8 = 0; i8 < 9; i8++) {
                        ColorItem colorItem4 = new ColorItem();
                        colorItem4.drawableRes = AppConstants.iconResources[i8];
                        colorItem4.groupType = 3;
                        if (i8 == 1) {
                            colorItem4.selected = 1;
                        }
                        this.iconItems.add(colorItem4);
                    }
                    ColorGroup colorGroup3 = new ColorGroup();
                    colorGroup3.items = this.iconItems;
                    colorGroup3.selectedItem = 1;
                    colorGroup3.sizeIndex = 3;
                    colorGroup3.mode = 3;
                    this.typeGroups.set(3, colorGroup3);
                }
                toggleColorPanel();
            } else {
                showColorPopup();
            }
        }
    }

    /**
     * Resets the scale of the tapped button and gives it the plain circle background; every other
     * button gets the coloring circle. Only the pen's tint is reapplied, and a missing Context
     * stops the loop at the tapped button, leaving later buttons unchanged.
     */
    public final void highlightTool(int i) {
        int index = 0;
        while (true) {
            if (index >= this.toolViews.size()) {
                return;
            }
            if (this.toolViews.get(index).getId() == i) {
                this.toolViews.get(index).setScaleX(1.0f);
                this.toolViews.get(index).setScaleY(1.0f);
                SoundPlayer.animatePress((View) this.toolViews.get(index));
                this.toolViews.get(index).setBackgroundResource(R.drawable.btn_button_circle);
                if (getContext() == null) {
                    return;
                }
                this.penView.setBackgroundTintList(ColorStateList.valueOf(getContext().getColor(R.color.blue)));
                this.penView.setBackgroundTintMode(PorterDuff.Mode.MULTIPLY);
            } else {
                this.toolViews.get(index).setBackgroundResource(R.drawable.btn_button_circle_coloring);
            }
            index++;
        }
    }

    /**
     * Without the permission, the storage permission request goes out through the launcher
     * registered in the constructor; with it, the drawing is saved at once. Nothing happens while
     * no activity is attached.
     */
    public final void requestStoragePermission() {
        if (getActivity() != null) {
            if (TintModeUtils.checkSelfPermission(getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                boolean showRationale = TintModeUtils.shouldShowRationale(getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE");
                PermissionLauncher launcher = this.permissionLauncher;
                if (showRationale) {
                    launcher.launch("android.permission.WRITE_EXTERNAL_STORAGE", null);
                    return;
                }
                launcher.launch("android.permission.WRITE_EXTERNAL_STORAGE", null);
                return;
            }
            saveDrawing();
        }
    }

    /**
     * Switching tools always leaves eraser mode and resets the paint to a fixed color with no
     * transfer mode.
     */
    public final void toggleColorPanel() {
        ObjectAnimator objectAnimator = this.colorAnimator;
        if (objectAnimator != null) {
            objectAnimator.removeAllListeners();
            objectAnimator.cancel();
        }
        this.isEraserMode = false;
        this.drawingView.set_color_paint(-16777216);
        this.drawingView.setXfermode_paint(null);
        // If the panel is visible, it slides to the tool column and back once more, repeating with
        // mode 2, so the list can be swapped while it is out of view.
        if (this.colorContentLayout.getVisibility() != View.GONE) {
            View layout = this.colorContentLayout;
            this.colorAnimator = ObjectAnimator.ofFloat(layout, "x", new float[]{layout.getLeft(), this.typeContentLayout.getLeft()});
            this.colorAnimator.setRepeatCount(1);
            this.colorAnimator.setRepeatMode(2);
        } else {
            // With the panel hidden, the adapter list is refilled at once from the active group,
            // reported as a full removal followed by a full insertion, and scrolled to that
            // group's selected item.
            DrawingAdapter drawingAdapter = this.colorAdapter;
            ArrayList groupItems = ((ColorGroup) this.typeGroups.get(this.selectedTypeIndex)).items;
            ArrayList adapterItems = (ArrayList) drawingAdapter.items;
            int size = adapterItems.size();
            adapterItems.clear();
            adapterItems.addAll(groupItems);
            drawingAdapter.notifyItemRangeRemoved(0, size);
            drawingAdapter.notifyItemRangeInserted(0, adapterItems.size());
            this.colorRecycler.scrollToPosition(((ColorGroup) this.typeGroups.get(this.selectedTypeIndex)).selectedItem);
            this.colorContentLayout.setVisibility(View.VISIBLE);
            this.colorBackgroundImage.setColorFilter(0, PorterDuff.Mode.SCREEN);
            // The panel then slides in from the tool column's left edge to its own left edge.
            this.colorAnimator = ObjectAnimator.ofFloat(this.colorContentLayout, "x", new float[]{this.typeContentLayout.getLeft(), this.colorContentLayout.getLeft()});
        }
        // Both paths share PanelAnimationListener code 1 for the end of the slide.
        this.colorAnimator.addListener(new PanelAnimationListener(this, 1));
        this.colorAnimator.start();
    }

    public final void showColorPopup() {
        // The popup is built once, sized to the tool column, and reused; later calls only place it
        // again and rewire its four size buttons.
        if (this.colorPopup == null) {
            this.colorPopup = new PopupWindow();
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.holder_select_color_pupwindo, this.typeContentLayout, false);
            this.colorPopup.setHeight(this.typeContentLayout.getHeight());
            this.colorPopup.setWidth(this.typeContentLayout.getWidth());
            this.colorPopup.setContentView(inflate);
            this.colorPopup.setOutsideTouchable(true);
            try {
                // A failure to set the dismiss listener is logged and the popup is still shown.
                this.colorPopup.setOnDismissListener(new OnDismissListener(0, this));
            } catch (Exception e) {
                ErrorLogger2.log(e, new StringBuilder(""), "here");
            }
            this.sizeOneView = (ImageView) inflate.findViewById(R.id.size_1);
            this.sizeTwoView = (ImageView) inflate.findViewById(R.id.size_2);
            this.sizeThreeView = (ImageView) inflate.findViewById(R.id.size_3);
            this.sizeFourView = (ImageView) inflate.findViewById(R.id.size_4);
            if (getContext() != null) {
                // The popup is placed so that its right edge meets the left edge of its anchor:
                // the tool column when erasing, otherwise the color panel. With a left of 300 and
                // a popup width of 200, it opens at x 100.
                if (this.isEraserMode) {
                    this.colorBackgroundImage.setColorFilter(getContext().getColor(R.color.black_trans90), PorterDuff.Mode.SCREEN);
                    this.colorPopup.showAtLocation(this.typeContentLayout, 0, this.typeContentLayout.getLeft() - this.colorPopup.getWidth(), this.typeContentLayout.getTop());
                } else {
                    this.colorBackgroundImage.setColorFilter(getContext().getColor(R.color.black_trans90), PorterDuff.Mode.SCREEN);
                    this.colorPopup.showAtLocation(this.typeContentLayout, 0, this.colorContentLayout.getLeft() - this.colorPopup.getWidth(), this.colorContentLayout.getTop());
                }
                ImageView[] imageViewArr = {this.sizeOneView, this.sizeTwoView, this.sizeThreeView, this.sizeFourView};
                // The group's stored size is applied before the size buttons are wired, so the
                // paint matches the highlighted button as soon as the popup opens.
                applyColorSelection(((ColorGroup) this.typeGroups.get(this.selectedTypeIndex)).sizeIndex, imageViewArr);
                // On first creation the size buttons get ChoiceClickListener codes 4 to 7; later
                // calls use codes 0 to 3.
                this.sizeOneView.setOnClickListener(new ChoiceClickListener(this, imageViewArr, 4));
                this.sizeTwoView.setOnClickListener(new ChoiceClickListener(this, imageViewArr, 5));
                this.sizeThreeView.setOnClickListener(new ChoiceClickListener(this, imageViewArr, 6));
                this.sizeFourView.setOnClickListener(new ChoiceClickListener(this, imageViewArr, 7));
            }
        } else if (getContext() != null) {
            if (this.isEraserMode) {
                this.colorBackgroundImage.setColorFilter(getContext().getColor(R.color.black_trans90), PorterDuff.Mode.SCREEN);
                this.colorPopup.showAtLocation(this.typeContentLayout, 0, this.typeContentLayout.getLeft() - this.colorPopup.getWidth(), this.typeContentLayout.getTop());
            } else {
                this.colorBackgroundImage.setColorFilter(getContext().getColor(R.color.black_trans90), PorterDuff.Mode.SCREEN);
                this.colorPopup.showAtLocation(this.colorContentLayout, 0, this.colorContentLayout.getLeft() - this.colorPopup.getWidth(), this.colorContentLayout.getTop());
                // update moves the already built popup to the computed spot, as showAtLocation
                // does not reposition a window that is already showing.
                this.colorPopup.update(this.colorContentLayout.getLeft() - this.colorPopup.getWidth(), this.colorContentLayout.getTop(), this.colorPopup.getWidth(), this.colorPopup.getHeight(), true);
            }
            ImageView[] imageViewArr2 = {this.sizeOneView, this.sizeTwoView, this.sizeThreeView, this.sizeFourView};
            applyColorSelection(((ColorGroup) this.typeGroups.get(this.selectedTypeIndex)).sizeIndex, imageViewArr2);
            this.sizeOneView.setOnClickListener(new ChoiceClickListener(this, imageViewArr2, 0));
            this.sizeTwoView.setOnClickListener(new ChoiceClickListener(this, imageViewArr2, 1));
            this.sizeThreeView.setOnClickListener(new ChoiceClickListener(this, imageViewArr2, 2));
            this.sizeFourView.setOnClickListener(new ChoiceClickListener(this, imageViewArr2, 3));
        }
    }

    /**
     * i is a size index into the four size buttons, so it is expected to be 0 to 3. The chosen
     * button is tinted with a SRC_ATOP color filter and the others get filter 0.
     */
    public final void applyColorSelection(int i, ImageView[] imageViewArr) {
        // While erasing, the size pick also reapplies color 0 with a CLEAR transfer mode at that
        // size, so the eraser keeps wiping after the popup.
        if (this.isEraserMode) {
            int length = imageViewArr.length;
            int i2 = 0;
            while (i2 < length) {
                if (i2 == i) {
                    imageViewArr[i2].setColorFilter(-65536);
                    imageViewArr[i2].setColorFilter(-65536, PorterDuff.Mode.SRC_ATOP);
                } else {
                    imageViewArr[i2].setColorFilter(0);
                }
                i2++;
            }
            this.selectedSizeIndex = i;
            this.drawingView.set_color_paint(0);
            this.drawingView.setXfermode_paint(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            this.drawingView.set_paint_size_index_pen(this.selectedSizeIndex);
        }
        ((ColorGroup) this.typeGroups.get(this.selectedTypeIndex)).sizeIndex = i;
        int length2 = imageViewArr.length;
        int i3 = 0;
        while (i3 < length2) {
            if (i3 == i) {
                imageViewArr[i3].setColorFilter(-65536);
                imageViewArr[i3].setColorFilter(-65536, PorterDuff.Mode.SRC_ATOP);
            } else {
                imageViewArr[i3].setColorFilter(0);
            }
            i3++;
        }
        int i4 = ((ColorGroup) this.typeGroups.get(this.selectedTypeIndex)).mode;
        // Mode 0 sets the pencil size, drops any shader and takes the color from the hex of the
        // group's selected item.
        if (i4 == 0) {
            this.drawingView.set_paint_size_index_pen(((ColorGroup) this.typeGroups.get(this.selectedTypeIndex)).sizeIndex);
            this.drawingView.setShader_paint(null);
            this.drawingView.set_color_paint(Color.parseColor(((ColorItem) ((ColorGroup) this.typeGroups.get(this.selectedTypeIndex)).items.get(((ColorGroup) this.typeGroups.get(this.selectedTypeIndex)).selectedItem)).colorHex));
        } else if (i4 == 1) {
            this.drawingView.loadPattern(((ColorItem) ((ColorGroup) this.typeGroups.get(this.selectedTypeIndex)).items.get(((ColorGroup) this.typeGroups.get(this.selectedTypeIndex)).selectedItem)).brushRes, i);
        } else if (i4 == 2) {
            this.drawingView.loadPattern(((ColorItem) ((ColorGroup) this.typeGroups.get(this.selectedTypeIndex)).items.get(((ColorGroup) this.typeGroups.get(this.selectedTypeIndex)).selectedItem)).drawableRes, i);
        } else if (i4 == 3) {
            this.drawingView.set_paint_size_index_pen(((ColorGroup) this.typeGroups.get(this.selectedTypeIndex)).sizeIndex);
            ColorItem colorItem = (ColorItem) ((ColorGroup) this.typeGroups.get(this.selectedTypeIndex)).items.get(((ColorGroup) this.typeGroups.get(this.selectedTypeIndex)).selectedItem);
            this.drawingView.setShader_paint(null);
            this.drawingView.set_color_paint(0);
            DrawingCanvasView canvasView = this.drawingView;
            int stampRes = colorItem.drawableRes;
            int sizeIndex = ((ColorGroup) this.typeGroups.get(this.selectedTypeIndex)).sizeIndex;
            // Stamp mode: the stamp bitmap is scaled to the chosen pen size
            canvasView.shaderEnabled = true;
            // The stamp edge is the pen width for this size multiplied by the screen density; if
            // penWidths[2] were 20 at a density of 2.0, the stamp bitmap would be 40 by 40 pixels.
            int stampSize = (int) (canvasView.penWidths[sizeIndex] * canvasView.getResources().getDisplayMetrics().density);
            Paint strokePaint = canvasView.paint_of_canvas;
            strokePaint.setStrokeWidth(stampSize);
            strokePaint.setShader(null);
            Bitmap stampBitmap = canvasView.stampBitmap;
            // The previous stamp bitmap is recycled before a new one is decoded, so switching
            // stamps does not keep both in memory.
            if (stampBitmap != null) {
                stampBitmap.recycle();
                canvasView.stampBitmap = null;
            }
            canvasView.stampBitmap = BitmapUtils.decodeScaled(canvasView.getResources(), stampRes, stampSize, stampSize);
        }
    }

    public final void saveDrawing() {
        // Saving proceeds only when the canvas is ready, and only then is the share button
        // deactivated.
        if (this.drawingView.ready) {
            this.shareView.setActivated(false);
            // Turning the drawing cache off and on again drops the old snapshot, so
            // buildDrawingCache captures the backdrop with the current strokes.
            this.backdropLayout.setDrawingCacheEnabled(false);
            this.backdropLayout.setDrawingCacheEnabled(true);
            this.backdropLayout.buildDrawingCache();
            this.progressBar.setVisibility(View.VISIBLE);
            // DrawingWorker gets code 0 here, where the save button passes code 1; the progress
            // bar is shown before it starts.
            new DrawingWorker(this, 0).start();
        }
    }
}
