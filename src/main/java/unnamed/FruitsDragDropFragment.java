/*
 * Runs one drag-and-drop round. The top image shows the item at position, and three draggable
 * images show that item plus two random others in shuffled order. onResume builds each round and
 * tags each choice with its item index. onTouch lets one choice at a time follow the finger, and
 * on release over an enlarged zone around the top image it compares the tag with targetIndex. A
 * match hides the choices, blocks touch and plays the item sound and a praise sound. Any other
 * release animates the image back to its place. Sound is stopped on pause.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prisavan.learnarabic.R;

import java.util.ArrayList;
import java.util.Random;

public class FruitsDragDropFragment extends BaseFragment implements View.OnClickListener, View.OnTouchListener {
    public ImageView fruitImage1;
    public ImageView fruitImage2;
    public ImageView fruitImage3;
    public ImageView topImage;
    public View touchArea;
    /**
     * Set to false after a correct drop so no further drags start; onResume sets it back to true
     * for the next round.
     */
    public boolean touchEnabled = true;
    /**
     * Half of the dragged view's width and height, recorded on ACTION_DOWN, so the view's centre,
     * not its corner, tracks the finger.
     */
    public float touchOffsetX = 0.0f;
    public float touchOffsetY;
    /**
     * activeViewId is the id of the view being dragged; 0 means none, which locks dragging to one
     * view until UP or CANCEL resets it. position comes from the "id_position" argument, default
     * 0.
     */
    public int activeViewId = 0, position, targetIndex;
    public ConstraintLayout contentLayout;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.fragment_fruits_drag_drop, viewGroup, false);
        this.fruitImage1 = (ImageView) view.findViewById(R.id.fruits_drag_and_drop_image_1);
        this.fruitImage2 = (ImageView) view.findViewById(R.id.fruits_drag_and_drop_image_2);
        this.fruitImage3 = (ImageView) view.findViewById(R.id.fruits_drag_and_drop_image_3);
        this.topImage = (ImageView) view.findViewById(R.id.fruits_drag_and_drop_image_top);
        this.touchArea = view.findViewById(R.id.touch);
        contentLayout = (ConstraintLayout) view.findViewById(R.id.fruits_drag_and_drop_parent_content);

        if (getArguments() != null) {
            position = getArguments().getInt("id_position", 0);
        }

        contentLayout.setBackgroundResource(R.drawable.background_fruits_drag_the_shape);
        return view;
    }

    @Override
    public final void setListeners() {
        this.fruitImage1.setOnTouchListener(this);
        this.fruitImage2.setOnTouchListener(this);
        this.fruitImage3.setOnTouchListener(this);
        this.touchArea.setOnTouchListener(this);
        this.topImage.setOnClickListener(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onPause() {
        super.onPause();
        SoundManager.getInstance().stop();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (getActivity() == null) {
            return;
        }
        if (getActivity() == null || !(getActivity() instanceof LocalizedActivity)
                || ((LocalizedActivity) getActivity()).interstitialAd.is_showing_ads) return;

        this.topImage.setColorFilter(Color.parseColor("#4ab4f5"));
        LocaleUtils.applyLocale(getActivity());
        AppConstants.ensureInitialized();
        Random nextInt = new Random();
        this.targetIndex = this.position;
        this.touchEnabled = true;
        // A category value of 0 selects the fruits instruction sound; any other value selects the
        // vegetables one.
        if (AppConstants.categories[this.position] == 0) {
            SoundManager.getInstance().play(getActivity(), LocaleUtils.getLocalizedSound(getActivity(), R.raw.directions_drag_the_fruits_shape), new DelegatingCallback(18, this));
        } else {
            SoundManager.getInstance().play(getActivity(), LocaleUtils.getLocalizedSound(getActivity(), R.raw.directions_drag_the_veges_shape), new DelegatingCallback(18, this));
        }

        ImageLoader2.with(this).load(AppConstants.getImage(this.position)).into(this.topImage);

        // Pick two other items; the guard counter bounds the retries
        int nextInt2 = nextInt.nextInt(28);
        // loopCounter is reset before each loop that consults LocaleUtils.loopLimitReached(). This
        // loop redraws from 0..27 until the value differs from position or the guard reports true.
        LocaleUtils.loopCounter = 0;
        while (nextInt2 == this.position) {
            if (LocaleUtils.loopLimitReached()) break;
            nextInt2 = nextInt.nextInt(28);
        }
        int nextInt3 = nextInt.nextInt(28);
        LocaleUtils.loopCounter = 0;
        // The guard is consulted only while nextInt3 equals nextInt2; a match with position always
        // forces a redraw.
        while (nextInt3 == this.position || (nextInt3 == nextInt2 && !LocaleUtils.loopLimitReached())) {
            nextInt3 = nextInt.nextInt(28);
        }
        Random random = new Random();
        int[] iArr = new int[3];
        ArrayList arrayList = new ArrayList<>(3);
        arrayList.add(2);
        arrayList.add(0);
        arrayList.add(1);
        LocaleUtils.loopCounter = 0;
        // Draws without replacement from [2, 0, 1] to build a permutation. Example: drawing list
        // indices 1, 0, 0 yields 0, then 2, then 1, so iArr = {0, 2, 1}. fruitImage1 then gets the
        // target item, fruitImage2 gets nextInt3 and fruitImage3 gets nextInt2.
        for (int i = 0; i < 3; i++) {
            if (LocaleUtils.loopLimitReached()) break;
            int nextInt4 = random.nextInt(arrayList.size());
            iArr[i] = (Integer) arrayList.get(nextInt4);
            arrayList.remove(nextInt4);
        }
        int[] iArr2 = {AppConstants.getImage(this.position), AppConstants.getImage(nextInt2), AppConstants.getImage(nextInt3)};
        // Clears the translation left on a view dragged in the previous round.
        this.fruitImage1.setTranslationY(0.0f);
        this.fruitImage1.setTranslationX(0.0f);
        this.fruitImage2.setTranslationY(0.0f);
        this.fruitImage2.setTranslationX(0.0f);
        this.fruitImage3.setTranslationY(0.0f);
        this.fruitImage3.setTranslationX(0.0f);
        ImageLoader2.with(this).load(iArr2[iArr[0]]).into(this.fruitImage1);
        ImageLoader2.with(this).load(iArr2[iArr[1]]).into(this.fruitImage2);
        ImageLoader2.with(this).load(iArr2[iArr[2]]).into(this.fruitImage3);
        this.fruitImage1.setVisibility(View.VISIBLE);
        this.fruitImage2.setVisibility(View.VISIBLE);
        this.fruitImage3.setVisibility(View.VISIBLE);
        int[] iArr3 = {this.position, nextInt2, nextInt3};
        // Tags use the same permutation as the images, so each view's tag is the item index of the
        // picture it shows; onTouch compares this tag on drop.
        this.fruitImage1.setTag(iArr3[iArr[0]]);
        this.fruitImage2.setTag(iArr3[iArr[1]]);
        this.fruitImage3.setTag(iArr3[iArr[2]]);
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == this.topImage.getId()) {
            this.topImage.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.vibration));
            SoundManager.getInstance().play(getActivity(), AppConstants.getSound(this.position));
        }
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Touches on touchArea, and all touches while touchEnabled is false, are consumed and
        // ignored.
        if (view.getId() == this.touchArea.getId() || !this.touchEnabled) {
            return true;
        }
        if (this.activeViewId == 0) {
            this.activeViewId = view.getId();
        }
        // A second finger on a different choice is ignored while another view is being dragged.
        if (view.getId() != this.activeViewId) {
            return true;
        }
        int action = motionEvent.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                this.topImage.setColorFilter(Color.parseColor("#0B93E6"));
                view.setElevation(1.0f);
                this.touchOffsetX = view.getWidth() / 2.0f;
                this.touchOffsetY = view.getHeight() / 2.0f;
                return true;
            case MotionEvent.ACTION_UP:
                view.setElevation(0.0f);
                int x2 = (int) motionEvent.getRawX();
                int y = (int) motionEvent.getRawY();
                int[] iArr = {0, 0};
                // The drop zone extends the top image by a quarter of its size on each side.
                // Example: at screen (200, 300) with size 160x120 the zone is x 160..400 and y
                // 270..450, and the raw release point must fall inside it.
                int width = this.topImage.getWidth() / 4;
                int height = this.topImage.getHeight() / 4;
                this.topImage.getLocationOnScreen(iArr);
                Point point = new Point(iArr[0] - width, iArr[1] - height);
                Point point2 = new Point(iArr[0] + this.topImage.getWidth() + width, iArr[1] + this.topImage.getHeight() + height);
                ImageView imageView = null;
                if (x2 >= point.x && x2 <= point2.x && y >= point.y && y <= point2.y) {
                    imageView = this.topImage;
                }
                if (imageView == null) {
                    this.topImage.setColorFilter(Color.parseColor("#4ab4f5"));
                    animateToOrigin(view);

                    this.activeViewId = 0;
                    return true;
                } else if (view.getTag().toString().equals(String.valueOf(this.targetIndex))) {
                    this.topImage.clearColorFilter();
                    this.touchEnabled = false;
                    view.setVisibility(View.INVISIBLE);
                    this.fruitImage1.setVisibility(View.INVISIBLE);
                    this.fruitImage2.setVisibility(View.INVISIBLE);
                    this.fruitImage3.setVisibility(View.INVISIBLE);
                    // Plays the item's sound followed by a praise sound chosen by
                    // RandomUtils.nextInt(3).
                    SoundManager.getInstance().play(getActivity(), AppConstants.getSound(this.targetIndex),
                            LocaleUtils.getPraiseSounds(getActivity())[RandomUtils.nextInt(3)], new TypedCallbackAdapter(18, this));

                    this.activeViewId = 0;
                    return true;
                } else {
                    this.topImage.setColorFilter(Color.parseColor("#4ab4f5"));
                    animateToOrigin(view);

                    this.activeViewId = 0;
                    return true;
                }
            case MotionEvent.ACTION_MOVE:
                // The event's X and Y are relative to the view, so adding them to the view's
                // position gives the finger's position in the parent. Example: a view at x=100
                // with width 80 and the finger at event x 50 moves to 100+50-40=110, which puts
                // its centre at the finger (150).
                view.setX((view.getX() + motionEvent.getX()) - this.touchOffsetX);
                view.setY((view.getY() + motionEvent.getY()) - this.touchOffsetY);

                return true;
            case MotionEvent.ACTION_CANCEL:
                animateToOrigin(view);
                this.activeViewId = 0;
                return true;
            default:
                return true;
        }
    }

    //region Animation Helpers

    public static void animateToOrigin(View target) {
        // Dragging with setX/setY changes only the translation, so animating TRANSLATION_X and
        // TRANSLATION_Y to 0 returns the view to its layout position.
        int duration = ErrorLogger2.computeDuration(target, target.getBottom(), 80, 100);

        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(target,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0),
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0));

        // A non-positive computed duration falls back to 1000 ms.
        animator.setDuration(duration > 0 ? duration : 1000);
        animator.start();
    }

    //endregion
}
