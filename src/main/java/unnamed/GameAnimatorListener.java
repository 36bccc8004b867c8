/*
 * One listener class serves four animation setups, picked by kind: kinds 0 to 2 belong to the
 * memory game and kind 3 to the colour train. Only onAnimationEnd does real work. It checks that
 * the activity is still alive, swaps an image into a view and starts the next animator. The
 * generic fields hold different types per kind, so each branch casts them back.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.prisavan.learnarabic.Colors.Color_Train;
import com.prisavan.learnarabic.Game.Kids_Memory_Games;

public final class GameAnimatorListener implements Animator.AnimatorListener {
    public final Object animator;
    public final LocalizedActivity context;
    /**
     * Card position for kind 0, an image resource id for kinds 1 and 2, and a position in
     * slotViews for kind 3.
     */
    public final int index;
    public final int kind;
    public final Object view;

    public GameAnimatorListener(Kids_Memory_Games kids_Memory_Games, int index, ImageView imageView, Animator animator, int kind) {
        this.kind = kind;
        this.context = kids_Memory_Games;
        this.index = index;
        this.view = imageView;
        this.animator = animator;
    }

    public GameAnimatorListener(Color_Train color_Train, ObjectAnimator objectAnimator, int index, TrainItem colorPalette) {
        // The colour-train form fixes kind 3 and stores the ObjectAnimator in view and the
        // TrainItem in animator, the reverse of what the field names suggest.
        this.kind = 3;
        this.context = color_Train;
        this.view = objectAnimator;
        this.index = index;
        this.animator = colorPalette;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        int n = this.kind;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int n = this.kind;
        Object view = this.view;
        LocalizedActivity context = this.context;
        int index = this.index;
        Object target = this.animator;
        switch (n) {
            default: {
                Color_Train color_Train = (Color_Train) context;
                // Every branch returns early once its activity is finishing or destroyed, so no
                // animator restarts and no image loads after teardown.
                if (color_Train.isFinishing() || color_Train.isDestroyed()) return;
                ((ObjectAnimator) view).start();
                ImageRequestBuilder2 requests = ImageLoader2.forView((View) color_Train.slotViews.get(index));
                // Picks a random entry of the item's colours on each end: with four colours,
                // nextInt(4) yields 0 to 3.
                int[] colors = ((TrainItem) target).colors;
                ImageLoader.forResource(colors[color_Train.rnd.nextInt(colors.length)], requests).into((ImageView) color_Train.slotViews.get(index));
                return;
            }
            case 2: {
                Kids_Memory_Games games = (Kids_Memory_Games) context;
                if (games.isFinishing() || games.isDestroyed()) return;
                ((ImageRequestBuilder2) Glide.with(games)).load(index).into((ImageView) view);
                ((Animator) target).start();
                return;
            }
            case 1: {
                Kids_Memory_Games games = (Kids_Memory_Games) context;
                if (games.isFinishing() || games.isDestroyed()) return;
                // Here index itself is the drawable resource to show.
                ImageLoader.forResource(index, (ImageRequestBuilder2) Glide.with(games)).into((ImageView) view);
                ((Animator) target).start();
                return;
            }
            case 0: 
        }
        // Kind 0 reaches this shared code by falling through its empty case and looks up the
        // card's image id by index.
        Kids_Memory_Games games = (Kids_Memory_Games) context;
        if (games.isFinishing() || games.isDestroyed()) return;
        ((ImageRequestBuilder2) Glide.with(games)).load(((CardItem) games.cards.get(index)).imageId).into((ImageView) view);
        ((Animator) target).start();
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        int n = this.kind;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        int n = this.kind;
        LocalizedActivity context = this.context;
        switch (n) {
            default: {
                return;
            }
            case 2: {
                ((Kids_Memory_Games) context).isFinishing();
                return;
            }
            case 0: 
        }
        ((Kids_Memory_Games) context).isFinishing();
    }
}
