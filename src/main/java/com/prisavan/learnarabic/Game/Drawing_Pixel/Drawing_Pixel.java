/*
 * Runs a pixel-colouring game screen in which the player paints a grid in Pixel_Art_View while
 * browsing a fixed list of answer pictures. onCreate binds every view, stores the picture ids in
 * pixelDrawable.value and registers this activity as the single click handler. onClick then steers
 * all play: Next and Back move currentIndex and reload the picture through loadAnswerImage, the
 * swatches change the paint colour, and the answer button builds or toggles a sampled overlay
 * inside the pixel view. Every fifth Next or Back tap, each answer tap and the finish tap go
 * through the inherited interstitialAd. onDestroy recycles the pixel view's bitmaps.
 */
package com.prisavan.learnarabic.Game.Drawing_Pixel;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.prisavan.learnarabic.Ads.Ads_Banner_View;
import com.prisavan.learnarabic.Castum_View.Pixel_Art_View.Pixel_Art_View;
import com.prisavan.learnarabic.R;

import java.util.ArrayList;
import java.util.WeakHashMap;

import unnamed.AdInterstitialHelper;
import unnamed.AdResultCallback;
import unnamed.TaggedWrapper;
import unnamed.DrawingListener;
import unnamed.LayoutReadyListener;
import unnamed.LocalizedActivity;
import unnamed.IntTriple;
import unnamed.BackPressedCallback;
import unnamed.SoundManager;
import unnamed.ActionCallback;
import unnamed.Assertions3;
import unnamed.SoundPlayer;
import unnamed.ImageRequestBuilder2;
import unnamed.BitmapLoader;
import unnamed.TintCache;

/**
 * The activity owns all game state: the picture list, the current index, the swatch views and a
 * navigation tap counter. It reaches into the pixel view's public fields directly, so the answer
 * logic in onClick and the cleanup in onDestroy depend on that view's field layout.
 */
public final class Drawing_Pixel extends LocalizedActivity implements View.OnClickListener {
    public static final int DEFAULT_INDEX = 0;
    public
    Pixel_Art_View pixelArtView;
    public
    ConstraintLayout contentParent;
    /** Same view as contentParent, under the name the pixel view uses for its win animation. */
    public ConstraintLayout content_parent;
    public
    FrameLayout adContainer;
    public
    ImageView pixelBordBackground;
    public
    ImageView pixelBackgroundBord;
    public
    ImageView imageViewBackground;
    /**
     * Holds the int array of drawable ids in its value field; every index into that array uses
     * currentIndex.
     */
    public
    TaggedWrapper pixelDrawable;


    /**
     * All of these views are bound in onCreate before any listener is set, so onClick can compare
     * ids against them without null checks, except color1View, which is read through its getter.
     */
    public
    ImageView imageViewNext, imageViewBack, imageAnswer,
            showAnswerButton, deleteButton,
            caplePixel1, caplePixel2,
            color1View, color2View, color3View, color4View, color5View
            , color6View, color7View, color8View, color9View, color10View;


    public
    ImageView
            finishButton;


    /**
     * Never set before onCreate, so it starts at Java's default 0 and onCreate shows the first
     * picture; it must stay within 0 to totalCount - 1 because loadAnswerImage indexes the array
     * with it unchecked.
     */
    public
    int currentIndex;

    /**
     * Set once in onCreate from the array length and used as the wrap point for Next and Back.
     */
    public
    int totalCount;

    /**
     * Filled in onCreate with the ten swatch views in order; selectColorView walks this list to
     * highlight the chosen one.
     */
    public
    final ArrayList colorViews =
            new ArrayList<>();


    /**
     * Together with clickCounter this spaces out the navigation interstitial: the fourth tap
     * leaves the counter at 4, the fifth raises it to 5, resets it to 0 and shows the ad.
     */
    public final int maxClicks = 5;


    /**
     * Shared by Next and Back, so mixed taps count toward the same limit; it is not reset when the
     * answer or finish ads are shown.
     */
    public int clickCounter;


    /**
     * Callers update currentIndex first; the same resource id goes to the pixel view through
     * setRes_id and into the imageAnswer thumbnail through Glide, keeping both in step.
     */
    public final void loadAnswerImage() {
        getPixelArtView().setRes_id(((int[]) getPixelDrawable().value)[currentIndex]);
        ((ImageRequestBuilder2) Glide.with(this))
                .load(((int[]) getPixelDrawable().value)[currentIndex])
                .S()
                .into(imageAnswer);
    }

