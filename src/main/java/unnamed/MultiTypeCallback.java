/*
 * A single object that implements several callback interfaces, where the int kind chosen at
 * construction selects the behaviour and how target is cast. Ad_Listener_Plus_Callback_Plus and
 * onStatus switch on kind to drive specific game screens, for example finishing a screen after an
 * ad, playing celebration animations and sounds, or starting the next round. The other interface
 * methods ignore kind and cast target directly, so calling them on an instance built for a
 * different purpose throws ClassCastException. Constructors either build a default target, wrap a
 * given one, or pick a content-info holder by SDK level.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.ClipDescription;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.Log;
import android.util.Property;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.prisavan.learnarabic.Ads.Ad_Listener_Plus;
import com.prisavan.learnarabic.Alphabet.All_Activity.All_Alphabet_Activity;
import com.prisavan.learnarabic.Alphabet.Learning_Alphabet_Letter;
import com.prisavan.learnarabic.Alphabet.Spell_The_Word;
import com.prisavan.learnarabic.Animals.Animals_Drag_And_Drop;
import com.prisavan.learnarabic.Animals.Chose_Animals_By_Sound;
import com.prisavan.learnarabic.Castum_View.Image_View_Width_Same_Height_By_Width_Default;
import com.prisavan.learnarabic.Colors.Color_Amusment_Park;
import com.prisavan.learnarabic.Colors.Color_Bee_Drag;
import com.prisavan.learnarabic.Colors.Color_Train;
import com.prisavan.learnarabic.Fruits.All_Activity.All_Fruits_Activity;
import com.prisavan.learnarabic.Fruits.Fruits_Chose_Word_By_Image;
import com.prisavan.learnarabic.Fruits.Fruits_Shopping;
import com.prisavan.learnarabic.Game.Complete_Blanks_All;
import com.prisavan.learnarabic.Numbers.Amusment_Park_Number;
import com.prisavan.learnarabic.Numbers.Bee_Houses_Numbers;
import com.prisavan.learnarabic.Numbers.Missing_Numbers;
import com.prisavan.learnarabic.R;
import com.prisavan.learnarabic.Setting.Settings;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MultiTypeCallback implements Ad_Listener_Plus, ClickReceiver, StateFactory, HolderFactory, InstanceCreator, ResultCallback {
   /**
    * Selects the branch in the two switch methods; any kind not listed there falls into each
    * switch's default branch.
    */
   public final int kind;
   /**
    * Its runtime type depends on kind, and every method casts it without checking.
    */
   public final Object target;

   public MultiTypeCallback(int kind) {
      this.kind = kind;
      // Only kind 13 gets a ClientCallbacks target, which createHolder later expects; every other
      // kind gets an AtomicBoolean initialised to false.
      switch(kind) {
      case 13:
         this.target = new ClientCallbacks(28);
         break;
      default:
         this.target = new AtomicBoolean(false);
      }

   }

   public static MultiTypeCallback obtainCollectionItem(boolean selected, int rowIndex, int rowSpan, int columnIndex, int columnSpan) {
      // CollectionItemInfo.obtain takes row index, row span, column index, column span, heading
      // and selected; heading is fixed to false here, and the result is wrapped under kind 1.
      return new MultiTypeCallback(1, AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected));
   }

   @Override
   public void Ad_Listener_Plus_Callback_Plus(int status) {
      int currentKind = this.kind;
      Object currentTarget = this.target;
      // Kind 3 targets Amusment_Park_Number and every other kind is treated as
      // Complete_Blanks_All. Status 2, 3 or 6 closes the screen, and any other status is ignored.
      switch(currentKind) {
      case 3:
         Amusment_Park_Number parkNumber = (Amusment_Park_Number)currentTarget;
         if (status == 6 || status == 2 || status == 3) {
            int parkDefault = Amusment_Park_Number.defaultValue;
            BackPressedCallback parkCallback = parkNumber.pendingTask;
            if (parkCallback != null) {
               // The back-press callback, when present, is disabled before finish() is called on
               // the screen.
               parkCallback.setEnabled(false);
            }

            parkNumber.finish();
         }
         break;
      default:
         Complete_Blanks_All blanks = (Complete_Blanks_All)currentTarget;
         if (status == 6 || status == 2 || status == 3) {
            BackPressedCallback blanksCallback = blanks.pendingTask;
            if (blanksCallback != null) {
               blanksCallback.setEnabled(false);
            }

            blanks.finish();
         }
      }

   }

   public void refreshHost() {
      ((FragmentHost)this.target).childManager.dispatchRefresh();
   }

   @Override
   public Object createState() {
      StateParts parts = (StateParts)this.target;
      // The seven parts are passed in fixed order: four as SizeValue, two as EdgeValue and the
      // last as TypedHolder; a part of another type throws ClassCastException.
      return new ComposedState((SizeValue)parts.first, (SizeValue)parts.second, (SizeValue)parts.third, (SizeValue)parts.fourth, (EdgeValue)parts.fifth, (EdgeValue)parts.sixth, (TypedHolder)parts.seventh);
   }

   @Override
   public void onResult(Object result) {
      insertProfile(result);
   }

   public void insertProfile(Object result) {
      ResultData data = (ResultData)result;
      Settings settings = (Settings)this.target;
      // -1 is the Activity result code for OK, and any other result leaves the list unchanged.
      if (data.resultCode == -1) {
         // The size is read before the new profile is added, so the insert position size - 1
         // places it ahead of the current last entry. For example, with 3 entries it goes to index
         // 2. With an empty list the position is -1 and ArrayList.add throws
         // IndexOutOfBoundsException.
         int size = settings.profiles.size();
         ProfileDao dao = AppContainer.get(settings).getProfileDao();
         dao.getClass();
         // Fetches only the row with the highest id_profile, taken as the newly added profile.
         SqlQuery query = SqlQuery.acquire(0, "SELECT * FROM profile order by id_profile desc limit 0,1");
         DatabaseBase database = (DatabaseBase)dao.database;
         database.assertNotMainThread();
         Cursor cursor = database.query(query);
         UserProfile profile;
         try {
            int idIndex = CursorHelper.columnIndexOrThrow(cursor, "id_profile");
            int nickNameIndex = CursorHelper.columnIndexOrThrow(cursor, "nick_name");
            int characterIndex = CursorHelper.columnIndexOrThrow(cursor, "id_character_profile");
            // An empty result leaves profile null, and that null is still inserted into the list
            // below.
            if (cursor.moveToFirst()) {
               profile = new UserProfile();
               profile.setId(cursor.getInt(idIndex));
               profile.setNickname(cursor.getString(nickNameIndex));
               profile.setCharacterId(cursor.getInt(characterIndex));
            } else {
               profile = null;
            }
         } finally {
            cursor.close();
            query.release();
         }

         ArrayList profiles = settings.profiles;
         // The adapter is told about exactly one item at the same position the list received it,
         // keeping the view in step with the data.
         if (profiles != null && settings.profileAdapter != null) {
            int position = size - 1;
            profiles.add(position, profile);
            settings.profileAdapter.notifyItemRangeInserted(position, 1);
         }

      }
   }

   @Override
   public ClientHandle createHolder(CloudEmitter emitter) {
      // The emitter is ignored; the holder wraps the ClientCallbacks target that only the kind-13
      // constructor creates.
      return new CallbackHolder(1, (ClientCallbacks)this.target);
   }

   @Override
   public Object createEnumMap() {
      Type type = (Type)this.target;
      // The target must be a parameterized type whose first argument is a concrete Class, e.g.
      // EnumMap<Color, String> yields new EnumMap(Color.class). A raw type, wildcard or type
      // variable is reported and null is returned.
      if (type instanceof ParameterizedType) {
         Type argument = ((ParameterizedType)type).getActualTypeArguments()[0];
         if (argument instanceof Class) {
            return new EnumMap((Class)argument);
         } else {
            Logger2.reportInvalid(type, "Invalid EnumMap type: ");
            return null;
         }
      } else {
         Logger2.reportInvalid(type, "Invalid EnumMap type: ");
         return null;
      }
   }

   @Override
   public void onStatus(int event) {
      int currentKind = this.kind;
      Object currentTarget = this.target;
      // In the branches below, event 1 usually shows an effect and event 2 advances the game. Each
      // branch first checks that its screen or host is still alive.
      switch(currentKind) {
      case 4:
         Animals_Drag_And_Drop dragAndDrop = (Animals_Drag_And_Drop)currentTarget;
         if (!dragAndDrop.isFinishing()) {
            if (event == 1) {
               // Kind 4, event 1: the old animation view with the same tag is removed before the
               // confetti view is added, so at most one copy sits in the layout.
               View previousView = dragAndDrop.contentParent.findViewWithTag(dragAndDrop.lottieViewId);
               if (previousView != null) {
                  dragAndDrop.contentParent.removeView(previousView);
               }

               dragAndDrop.contentParent.addView(dragAndDrop.confettiAnimation);
               dragAndDrop.confettiAnimation.playAnimation();
            }

            if (event == 2) {
               // On event 2 the level is marked complete. An interstitial is shown only when ads
               // are enabled and none is already showing, with this object forwarded to the ad
               // callback. Otherwise the next round starts immediately.
               dragAndDrop.levelCompleted = true;
               if (!dragAndDrop.adsDisabled) {
                  if (!dragAndDrop.interstitialAd.is_showing_ads) {
                     Log.e("here", "hereeeeeeeeeeeeeeee");
                     dragAndDrop.interstitialAd.show_ads(dragAndDrop, new CallbackDispatcher3(5, this));
                  } else {
                     dragAndDrop.startNewRound();
                  }
               } else {
                  dragAndDrop.startNewRound();
               }
            }
         }
         break;
      case 6:
         // Kinds 6, 7 and 25 receive an IdleCountdownTimer and act on the screen that owns it.
         Bee_Houses_Numbers beeHouses = (Bee_Houses_Numbers)((IdleCountdownTimer)currentTarget).owner;
         if (!beeHouses.isFinishing() && event == 2) {
            int soundRes = LocaleUtils.getLocalizedSound(beeHouses, R.raw.directions_help_bees_reach_number1);
            int beeHousesDefault = Bee_Houses_Numbers.defaultValue;
            // Kind 6 plays the localized directions sound and passes a ComponentDispatcher bound
            // to the screen as the completion callback.
            SoundManager.getInstance().play(beeHouses, soundRes, new ComponentDispatcher(6, beeHouses));
         }
         break;
      case 7:
         Chose_Animals_By_Sound animalsBySound = (Chose_Animals_By_Sound)((IdleCountdownTimer)currentTarget).owner;
         if (!animalsBySound.isFinishing() && event == 2) {
            int animalsDefault = Chose_Animals_By_Sound.DEFAULT_INDEX;
            CountDownTimer idleTimer = animalsBySound.hint_first_timer;
            // The hint timer is cancelled and cleared before the celebration, so startTimers
            // begins from a fresh state; hintCount goes up by one each time.
            if (idleTimer != null) {
               idleTimer.cancel();
               animalsBySound.hint_first_timer = null;
            }

            Chose_Animals_By_Sound.setStarCelebrationAnim(animalsBySound);
            animalsBySound.hintCount += 1;
            animalsBySound.startTimers();
         }
         break;
      case 8:
         // Kind 8 ignores event; level 5 posts UiTask variant 0 to the UI thread, and every other
         // level posts variant 1.
         Color_Amusment_Park colorPark = (Color_Amusment_Park)((TaggedDispatcher)currentTarget).payload;
         if (!colorPark.isFinishing()) {
            if (colorPark.currentLevel == 5) {
               colorPark.gameScreen.getClass();
               colorPark.runOnUiThread(new UiTask(this, 0));
            } else {
               colorPark.runOnUiThread(new UiTask(this, 1));
            }
         }
         break;
      case 9:
         Color_Bee_Drag beeDrag = (Color_Bee_Drag)currentTarget;
         if (!beeDrag.isFinishing()) {
            int beeDragZero = Color_Bee_Drag.ZERO;
            // Kind 9 acts only while the screen is active and on event 2. It plays the bees sound
            // at volumeFor(50), stops the current timer, launches a bee, adds one to remainingTime
            // and restarts the countdown.
            if (beeDrag.isActive && event == 2) {
               SoundManager soundManager = SoundManager.getInstance();
               SoundManager.getInstance().getClass();
               soundManager.play(beeDrag, R.raw.bees_group, true, SoundManager.volumeFor(50));
               beeDrag.cancelTimer();
               Color_Bee_Drag.launchBee(beeDrag);
               beeDrag.remainingTime += 1;
               beeDrag.startCountdown();
            }
         }
         break;
      case 10:
         Color_Train train = (Color_Train)currentTarget;
         // Kind 10 checks isDestroyed rather than isFinishing, and acts only on event 2.
         if (!train.isDestroyed() && event == 2) {
            View parentLayout = train.parentLayout;
            String lottieTag = train.lottieTaskId;
            View oldLottie = parentLayout.findViewWithTag(lottieTag);
            if (oldLottie != null) {
               train.parentLayout.removeView(oldLottie);
            }

            // A new animation view replaces the old one under the same tag, so the next pass can
            // find and remove it. The animation is picked at random from three, and a random
            // praise sound plays with a TaggedDispatcher callback.
            train.lottieView = new LottieAnimationView(train);
            train.lottieView.setTag(lottieTag);
            ImageLoader.applyLayoutSize(-1, -1, train.lottieView);
            train.lottieView.setScaleType(ImageView.ScaleType.FIT_XY);
            train.lottieView.setAnimation(AppConstants.CELEBRATION_ANIMATIONS[RandomUtils.nextInt(3)]);
            train.lottieView.buildDrawingCache(true);
            SoundManager.getInstance().play(train, LocaleUtils.getPraiseSounds(train)[RandomUtils.nextInt(3)], R.raw.win_kids, new TaggedDispatcher(11, train));
            // The train is reset to its original position first. The slide then ends at minus its
            // right edge, e.g. right 800 moves it to -800, fully off the left side.
            train.trainView.setTranslationX(0.0F);
            View trainGroup = train.trainView;
            ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(trainGroup, "translationX", new float[]{-trainGroup.getRight()});
            slideAnimator.setAutoCancel(true);
            slideAnimator.setDuration(2000L);
            ImageView firstWheel = train.trainGear1;
            Property rotation = View.ROTATION;
            // Each of the five gears turns -900 degrees, two and a half turns, over the same 2000
            // ms as the slide, and the set plays them together.
            ObjectAnimator wheel1Animator = ObjectAnimator.ofFloat(firstWheel, rotation, new float[]{0.0F, -900.0F});
            wheel1Animator.setDuration(2000L);
            ObjectAnimator wheel2Animator = ObjectAnimator.ofFloat(train.trainGear2, rotation, new float[]{0.0F, -900.0F});
            wheel2Animator.setDuration(2000L);
            ObjectAnimator wheel3Animator = ObjectAnimator.ofFloat(train.trainGear3, rotation, new float[]{0.0F, -900.0F});
            wheel3Animator.setDuration(2000L);
            ObjectAnimator wheel4Animator = ObjectAnimator.ofFloat(train.trainGear4, rotation, new float[]{0.0F, -900.0F});
            wheel4Animator.setDuration(2000L);
            ObjectAnimator wheel5Animator = ObjectAnimator.ofFloat(train.trainGear5, rotation, new float[]{0.0F, -900.0F});
            wheel5Animator.setDuration(2000L);
            AnimatorSet trainAnimation = new AnimatorSet();
            trainAnimation.playTogether(slideAnimator, wheel1Animator, wheel2Animator, wheel3Animator, wheel4Animator, wheel5Animator);
            train.trainView.setVisibility(View.VISIBLE);
            trainAnimation.addListener(new TrainAnimationListener(train, 4));
            trainAnimation.start();
         }
         break;
      case 17:
         SpellWordFragment spellFragment = (SpellWordFragment)currentTarget;
         // Kind 17 ignores event and asks the host alphabet activity to fly a star to the fifth
         // slot, only when a host is present.
         if (spellFragment.getHostActivity() != null) {
            All_Alphabet_Activity alphabetActivity = (All_Alphabet_Activity)spellFragment.getHostActivity();
            if (alphabetActivity != null) {
               alphabetActivity.flyStarToStar5();
            }
         }
         break;
      case 18:
         AnimalDragDropFragment dragFragment = (AnimalDragDropFragment)currentTarget;
         // Kind 18 requires a live host and an attached fragment. Event 1 plays the vibration
         // animation on the target image; event 2 disables touch and plays a random praise sound
         // with a TaggedDispatcher(18) callback.
         if (dragFragment.getHostActivity() != null && !dragFragment.getHostActivity().isFinishing() && event == 1 && dragFragment.isAttached()) {
            dragFragment.targetImage.startAnimation(AnimationUtils.loadAnimation(dragFragment.getHostActivity(), R.anim.vibration));
         }

         if (dragFragment.getHostActivity() != null && !dragFragment.getHostActivity().isFinishing() && event == 2 && dragFragment.isAttached()) {
            dragFragment.touchEnabled = false;
            SoundManager.getInstance().play(dragFragment.getHostActivity(), LocaleUtils.getPraiseSounds(dragFragment.getHostActivity())[RandomUtils.nextInt(3)], new TaggedDispatcher(18, dragFragment));
         }
         break;
      case 19:
         FruitShootFragment shootFragment = (FruitShootFragment)currentTarget;
         // Kind 19 on event 2 adds a new star image to the host layout and animates it from
         // star4's pivot to star3's position over 1000 ms; listeners bound to the star view handle
         // pause and end.
         if (shootFragment.getHostActivity() != null && !shootFragment.getHostActivity().isFinishing() && event == 2) {
            All_Fruits_Activity fruitsActivity = (All_Fruits_Activity)shootFragment.getHostActivity();
            if (fruitsActivity != null) {
               Image_View_Width_Same_Height_By_Width_Default starView = new Image_View_Width_Same_Height_By_Width_Default(fruitsActivity);
               starView.setIs_height(true);
               ConstraintParams starParams = new ConstraintParams(-2, 0);
               // The new star copies star3's percent width and height, so it matches the star it
               // flies to.
               ConstraintParams sourceParams = (ConstraintParams)fruitsActivity.star3.getLayoutParams();
               starParams.matchConstraintPercentHeight = sourceParams.matchConstraintPercentHeight;
               starParams.matchConstraintPercentWidth = sourceParams.matchConstraintPercentWidth;
               starParams.verticalBias = 0.5F;
               starParams.horizontalBias = 0.5F;
               starParams.startToStart = fruitsActivity.star4.getId();
               starParams.endToEnd = fruitsActivity.star4.getId();
               starParams.topToTop = fruitsActivity.star4.getId();
               starParams.bottomToBottom = fruitsActivity.adsContainer.getId();
               // 1 is View.LAYOUT_DIRECTION_RTL.
               starView.setLayoutDirection(1);
               ImageLoader2.with(starView).load(R.drawable.ic_star_active).into(starView);
               starView.setLayoutParams(starParams);
               fruitsActivity.parentLayout.addView(starView);
               fruitsActivity.starAnimator = ObjectAnimator.ofPropertyValuesHolder(starView, PropertyValuesHolder.ofFloat("x", fruitsActivity.star4.getPivotX(), fruitsActivity.star3.getX()), PropertyValuesHolder.ofFloat("y", fruitsActivity.star4.getPivotY(), fruitsActivity.star3.getY()));
               fruitsActivity.starAnimator.addPauseListener(new StarPauseListener(fruitsActivity, starView, 0));
               fruitsActivity.starAnimator.setDuration(1000L);
               fruitsActivity.starAnimator.addListener(new StarAnimationListener(fruitsActivity, starView, 0));
               fruitsActivity.starAnimator.start();
            }
         }
         break;
      case 20:
         Fruits_Chose_Word_By_Image wordByImage = (Fruits_Chose_Word_By_Image)currentTarget;
         if (!wordByImage.isFinishing() && event == 2) {
            int wordByImageDefault = Fruits_Chose_Word_By_Image.INITIAL_VALUE;
            // Kind 20 starts the next round on event 2.
            wordByImage.loadNextRound();
         }
         break;
      case 21:
         Fruits_Shopping shopping = (Fruits_Shopping)currentTarget;
         if (!shopping.isFinishing()) {
            // Kind 21 adds and plays the animation on event 1 after removing any view with the
            // same tag, and removes it again on event 2.
            if (event == 1) {
               View previousShoppingView = shopping.parentContent.findViewWithTag(shopping.lottieViewIdName);
               if (previousShoppingView != null) {
                  shopping.parentContent.removeView(previousShoppingView);
               }

               shopping.parentContent.addView(shopping.lottieView);
               shopping.lottieView.playAnimation();
            }

            if (event == 2) {
               shopping.parentContent.removeView(shopping.lottieView);
            }
         }
         break;
      case 23:
         Learning_Alphabet_Letter letter = (Learning_Alphabet_Letter)currentTarget;
         if (!letter.isFinishing() && event == 2) {
            int letterIndex = Learning_Alphabet_Letter.DEFAULT_INDEX;
            // Kind 23 on event 2 unlocks the screen and resets auto-play to 0, but only when sound
            // is enabled.
            if (letter.soundEnabled) {
               letter.setLocked(false);
               letter.autoPlayState = 0;
               letter.updatePlayIcon();
            }
         }
         break;
      case 25:
         Missing_Numbers missingNumbers = (Missing_Numbers)((IdleCountdownTimer)currentTarget).owner;
         if (!missingNumbers.isFinishing() && event == 2) {
            Bitmap sharedBitmap = Missing_Numbers.sharedBitmap;
            // Kind 25 follows the same pattern as kind 7: stop the countdown, animate, add one to
            // pendingCount, then restart the countdown.
            missingNumbers.cancelCountdown();
            Missing_Numbers.animateFlyToTarget(missingNumbers);
            missingNumbers.pendingCount += 1;
            missingNumbers.startCountdown();
         }
         break;
      default:
         // Every kind not listed above, including kinds built for the other interfaces, is cast to
         // Spell_The_Word here.
         Spell_The_Word spellWord = (Spell_The_Word)currentTarget;
         if (!spellWord.isFinishing() && event == 2) {
            Spell_The_Word.spellNextLetter(spellWord);
         }
      }

   }

   /**
    * Wraps a caller-supplied target without checking that it fits the given kind.
    */
   public MultiTypeCallback(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   public MultiTypeCallback(Uri contentUri, ClipDescription description, Uri linkUri) {
      // Kind 22 falls into the default branch of both switch methods.
      this.kind = 22;
      // API 25 and later use InputContentInfoWrapper; older versions fall back to TypedHolder.
      if (Build.VERSION.SDK_INT >= 25) {
         this.target = new InputContentInfoWrapper(contentUri, description, linkUri);
      } else {
         this.target = new TypedHolder(contentUri, description, linkUri, 5, false);
      }
   }
}
