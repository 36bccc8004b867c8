/*
 * Runs one round of a drag-to-basket game: nine product images are laid out in random places, and
 * only the one matching the "id_position" argument carries a numeric tag that lets it be dropped
 * in the basket. onCreateView binds the views. onResume rebuilds the round and plays the
 * directions, and the end of the last pop-in animation calls onAnimationDone, which turns on touch
 * and starts the help timer. onTouch lets one view at a time be dragged, with activeTouchViewId as
 * the lock and touchEnabled as the gate. A drop on the basket fills the next slot counted by
 * placedCount, while a miss animates the image back and restarts the help timer.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prisavan.learnarabic.Castum_View.Image_View_Width_Same_Height_By_Width_Default;
import com.prisavan.learnarabic.R;

import java.util.ArrayList;
import java.util.Random;

public class FruitsShoppingFragment extends BaseFragment implements View.OnTouchListener, AnimationEndListener.Host {


    public ConstraintLayout layoutParent;
    public ConstraintLayout basketGroup;
    public View touchView;

    public Image_View_Width_Same_Height_By_Width_Default productImage1;
    public Image_View_Width_Same_Height_By_Width_Default productImage2;
    public Image_View_Width_Same_Height_By_Width_Default productImage3;
    public Image_View_Width_Same_Height_By_Width_Default productImage4;
    public Image_View_Width_Same_Height_By_Width_Default productImage5;
    public Image_View_Width_Same_Height_By_Width_Default productImage6;
    public Image_View_Width_Same_Height_By_Width_Default productImage7;
    public Image_View_Width_Same_Height_By_Width_Default productImage8;
    public Image_View_Width_Same_Height_By_Width_Default productImage9;

    /**
     * Holds the nine product views in slot order; onResume places each drawn product at a random
     * index of this list.
     */
    public ArrayList<Image_View_Width_Same_Height_By_Width_Default> productImages;

    public ImageView checkImage1;


    public TextView nameLabel1;

    public ArrayList<TextView> nameLabels;
    public ArrayList<ImageView> checkImages;
    /**
     * Four basket slots filled in order by placedCount, so placedCount must stay below 4 when a
     * drop lands.
     */
    public ArrayList<ImageView> basketSlots;


    public ImageView inBasketImage1;
    public ImageView inBasketImage2;
    public ImageView inBasketImage3;
    public ImageView inBasketImage4;
    public ImageView checkHelpImage;

    /**
     * Index of the requested product. It must lie within 0..27 because onResume removes that index
     * from a 28-entry list.
     */
    public int selectedPosition;
    /**
     * Number of products already dropped in the basket, reset in onResume; it is also the index of
     * the next basket slot to fill.
     */
    public int placedCount;

    public ObjectAnimator motionAnimator;
    /**
     * Gates every drag: off until the pop-in animation ends, and turned off again after the first
     * successful drop.
     */
    public boolean touchEnabled = false;
    /**
     * Id of the view being dragged, or 0 when none.
     */
    public int activeTouchViewId = 0;
    /**
     * Anchor inside the dragged view, which the drag keeps under the finger; ACTION_DOWN sets it
     * together with touchStartY.
     */
    public float touchStartX = 0f;
    /** The basket's center in its own coordinates, taken once the directions start playing. */
    public float targetX, targetY;
    public float touchStartY;
    /**
     * Null when no help countdown is pending.
     */
    public IdleCountdownTimer helpTimer = null;

    /**
     * Only inflates and binds views and loads the two fixed images; the round itself is built in
     * onResume, which needs these fields already set.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_fruits_shpping, container, false);


        basketGroup = root.findViewById(R.id.fruits_shopping_basket_group);
        ImageView basketImage=root.findViewById(R.id.fruits_shopping_image_basket);
        ConstraintLayout nameContent=root.findViewById(R.id.fruits_shopping_name_content);

        productImage1=root.findViewById(R.id.fruits_shopping_image_1);
        productImage2=root.findViewById(R.id.fruits_shopping_image_2);
        productImage3=root.findViewById(R.id.fruits_shopping_image_3);
        productImage4=root.findViewById(R.id.fruits_shopping_image_4);
        productImage5=root.findViewById(R.id.fruits_shopping_image_5);
        productImage6=root.findViewById(R.id.fruits_shopping_image_6);
        productImage7=root.findViewById(R.id.fruits_shopping_image_7);
        productImage8=root.findViewById(R.id.fruits_shopping_image_8);
        productImage9=root.findViewById(R.id.fruits_shopping_image_9);
        layoutParent=root.findViewById(R.id.fruits_shopping_layout_parent_content);

        checkImage1=root.findViewById(R.id.fruits_shopping_image_check_1);

        nameLabel1=root.findViewById(R.id.fruits_shopping_name_1);
        inBasketImage1=root.findViewById(R.id.fruits_shopping_image_inbasket_1);
        inBasketImage2=root.findViewById(R.id.fruits_shopping_image_inbasket_2);
        inBasketImage3=root.findViewById(R.id.fruits_shopping_image_inbasket_3);
        inBasketImage4=root.findViewById(R.id.fruits_shopping_image_inbasket_4);
        checkHelpImage=root.findViewById(R.id.fruits_shopping_image_check_help_1);
        touchView=root.findViewById(R.id.touch);
        ImageView mekoala=root.findViewById(R.id.fruits_shopping_mkoala);
        ImageLoader2.with(this).load(R.drawable.mekoala).S().into(mekoala);
        ImageLoader2.with(this).load(R.drawable.basket).S().into(basketImage);

        // Without arguments, selectedPosition keeps its previous value, which is 0 on a fresh
        // fragment.
        if(getArguments()!=null){
            this.selectedPosition=getArguments().getInt("id_position",0);
        }


        // Arabic lays the name row out right to left (layout direction 1); any other language uses
        // left to right (0).
        String locale=LocaleUtils.getLanguage(n());
        if(locale.equals("ar"))
            nameContent.setLayoutDirection(1);
        else
            nameContent.setLayoutDirection(0);

        layoutParent.setBackgroundResource(R.drawable.background_fruits_shopping);
        return root;
    }

    /**
     * Stops the help timer, the basket animator and any playing sound so none of them fires while
     * the fragment is paused.
     */
    @Override
    public final void onPause() {
        super.onPause();
        cancelAnimations();
        SoundManager.getInstance().stop();
    }

    @Override
    public final void onResume() {
        super.onResume();
        HostActivity e = n();
        if(e == null){
            return;
        }
        // Skips building the round while the host is not a LocalizedActivity or its interstitial
        // ad is on screen; a later onResume builds it instead.
        if(!(e instanceof LocalizedActivity) || ((LocalizedActivity) e).interstitialAd.is_showing_ads){
            return;
        }

        LocaleUtils.getLanguage(n());
        // The lists are rebuilt when the bound views change. Later calls only clear the basket slots.
        if(productImages==null||productImages.isEmpty()||productImages.get(0)!=productImage1){
            productImages=new ArrayList<>(9);
            productImages.add(productImage1);
            productImages.add(productImage2);
            productImages.add(productImage3);
            productImages.add(productImage4);
            productImages.add(productImage5);
            productImages.add(productImage6);
            productImages.add(productImage7);
            productImages.add(productImage8);
            productImages.add(productImage9);
        }

        if(nameLabels==null||nameLabels.isEmpty()||nameLabels.get(0)!=nameLabel1){
            nameLabels=new ArrayList<>(1);
            nameLabels.add(nameLabel1);
        }
        if(checkImages==null||checkImages.isEmpty()||checkImages.get(0)!=checkImage1){
            checkImages=new ArrayList<>(1);
            checkImages.add(checkImage1);
        }

        if(basketSlots==null||basketSlots.isEmpty()||basketSlots.get(0)!=inBasketImage1){
            basketSlots=new ArrayList<>(4);
            basketSlots.add(inBasketImage1);
            basketSlots.add(inBasketImage2);
            basketSlots.add(inBasketImage3);
            basketSlots.add(inBasketImage4);

        }else{
            // Every loop resets the shared counter and stops early once its limit is reached
            LocaleUtils.loopCounter = 0;
            for (int i = 0; i < basketSlots.size() && !LocaleUtils.loopLimitReached(); i++) {
  
                basketSlots.get(i).setVisibility(View.INVISIBLE);
                basketSlots.get(i).setImageDrawable(null);
            }
        }
        // The basket stays hidden at the start of every round.
        basketGroup.setVisibility(View.INVISIBLE);

        Random random = new Random();
        placedCount = 0;
        // Called before the AppConstants name, image and sound lookups below.
        AppConstants.ensureInitialized();

        // ANUMBERS holds positions 1..9 and NUMBERS holds products 1..28; both are 1-based, and
        // each draw below subtracts 1.
        final ArrayList<Integer> ANUMBERS =new ArrayList<>(9);
        final ArrayList<Integer> NUMBERS =new ArrayList<>(28);
        int count =1;
        LocaleUtils.loopCounter = 0;
        for (int i = 0; i < 28 && !LocaleUtils.loopLimitReached(); i++) {
  
            if((count>=1)&&(count<10)){
                ANUMBERS.add(count);
            }
            NUMBERS.add(count);
            count++;
        }
        final ArrayList<Integer> PRODUCTS =new ArrayList<>(9);

        // remove(int) removes by index, so index selectedPosition yields the value
        // selectedPosition+1, and the subtraction gives back selectedPosition; for example, 4
        // takes out 5 and stores 4. The requested product is therefore always in the round.
        PRODUCTS.add(NUMBERS.remove(selectedPosition)-(1));
        LocaleUtils.loopCounter = 0;
        // NUMBERS now has 27 entries, so eight more products are drawn until 19 remain, giving
        // nine products for nine positions, none of them a repeat of the requested one.
        while (NUMBERS.size() > 19 && !LocaleUtils.loopLimitReached()) {
  
            PRODUCTS.add(ImageLoader.removeRandom(NUMBERS,random)-(1));
        }

        LocaleUtils.loopCounter = 0;
        int labelIndex = 0;
        // Each pass pairs one drawn product with one drawn position until all nine positions are
        // used.
        while (ANUMBERS.size() > 0 && !LocaleUtils.loopLimitReached()) {
  
            //Take a Product from Product Numbers and remove it
            int pr=ImageLoader.removeRandom(PRODUCTS,random);
            //Take a Postion from Position Numbers and remove it
            int pos=ImageLoader.removeRandom(ANUMBERS,random)-(1);
            // Tag "false" marks an image that cannot be dropped in the basket; onTouch tests for
            // it.
            productImages.get(pos).setTag("false");
            
            // Only the requested product gets the numeric tag, the check image and the name label;
            // labelIndex stops at 1 because there is a single label and a single check image.
            if((labelIndex<(1))&&pr==(selectedPosition)){
                checkImages.get(labelIndex).setTag(String.valueOf(pr));
                checkImages.get(labelIndex).setImageDrawable(null);
                nameLabels.get(labelIndex).setText(AppConstants.getName(pr));
                ImageLoader2.with(this).load(AppConstants.getImage(pr)).S().into(checkHelpImage);
  
                productImages.get(pos).setTag(String.valueOf(pr));
                labelIndex++;
            }
            //Place product Image
            productImages.get(pos).setTranslationX(0);
            productImages.get(pos).setTranslationY(0);
            // With its translations zeroed, the image shows at its layout place even if it was
            // hidden or dragged in an earlier round.
            productImages.get(pos).setVisibility(View.VISIBLE);
            ImageLoader2.with(this).load(AppConstants.getImage(pr)).S().into(productImages.get(pos));
        }

        // Each image starts 100 ms after the previous one. It fades in while moving by -15 px on
        // both axes, then moves back over the next 100 ms, so image 8 starts at 800 ms and settles
        // near 1000 ms.
        int dl=100;

        LocaleUtils.loopCounter = 0;
        for (int i = 0; i < productImages.size() && !LocaleUtils.loopLimitReached(); i++) {
  
            AnimationSet animation=new AnimationSet(true);
            Animation van= new AlphaAnimation(0, 1);
            van.setDuration(dl);
            Animation van2= new TranslateAnimation(0, -15, 0, -15);
            van2.setDuration(dl);
            Animation van3= new TranslateAnimation(-15, 0, -15, 0);
            van3.setDuration(dl);
            van3.setStartOffset(dl);
            animation.addAnimation(van);
            animation.addAnimation(van2);
            animation.addAnimation(van3);
            
            animation.setStartOffset(i*(dl));

            productImages.get(i).startAnimation(animation);

            // Only the last image gets the listener, created with kind 3, the value
            // onAnimationDone checks before enabling touch.
            if(i==productImages.size()-1)
                animation.setAnimationListener(new AnimationEndListener(3, this));

        }

        SoundManager.getInstance().play(n(), LocaleUtils.getLocalizedSound(n(), R.raw.directions_fill_the_cart_with_order), AppConstants.getSound(selectedPosition),
                new TaggedDispatcher(19, this));

    }


    /**
     * Initialize Listeners
     */
    @Override
    public final void setListeners() {
        // touchView gets the listener too, and onTouch consumes its events without acting on them.
        touchView.setOnTouchListener(this);
        productImage1.setOnTouchListener(this);
        productImage2.setOnTouchListener(this);
        productImage3.setOnTouchListener(this);
        productImage4.setOnTouchListener(this);
        productImage5.setOnTouchListener(this);
        productImage6.setOnTouchListener(this);
        productImage7.setOnTouchListener(this);
        productImage8.setOnTouchListener(this);
        productImage9.setOnTouchListener(this);
    }

    /**
     * Cancel Animations
     */
    public final void cancelAnimations() {
        //Cancel Animatros if Exists..
        if (motionAnimator != null) {
            // When its animator is stopped, the basket is put back at its horizontal layout place.
            motionAnimator.cancel();
            basketGroup.setTranslationX(0);
        }
        if (helpTimer != null) {
            helpTimer.cancel();
            // Cleared so that startHelpTimer can create a fresh countdown later.
            helpTimer = null;
        }
    }

    /** Kind 3: the last product has popped in, so the products may be dragged. */
    @Override
    public final void onAnimationDone(int kind) {
        // Touch is enabled only while the fragment is still attached and its activity is not
        // finishing, so a late animation end after leaving does nothing.
        if (kind == 3 && getActivity() != null && !getActivity().isFinishing() && isAdded()) {
            touchEnabled = true;
            startHelpTimer();
        }
    }

    /**
     * Does nothing while a countdown is already pending, so repeated calls start at most one
     * timer.
     */
    public final void startHelpTimer() {
        if (helpTimer == null) {
            helpTimer = new IdleCountdownTimer(21, this);
            helpTimer.start();
        }
    }

    /**
     * Animates the view's translation back to 0 on both axes, returning it to its layout place; a
     * non-positive computed duration falls back to 1000 ms.
     */
    public static void resetPosition(View view) {
        int dr=100;
        int bottom=view.getBottom();
        int top=80;
        int d=ErrorLogger2.computeDuration(view,bottom,top,dr);

        PropertyValuesHolder pvhx= PropertyValuesHolder.ofFloat(View.TRANSLATION_X,0);
        PropertyValuesHolder pvhy=PropertyValuesHolder.ofFloat(View.TRANSLATION_Y,0);
        ObjectAnimator animation0=ObjectAnimator.ofPropertyValuesHolder(view, pvhx, pvhy);
        animation0.setDuration(((d>0) ? d:1000));
        animation0.start();
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int x;
        int y;
        // Touches on the overlay view are consumed here and never start a drag.
        if (view.getId() == touchView.getId()) {
            return true;
        }
        if (!touchEnabled) {
            return true;
        }

        // The first view touched holds the drag until ACTION_UP or ACTION_CANCEL resets the id to
        // 0, and events on other views are consumed meanwhile.
        if (activeTouchViewId == 0)
  
            activeTouchViewId = view.getId();
  
        else if (view.getId() != activeTouchViewId)
            return true;

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
  

  
  
            case MotionEvent.ACTION_DOWN:
                // Stopping the help timer here keeps it from firing during the drag.
                cancelAnimations();
                // The anchor is the view's bottom center; for a 100 px wide view it sits at x 50.
                touchStartX = view.getWidth()/2f;
                touchStartY = view.getHeight();
                break;
  

  
  
            case MotionEvent.ACTION_MOVE:
                // event.getX and getY are relative to the view, so the view shifts by the finger's
                // offset from the anchor; with the anchor at x 50 and the finger at local x 70, it
                // moves 20 px right.
                view.setX(view.getX() + event.getX() - touchStartX);
                view.setY(view.getY() + event.getY() - touchStartY);
                break;
  

  
  
            case MotionEvent.ACTION_UP:

                boolean hit = false;
                // Only the requested product carries a number tag, so any other image never counts
                // as a hit and goes back to its place.
                if (!view.getTag().toString().equals("false")) {
                    // The drop point is the finger's position on screen. A
                    // point on the basket's edge counts as inside.
                    x = (int) event.getRawX();
                    y = (int) event.getRawY();

                    int[] location = new int[]{0, 0};
                    basketGroup.getLocationOnScreen(location);

                    Point point = new Point(location[0], location[1]);
                    Point bottomRight = new Point(point.x + basketGroup.getWidth(),
                            point.y + basketGroup.getHeight());

                    if (x >= point.x && x <= bottomRight.x && y >= point.y && y <= bottomRight.y) {
                        hit = true;
                    }
                }
  
  

  
  
                if (hit) {
                    // The tag holds the product index set in onResume.
                    int numberPressed=Integer.parseInt(view.getTag().toString());


                    LocaleUtils.loopCounter = 0;
                    // Marks the check image whose tag matches the dropped product.
                    for (int i = 0; i < checkImages.size(); i++) {
  
                        if(LocaleUtils.loopLimitReached())
                            break;
  
                        if(checkImages.get(i).getTag().equals(view.getTag())){
                            ImageLoader2.with(this).load(R.drawable.ic_circl_true_24).into(checkImages.get(i));
                            break;
                        }

                    }
                    // placedCount picks the next of the four basket slots and then advances.
                    ImageLoader2.with(this).load(AppConstants.getImage(numberPressed)).S().into(basketSlots.get(placedCount));
                    basketSlots.get(placedCount).setVisibility(View.VISIBLE);
                    placedCount++;
                    // After the first drop, touch stays off and the sound plays with a
                    // TaggedWrapper carrying 17; since only one product per round is tagged, this
                    // is the branch a hit takes.
                    if (placedCount == 1) {
                        touchEnabled = false;
                        view.setVisibility(View.INVISIBLE);
                        SoundManager.getInstance().play(n(), AppConstants.getSound(numberPressed),
                                new TaggedWrapper(17, this));
                    } else {
                        touchEnabled = true;
                        view.setVisibility(View.INVISIBLE);
                        SoundManager.getInstance().play(n(), AppConstants.getSound(numberPressed));
                        startHelpTimer();
                    }
                } else {
                    // A miss restarts the help timer stopped on ACTION_DOWN and re-enables
                    // dragging before animating the image back.
                    startHelpTimer();
                    touchEnabled = true;
                    resetPosition(view);
                }
                // Releases the drag lock so another image can be picked up.
                activeTouchViewId = 0;
                break;
  

  
  
            // A cancelled gesture returns the image and frees the lock, but the help timer stays
            // stopped.
            case MotionEvent.ACTION_CANCEL:
                resetPosition(view);
                activeTouchViewId = 0;
                break;
        }
        return true;
    }
}