    public final ImageView getColor1View() {
        // Calls Assertions3.L with the view's label and then throw null, so an unbound field ends
        // in an exception instead of returning null.
        if (color1View == null) {

            Assertions3.L("color_1");
            throw null;
        }

        return color1View;
    }

    public final Pixel_Art_View getPixelArtView() {
        // Same guard as getColor1View: with the view unbound, the call never returns normally.
        if (pixelArtView == null) {
            Assertions3.L("drawingPixle_view");
            throw null;
        }

        return pixelArtView;
    }

    public final TaggedWrapper getPixelDrawable() {
        // Same guard; pixelDrawable is only assigned in onCreate, so calling this earlier throws.
        if (pixelDrawable == null) {
            Assertions3.L("pixel_Drawble");
            throw null;
        }
        return pixelDrawable;
    }

    /**
     * Plays the click sound on the tapped view, then restyles every swatch. All of them get the
     * layer background, the one whose id matches gets a yellow multiply tint, and the rest have
     * their tint cleared, so only the last chosen swatch looks selected.
     */
    public final void selectColorView(int id) {
        SoundPlayer.play(findViewById(id), R.raw.effect_sound_click_2);
        int size = (int) colorViews.size();

        for (int i = 0; i < size; ++i) {
            if (id == ((ImageView) colorViews.get(i)).getId()) {
                ((ImageView) colorViews.get(i)).setBackgroundResource(R.drawable.layer);
                ColorStateList tint = ColorStateList.valueOf(Color.parseColor("#FFE500"));
                WeakHashMap tintMap = TintCache.tintMap;
                ((View) colorViews.get(i)).setBackgroundTintList(tint);
                ((View) colorViews.get(i))
                        .setBackgroundTintMode(PorterDuff.Mode.MULTIPLY);
            } else {


                ((ImageView) colorViews.get(i))
                        .setBackgroundResource(R.drawable.layer);
                ((ImageView) colorViews.get(i)).setBackgroundTintList((ColorStateList) null);
            }
        }

    }

    @Override
    public void onClick(View view) {
        // A null view maps to id 0, which then falls through the id comparisons.
        int id = view != null ? view.getId() : 0;

        // Branches are matched by view id in a fixed order; each tap runs at most one branch.
        if (id == imageViewNext.getId()) {
            SoundPlayer.play(view, R.raw.effect_sound_drag_2);
            // Wraps forward: with totalCount 3, index 2 goes to 0 and index 0 goes to 1.
            if (currentIndex >= totalCount - 1) {
                this.currentIndex = 0;
            } else {
                currentIndex++;
            }

            loadAnswerImage();
            if (++clickCounter >= maxClicks) {
                clickCounter = 0;
                interstitialAd.show_ads_ar(this, new AdResultCallback(this, 0));
            }
        } else if (id == imageViewBack.getId()) {
            SoundPlayer.play(view, R.raw.effect_sound_drag_2);
            // Backward navigation only runs when there is at least one picture; index 0 wraps to
            // the last one, so with totalCount 3 it becomes 2.
            if (this.totalCount > 0) {
                if (this.currentIndex == 0) {
                    this.currentIndex = this.totalCount - 1;
                } else {
                    currentIndex--;
                }

                loadAnswerImage();
                if (++clickCounter >= maxClicks) {
                    clickCounter = 0;
                    interstitialAd.show_ads_ar(this, new AdResultCallback(this, 1));
                }
            }
        } else if (id == showAnswerButton.getId()) {

            Pixel_Art_View pixel = this.getPixelArtView();
            // The picture id is read before the overlay state changes, so the build below samples
            // the picture now on screen.
            int answerImage = ((int[]) this.getPixelDrawable().value)[this.currentIndex];
            boolean player = false;
            ArrayList rowPositions = pixel.rowCoords;
            ArrayList columnPositions = pixel.colCoords;
            ArrayList answerPixels = pixel.pixelRecords;
            // A second tap only hides the overlay; the sampled bitmap and recorded pixels are kept
            // for the next show.
            if (pixel.overlayVisible) {
                pixel.overlayVisible = false;
                pixel.invalidate();
                player = pixel.overlayVisible;
            } else {
                pixel.overlayVisible = true;
                // Once built, the overlay is reused without resampling.
                if (pixel.overlayBitmap != null) {
                    pixel.invalidate();
                    player = pixel.overlayVisible;
                } else {
                    // ready stays false while the overlay and pixelRecords are rebuilt and is set
                    // back to true on both the success and the failure path.
                    pixel.ready = false;
                    // An id of 0 skips loading and building entirely.
                    if (answerImage != 0) {
                        // getPixel below needs every stored row and column coordinate to lie
                        // inside this bitmap, and the same coordinates are drawn on an overlay of
                        // viewWidth by viewHeight, so the loaded picture and the view share one
                        // coordinate space.
                        Bitmap bitmap = BitmapLoader.loadScaled(pixel.getResources(), answerImage, pixel.viewWidth, pixel.viewHeight);
                        // On a failed load the overlay is turned back off, so player ends false
                        // and the drag sound plays instead of the answer sound.
                        if (bitmap == null) {
                            pixel.ready = true;
                            pixel.overlayVisible = false;
                            pixel.invalidate();
                            player = pixel.overlayVisible;
                        } else {
                            // Cleared first so earlier records are not kept alongside the new
                            // ones.
                            if (!answerPixels.isEmpty()) {
                                answerPixels.clear();
                            }
                            // draws every non-white cell of the answer picture and records it
                            pixel.overlayBitmap = Bitmap.createBitmap(pixel.viewWidth, pixel.viewHeight, Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(pixel.overlayBitmap);
                            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                            paint.setStyle(Paint.Style.STROKE);
                            paint.setStrokeCap(Paint.Cap.SQUARE);
                            paint.setStrokeJoin(Paint.Join.ROUND);
                            // Each sampled point becomes a square dot one third of a cell wide: a
                            // cellWidth of 30 gives a 10-pixel dot centred on the grid coordinate.
                            paint.setStrokeWidth(pixel.cellWidth / 3.0F);
                            for (int row = 0; row < pixel.gridRows; row++) {
                                for (int column = 0; column < pixel.gridColumns; column++) {
                                    // x comes from colCoords and y from rowCoords, so each sample
                                    // is taken at one grid cell's stored coordinate.
                                    int color = bitmap.getPixel((Integer) columnPositions.get(column), (Integer) rowPositions.get(row));
                                    // -1 is the int value of opaque white (0xFFFFFFFF), so only
                                    // exactly opaque white is skipped; any other shade is drawn
                                    // and recorded.
                                    if (color != -1) {
                                        paint.setColor(color);
                                        canvas.drawPoint(((Integer) columnPositions.get(column)).intValue(),
                                                ((Integer) rowPositions.get(row)).intValue(), paint);
                                        // Each record holds x in first, y in second and the
                                        // sampled ARGB colour in third, giving the pixel view the
                                        // full answer as a list of coloured cells.
                                        IntTriple point = new IntTriple();
                                        point.first = (Integer) columnPositions.get(column);
                                        point.second = (Integer) rowPositions.get(row);
                                        point.third = color;
                                        answerPixels.add(point);
                                    }
                                }
                            }
                            // Only the overlay and the records are kept, so the decoded source
                            // picture is recycled right after sampling.
                            bitmap.recycle();
                            pixel.ready = true;
                            pixel.invalidate();
                            player = pixel.overlayVisible;
                        }
                    }
                }
            }

            // player holds the overlay state after this tap: true plays the show-answer sound,
            // false the drag sound.
            if (player) {
                SoundPlayer.play(view, R.raw.effect_sound_click_show_ans);
            } else {
                SoundPlayer.play(view, R.raw.effect_sound_drag_2);
            }

            // Unlike navigation, the answer button requests an interstitial on every tap, shown or
            // hidden.
            interstitialAd.show_ads_ar(this, new AdResultCallback(this, 2));

        } else if (id == deleteButton.getId()) {
            SoundPlayer.play(view, R.raw.effect_sound_click_delete);
            // Clears the player's painting through the pixel view.
            getPixelArtView().rebuild();

        }
        else if (id == this.getColor1View().getId()) {

            // Each swatch's tag holds its colour string for Color.parseColor, such as "#FF0000"; a
            // null tag becomes the text "null", which parseColor rejects with
            // IllegalArgumentException.
            this.getPixelArtView().set_paint_color(Color.parseColor(String.valueOf(view != null ? view.getTag() : null)));
            this.selectColorView(id);
        } else if (id == color2View.getId()) {

            this.getPixelArtView().set_paint_color(Color.parseColor(String.valueOf(view != null ? view.getTag() : null)));
            this.selectColorView(id);
        } else if (id == color3View.getId()) {

            this.getPixelArtView().set_paint_color(Color.parseColor(String.valueOf(view != null ? view.getTag() : null)));
            this.selectColorView(id);
        } else if (id == color4View.getId()) {

            this.getPixelArtView().set_paint_color(Color.parseColor(String.valueOf(view != null ? view.getTag() : null)));
            this.selectColorView(id);
        } else if (id == color5View.getId()) {

            this.getPixelArtView().set_paint_color(Color.parseColor(String.valueOf(view != null ? view.getTag() : null)));
            this.selectColorView(id);
        } else if (id == color6View.getId()) {

            this.getPixelArtView().set_paint_color(Color.parseColor(String.valueOf(view != null ? view.getTag() : null)));
            this.selectColorView(id);
        } else if (id == color7View.getId()) {

            this.getPixelArtView().set_paint_color(Color.parseColor(String.valueOf(view != null ? view.getTag() : null)));
            this.selectColorView(id);
        } else if (id == color8View.getId()) {

            this.getPixelArtView().set_paint_color(Color.parseColor(String.valueOf(view != null ? view.getTag() : null)));
            this.selectColorView(id);
        } else if (id == color9View.getId()) {

            this.getPixelArtView().set_paint_color(Color.parseColor(String.valueOf(view != null ? view.getTag() : null)));
            this.selectColorView(id);
        } else if (id == color10View.getId()) {

            this.getPixelArtView().set_paint_color(Color.parseColor(String.valueOf(view != null ? view.getTag() : null)));
            this.selectColorView(id);
        } else if (id == finishButton.getId()) {

            // Set before the ad is shown so that onStop, which runs while the ad covers this
            // screen, skips AdInterstitialHelper.releaseAd; onRestart clears it again.
            hasPendingAction = true;
            // Stops the current sound on this view before playing the click, so the two don't
            // overlap.
            SoundPlayer.cancel(view);
            SoundPlayer.play(view, R.raw.click_effect);

            interstitialAd.show_ads(this, new AdResultCallback(this, 3));
        }


    }

    @Override
    public final void onCreate(Bundle bundle) {

        // Both drawable ids are reused below: caple_pixel for two views and color_green for all
        // ten swatches.
        Integer caple_pixel = R.drawable.caple_pixel;
        Integer color_green = R.drawable.color_green;

        super.onCreate(bundle);
        // The layout must be set before any findViewById call below, or every lookup returns null.
        this.setContentView(R.layout.activity_drawing_pixle);
        View view = this.findViewById(R.id.finish);
        // Calling getClass dereferences the lookup result, so a missing id fails here with
        // NullPointerException instead of at the cast or later use; the same pattern repeats for
        // each view below.
        view.getClass();
        this.finishButton = (ImageView) view;
        view = (ConstraintLayout) this.findViewById(R.id.content_parent);
        view.getClass();
        contentParent = (ConstraintLayout) view;
        // Both fields point at one instance, so changes made through either name reach the same
        // layout.
        content_parent = contentParent;
        view = this.findViewById(R.id.pixel_bord);
        view.getClass();
        ConstraintLayout pixelBord = (ConstraintLayout) view;
        view = this.findViewById(R.id.drawing_pixel_view);
        view.getClass();
        pixelArtView = (Pixel_Art_View) view;
        view = this.findViewById(R.id.image_ans);
        view.getClass();
        this.imageAnswer = (ImageView) view;
        view = this.findViewById(R.id.image_view_next);
        view.getClass();
        imageViewNext = (ImageView) view;
        view = this.findViewById(R.id.image_view_back);
        view.getClass();
        imageViewBack = (ImageView) view;
        view = this.findViewById(R.id.image_view_show_ans);
        view.getClass();
        this.showAnswerButton = (ImageView) view;
        view = this.findViewById(R.id.image_view_delete);
        view.getClass();
        this.deleteButton = (ImageView) view;
        // Unlike the other lookups this one has no getClass check; the result goes straight to the
        // banner calls in onCreate, onPause, onResume and onDestroy.
        adContainer = this.findViewById(R.id.drawing_content_ads_content);
        view = this.findViewById(R.id.pixel_bord_imageview_background);
        view.getClass();
        pixelBordBackground = (ImageView) view;
        view = this.findViewById(R.id.pixel_background_bord);
        view.getClass();
        pixelBackgroundBord = (ImageView) view;
        view = this.findViewById(R.id.drawing_pixel_view_imageview_background);
        view.getClass();
        imageViewBackground = (ImageView) view;
        view = this.findViewById(R.id.caple_pixel_2);
        view.getClass();
        caplePixel2 = (ImageView) view;
        view = this.findViewById(R.id.caple_pixel_1);
        view.getClass();
        caplePixel1 = (ImageView) view;
        view = this.findViewById(R.id.color_1);
        view.getClass();
        color1View = (ImageView) view;
        view = this.findViewById(R.id.color_2);
        view.getClass();
        color2View = (ImageView) view;
        view = this.findViewById(R.id.color_3);
        view.getClass();
        color3View = (ImageView) view;
        view = this.findViewById(R.id.color_4);
        view.getClass();
        color4View = (ImageView) view;
        view = this.findViewById(R.id.color_5);
        view.getClass();
        color5View = (ImageView) view;
        view = this.findViewById(R.id.color_6);
        view.getClass();
        color6View = (ImageView) view;
        view = this.findViewById(R.id.color_7);
        view.getClass();
        color7View = (ImageView) view;
        view = this.findViewById(R.id.color_8);
        view.getClass();
        color8View = (ImageView) view;
        view = this.findViewById(R.id.color_9);
        view.getClass();
        color9View = (ImageView) view;
        view = this.findViewById(R.id.color_10);
        view.getClass();
        color10View = (ImageView) view;

        // The list order follows swatches 1 to 10, and it must be filled before any swatch tap
        // reaches selectColorView.
        colorViews.add(this.getColor1View());
        colorViews.add(color2View);
        colorViews.add(color3View);
        colorViews.add(color4View);
        colorViews.add(color5View);
        colorViews.add(color6View);
        colorViews.add(color7View);
        colorViews.add(color8View);
        colorViews.add(color9View);
        colorViews.add(color10View);

        ((ImageRequestBuilder2) Glide.with(this)).load(R.drawable.btn_back_home_square_ico_home)
                .c().into(finishButton);
        ((ImageRequestBuilder2) Glide.with(this)).load(R.drawable.puzzle_help).c().into((ImageView)
                showAnswerButton);
        ((ImageRequestBuilder2) Glide.with(this)).load(R.drawable.delete_button).c().into((ImageView)
                deleteButton);

        ((ImageRequestBuilder2) Glide.with(this))
                .load(R.drawable.pixel_background_bord).c()
                .into(pixelBackgroundBord);

        ((ImageRequestBuilder2) Glide.with(this))
                .load(caple_pixel).c()
                .into(caplePixel2);

        ((ImageRequestBuilder2) Glide.with(this))
                .load(caple_pixel).c()
                .into(caplePixel1);


        ((ImageRequestBuilder2) Glide.with(this))
                .load(R.drawable.coordinate_10_10_test).c()
                .into(imageViewBackground);

        ((ImageRequestBuilder2) Glide.with(this))
                .load(R.drawable.pixel_bord).c()
                .into(pixelBordBackground);


        // The picture ids must be in place before totalCount and the first setRes_id below, which
        // both read this array.
        pixelDrawable = new TaggedWrapper(24);
        getPixelDrawable().value = new int[]{R.drawable.photo_coloring_pixel_0
                , R.drawable.photo_coloring_pixel_1,
                R.drawable.photo_coloring_pixel_2
                , R.drawable.photo_coloring_pixel_3
                , R.drawable.photo_coloring_pixel_4,
                R.drawable.photo_coloring_pixel_5
                , R.drawable.photo_coloring_pixel_6
                , R.drawable.photo_coloring_pixel_7,
                R.drawable.photo_coloring_pixel_9
                , R.drawable.photo_coloring_pixel_10
                , R.drawable.photo_coloring_pixel_11,
                R.drawable.photo_coloring_pixel_12
                , R.drawable.photo_coloring_pixel_13
                , R.drawable.photo_coloring_pixel_14,
                R.drawable.photo_coloring_pixel_15
                , R.drawable.photo_coloring_pixel_16
                , R.drawable.photo_coloring_pixel_17,
                R.drawable.photo_coloring_pixel_18
                , R.drawable.photo_coloring_pixel_19
                , R.drawable.photo_coloring_pixel_20,
                R.drawable.photo_coloring_pixel_21
                , R.drawable.photo_coloring_pixel_22
                , R.drawable.photo_coloring_pixel_23,
                R.drawable.photo_coloring_pixel_24
                , R.drawable.photo_coloring_pixel_25
                , R.drawable.photo_coloring_pixel_26,
                R.drawable.photo_coloring_pixel_27
                , R.drawable.photo_coloring_pixel_28
                , R.drawable.photo_coloring_pixel_29,
                R.drawable.photo_coloring_pixel_30
                , R.drawable.photo_coloring_pixel_31
                , R.drawable.photo_coloring_pixel_32,
                R.drawable.photo_coloring_pixel_33
                , R.drawable.photo_coloring_pixel_34
                , R.drawable.photo_coloring_pixel_35,
                R.drawable.photo_coloring_pixel_37
                , R.drawable.photo_coloring_pixel_38
                , R.drawable.photo_coloring_pixel_39,
                R.drawable.photo_coloring_pixel_40
                , R.drawable.photo_coloring_pixel_41
                , R.drawable.photo_coloring_pixel_42,
                R.drawable.photo_coloring_pixel_43
                , R.drawable.photo_coloring_pixel_44
                , R.drawable.photo_coloring_pixel_45,
                R.drawable.photo_coloring_pixel_46
                , R.drawable.photo_coloring_pixel_47
                , R.drawable.photo_coloring_pixel_48,
                R.drawable.photo_coloring_pixel_49
                , R.drawable.photo_coloring_pixel_50
                , R.drawable.photo_coloring_pixel_51,
                R.drawable.photo_coloring_pixel_52
                , R.drawable.photo_coloring_pixel_53
                , R.drawable.photo_coloring_pixel_54,
                R.drawable.photo_coloring_pixel_55
                , R.drawable.photo_coloring_pixel_56
                , R.drawable.photo_coloring_pixel_57,
                R.drawable.photo_coloring_pixel_58
                , R.drawable.photo_coloring_pixel_59
                , R.drawable.photo_coloring_pixel_60,
                R.drawable.photo_coloring_pixel_61
                , R.drawable.photo_coloring_pixel_62
                , R.drawable.photo_coloring_pixel_63,
                R.drawable.photo_coloring_pixel_64
                , R.drawable.photo_coloring_pixel_65
                , R.drawable.photo_coloring_pixel_66,
                R.drawable.photo_coloring_pixel_67
                , R.drawable.photo_coloring_pixel_68
                , R.drawable.photo_coloring_pixel_69,
                R.drawable.photo_coloring_pixel_70
                , R.drawable.photo_coloring_pixel_71
                , R.drawable.photo_coloring_pixel_72};
        this.getPixelArtView().setDrawingListener(new DrawingListener(15, this));
        // Derived from the array length, so the wrap bounds in onClick track the list as written.
        this.totalCount = ((int[]) this.getPixelDrawable().value).length;
        // Shows picture 0 in the pixel view and the thumbnail, matching what loadAnswerImage does
        // for later indexes.
        this.getPixelArtView().setRes_id(((int[]) this.getPixelDrawable().value)[this.currentIndex]);
        ((ImageRequestBuilder2) Glide.with(this))
                .load(((int[]) this.getPixelDrawable().value)[this.currentIndex]).c().
                into((ImageView) this.imageAnswer);
        // Listeners are attached only after every view and the picture list are ready, since
        // onClick reads all of them.
        imageViewNext.setOnClickListener(this);
        imageViewBack.setOnClickListener(this);
        showAnswerButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        finishButton.setOnClickListener(this);


        this.getColor1View().setOnClickListener(this);
        color2View.setOnClickListener(this);
        color3View.setOnClickListener(this);
        color4View.setOnClickListener(this);
        color5View.setOnClickListener(this);

        color6View.setOnClickListener(this);
        color7View.setOnClickListener(this);
        color8View.setOnClickListener(this);
        color9View.setOnClickListener(this);
        color10View.setOnClickListener(this);


        ((ImageRequestBuilder2) Glide.with(this))
                .load(color_green)
                .c().into(getColor1View());
        ((ImageRequestBuilder2) Glide.with(this))
                .load(color_green)
                .c().into(color2View);
        ((ImageRequestBuilder2) Glide.with(this))
                .load(color_green)
                .c().into(color3View);

        ((ImageRequestBuilder2) Glide.with(this))
                .load(color_green)
                .c().into(color4View);

        ((ImageRequestBuilder2) Glide.with(this))
                .load(color_green)
                .c().into(color5View);

        ((ImageRequestBuilder2) Glide.with(this))
                .load(color_green)
                .c().into(color6View);

        ((ImageRequestBuilder2) Glide.with(this))
                .load(color_green)
                .c().into(color7View);

        ((ImageRequestBuilder2) Glide.with(this))
                .load(color_green)
                .c().into(color8View);

        ((ImageRequestBuilder2) Glide.with(this))
                .load(color_green)
                .c().into(color9View);

        ((ImageRequestBuilder2) Glide.with(this))
                .load(color_green)
                .c().into(color10View);



        // Starts with the first swatch's colour as the paint colour without calling
        // selectColorView, so no swatch is highlighted and no click sound plays at launch.
        this.getPixelArtView().set_paint_color(Color.parseColor(this.getColor1View().getTag().toString()));

        ViewTreeObserver viewTreeObserver = this.getColor1View().getViewTreeObserver();
        viewTreeObserver.getClass();
        // addOnGlobalLayoutListener throws IllegalStateException on an observer that is no longer
        // alive, hence the check.
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.addOnGlobalLayoutListener(new LayoutReadyListener(3, this));
        }

        // Loads the banner into adContainer; onPause, onResume and onDestroy pass the same
        // container to pause, resume and remove it.
        Ads_Banner_View.load_ad_banner_ads(this.adContainer, this, null);

        // Loads the interstitial that onClick later shows through show_ads_ar and show_ads.
        interstitialAd.Load_Ads_InterstitialAd(this);

        // The callback is stored in the inherited pendingTask field and then registered through
        // getComponentRegistry with this activity as owner.
        pendingTask = new ActionCallback(this, 27);
        BackPressedCallback callback = pendingTask;
        getComponentRegistry().addCallback(this, callback);

    }

    @Override
    public final void onPause() {
        // Pauses the banner and stops all playing sounds while the screen is hidden.
        Ads_Banner_View.onpasue(this.adContainer);
        SoundManager.getInstance().stopAll();
        super.onPause();
    }

    @Override
    public final void onStop() {
        // Skipped while the finish-button interstitial is pending, so the ad isn't released while
        // it is on screen.
        if (!hasPendingAction) {
            AdInterstitialHelper.releaseAd();
        }
        super.onStop();
    }

    @Override
    public final void onResume() {
        super.onResume();
        Ads_Banner_View.onresume_ads(this.adContainer);
    }

    @Override
    public final void onRestart() {
        // Cleared before super.onRestart so the next onStop releases the interstitial again.
        hasPendingAction = false;
        super.onRestart();
    }

    @Override
    public final void onDestroy() {
        // Both flags are cleared before the bitmaps are recycled, and the fields are set to null
        // afterwards, so the null checks in the show-answer branch treat the overlay as gone
        // instead of reusing a recycled bitmap.
        Pixel_Art_View pixel = this.getPixelArtView();
        pixel.overlayVisible = false;
        pixel.ready = (false);

        Bitmap drawingBitmap = pixel.pixelBitmap;

        if (drawingBitmap != null) {
            drawingBitmap.recycle();
            pixel.pixelBitmap = (null);
        }

        Bitmap answerBitmap = pixel.overlayBitmap;

        if (answerBitmap != null) {

            answerBitmap.recycle();
            pixel.overlayBitmap = (null);
        }

        // Removes the banner from its container before the activity is torn down.
        Ads_Banner_View.remove_ads(this.adContainer);
        super.onDestroy();
    }


}
