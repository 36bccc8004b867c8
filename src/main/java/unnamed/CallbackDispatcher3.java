/*
 * Bundles many unrelated callbacks into one class, choosing behaviour by kind and treating target
 * as whatever object that kind needs: a layout manager, a MutableState, a reflection Type, an
 * activity, a fragment, a ModelProvider or a profile-install receiver. Each interface method casts
 * target to its own expected type, so calling a method on an instance built for another purpose
 * throws ClassCastException. The constructors fix kind and target together, and the kind-only
 * constructor builds a Presenter except for kind 14. The methods that switch on kind send any kind
 * they do not list to their default branch.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.profileinstaller.ProfileInstallReceiver;

import com.airbnb.lottie.LottieAnimationView;
import com.prisavan.learnarabic.Ads.Ad_Listener_Plus;
import com.prisavan.learnarabic.Alphabet.Learning_Alphabet_Letter;
import com.prisavan.learnarabic.Animals.Animals_Drag_And_Drop;
import com.prisavan.learnarabic.Animals.Chose_Animals_By_Sound;
import com.prisavan.learnarabic.Colors.Color_Amusment_Park;
import com.prisavan.learnarabic.Colors.Color_Bee_Drag;
import com.prisavan.learnarabic.Colors.Color_Train;
import com.prisavan.learnarabic.Fruits.Fruits_Chose_Word_By_Image;
import com.prisavan.learnarabic.Fruits.Fruits_Drag_And_Drop;
import com.prisavan.learnarabic.Game.Complete_Blanks_All;
import com.prisavan.learnarabic.Game.Order_Letters_of_words;
import com.prisavan.learnarabic.Numbers.Amusment_Park_Number;
import com.prisavan.learnarabic.Numbers.Bee_Houses_Numbers;
import com.prisavan.learnarabic.Numbers.Missing_Numbers;
import com.prisavan.learnarabic.R;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CallbackDispatcher3 implements ClickReceiver, Ad_Listener_Plus, ObjectSupplier, StatusListener, InstallCallback, FailureHandler, ViewLayoutHelper {
    /**
     * The collaborator that each method casts to its expected type; its real type depends on which
     * constructor built this instance.
     */
    public final Object target;
    /**
     * Selects the branch in Ad_Listener_Plus_Callback_Plus and onStatus; the methods without a
     * switch do not read it.
     */
    public final int kind;
    
    /**
     * Wraps each value by passing it to ConfigTask.forResult.
     */
    public static final ValueMapper DEFAULT_MAPPER = value -> ConfigTask.forResult(value);
    public static final SharedAction DEFAULT_CONVERTER = new SharedAction(23);
    
    public CallbackDispatcher3(int kind) {
        this.kind = kind;
        switch(kind) {
			default:
				// Any kind except 14 gets a Presenter with code 22 and two converters in this
				// order: a new SharedAction 0, then the shared DEFAULT_CONVERTER.
				Converter[] headers = new Converter[2];
				headers[0] = new SharedAction(0);
				headers[1] = DEFAULT_CONVERTER;
				Presenter presenter = new Presenter(22, headers);
				ValueRegistry headerValue = ValueRegistry.DEFAULT;
				Charset charset = TextEncoding.CHARSET;
				target = presenter;
					break;
			// Kind 14 is the only kind that holds a MutableState, starting at IdleState, which
			// getCurrentValue and mergeValue require.
			case 14:
				target = new MutableState(IdleState.INSTANCE);
		}
	}
	public CallbackDispatcher3(int kind, Object target) {
		this.kind = kind;
		this.target = target;
    }
	
	
	/**
	 * Kind 6 wraps the given flag in an AtomicBoolean.
	 */
	public CallbackDispatcher3(boolean initialState) {
        this.kind = 6;
        target = new AtomicBoolean(initialState);
    }
	
	
	/**
	 * Kind 1 holds a ModelProvider over the given store and factory with default extras;
	 * getViewModelKey reads models from it.
	 */
	public CallbackDispatcher3(ModelStore source, ModelFactory initialState) {
        this.kind = 1;
		ModelProvider store = new ModelProvider(source, initialState, ExtrasHolder.DEFAULT);
        this.target = store;
    }


	
	
    
    /**
     * Every branch reacts only to status 6 or 3 and ignores the others. The default branch expects
     * an ActionListener wrapping a Missing_Numbers activity, kind 5 a MultiTypeCallback around
     * Animals_Drag_And_Drop, kind 7 a NumbersAnimationListener, and kind 8 a RoundWinCallback
     * around Chose_Animals_By_Sound.
     */
    @Override public void Ad_Listener_Plus_Callback_Plus(int status) {
         switch (kind) {
            default:
				if (status == 6 || status == 3) {
					{
                     Missing_Numbers.animateFishExit((Missing_Numbers) ((ActionListener) target).target);
                  }
            }
			 break;
			 case 5:
				if (status == 6 || status == 3) {
					
                  ((Animals_Drag_And_Drop) ((MultiTypeCallback) target).target).startNewRound();
               
            }
			 break;
			 case 7:
				if (status == 6 || status == 3) {
					{
                     ((NumbersAnimationListener) target).activity.setupGame();
                  }
            } break;
			case 8:
				if (status == 6 || status == 3) {
					
						((Chose_Animals_By_Sound) ((RoundWinCallback) target).owner).startNewRound();
						
				}
				    break;
        } 
		
		
    }
    
    
    
    /**
     * Top edge measured outward past the decoration and margin: top 100, inset 8 and margin 4 give
     * 88.
     */
    @Override public int getPosition(View view) {
      return view.getTop() - ((ItemLayoutParams)view.getLayoutParams()).decorInsets.top - ((ViewGroup.MarginLayoutParams)((ItemLayoutParams)view.getLayoutParams())).topMargin;
   }
      @Override public int getChildCount() {
		  androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = (androidx.recyclerview.widget.RecyclerView.LayoutManager)target;
      return layoutManager.getChildCount();
   }
      /**
       * Usable space ends at the bottom padding, so height 1000 with padding 40 gives 960; the top
       * padding is not subtracted.
       */
      @Override public int getTotalSpace() {
		  androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = (androidx.recyclerview.widget.RecyclerView.LayoutManager)target;
      return layoutManager.getHeight() - layoutManager.getPaddingBottom();
   }
      @Override public View getChildAt(int i) {
		  androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = (androidx.recyclerview.widget.RecyclerView.LayoutManager)target;
      return layoutManager.getChildAt(i);
   }
      /**
       * Mirrors getPosition for the bottom edge: bottom 300, inset 8 and margin 4 give 312.
       */
      @Override public int getDecoratedEnd(View view) {
      return view.getBottom() + ((ItemLayoutParams)view.getLayoutParams()).decorInsets.bottom + ((ViewGroup.MarginLayoutParams)((ItemLayoutParams)view.getLayoutParams())).bottomMargin;
   }
   
   
   
      public EventSource getCurrentValue() {
		  MutableState state = (MutableState)target;
     
      
      Object v = state.getValue();
      return (EventSource)v;
   }
   
   /**
    * Lock-free merge that reads the state, decides the merged value, and repeats the whole
    * decision whenever compareAndSet finds that the state changed in the meantime.
    */
   public void mergeValue(EventSource update) {
   MutableState state = (MutableState)target;
    
       Object oldValue;
       Object merged;
       NullSymbol NONE;
      do {
         oldValue = state.getValue();
         EventSource stateVal = (EventSource) oldValue;
         merged = stateVal;
         // An error or idle state is always replaced by the update. A progress state gives way
         // only to higher progress: with current 40, an update of 60 stores 60 and an update of 30
         // keeps 40. A completed state is kept as it is. Any other state reaches noBranchMatched
         // and returns without writing.
         if (!(stateVal instanceof ErrorResult) && !Assertions3.areEqual(stateVal, IdleState.INSTANCE)) {
            if (!(stateVal instanceof ProgressState)) {
               if (!(stateVal instanceof CompletedState)) {
                  Failures.noBranchMatched();
                  return;
               }
            } else if (update.progress > stateVal.progress) {
               // only a higher progress replaces the current one
               merged = update;
            }
         } else {
            merged = update;
         }
         // A null on either side is replaced by the NullSymbol.NULL marker before compareAndSet,
         // so the comparison and the stored value use the marker rather than null.
         NONE = NullSymbol.NULL;
         if (oldValue == null) {
            oldValue = NONE;
         }

         if (merged == null) {
            merged = NONE;
         }

         
         } while (!state.compareAndSet(oldValue, merged));
      }
   
   
   
   
   
   /**
    * Target must be a ByteStringConstant; each call casts its supplier and holder and passes them
    * into a new DataHolder.
    */
   @Override public Object createDataHolder() {
	   ByteStringConstant constant = (ByteStringConstant)target;
      return new DataHolder((ConnectivityManagerSupplier)constant.supplier, (MixedHolder)constant.holder);
   }
   
   
   
   /**
    * Target is the declared Type. Only a parameterized type whose first argument is a plain Class
    * yields an empty EnumSet of that class. EnumSet<Color> gives EnumSet.noneOf(Color.class),
    * while a raw EnumSet or a wildcard argument goes to failWith.
    */
   @Override public Object createEnumSet() {
        Type type = (Type)target;
    
         if (type instanceof ParameterizedType) {
            Type elementType = ((ParameterizedType)type).getActualTypeArguments()[0];
            if (elementType instanceof Class) {
               return EnumSet.noneOf((Class)elementType);
            }
            Throwers.failWith(type, "Invalid EnumSet type: ");
            return null;
         }

         Throwers.failWith(type, "Invalid EnumSet type: ");
         return null;
   }
   
   
   
            /**
             * Branches differ in which status they react to. Kinds 3, 9 and 12 act on any status,
             * and kinds 10, 11, 18, 19, 20, 22 and 24 act only on status 2. Kind 21 handles 1 and
             * 2 separately, and the default acts only on 1. Most branches do nothing once the
             * activity is finishing.
             */
            @Override public void onStatus(int status) {		  
		switch (kind) {
        case 3:
          {
                     ((GameActivityRef)((MultiTypeCallback)((BalloonPopAction)target).callback).target).activity.isFinishing();
                    break;
          }
            case 9:
          { 
			  Color_Amusment_Park activity = (Color_Amusment_Park)target;
                if (!activity.isFinishing()) {
                  if (activity.isTopResumed) {
                     // Clouds are animated only when the session count is at zero, but the
                     // countdown restarts on every pass.
                     if (activity.progressSession.getShowHelp() == 0) {
                        Color_Amusment_Park.animateClouds(activity);
                     }

                     Color_Amusment_Park.startCountdown(activity);
                  }
               }
            break;
          }
        
           case 10:
          {
			  Color_Bee_Drag activity = (Color_Bee_Drag)((IdleCountdownTimer)target).owner;
               if (!activity.isFinishing()) {
                  if (activity.isActive && status == 2) {
                     SoundManager.getInstance().play(
                        activity,
                        R.raw.bees_group,
                        true,
                        SoundManager.scaleVolume(50)
                     );
                     // The running timer is cancelled before the bee launches; remainingTime is
                     // then raised by one and a fresh countdown starts.
                     activity.cancelTimer();
                     Color_Bee_Drag.launchBee(activity);
                     activity.remainingTime++;
                     activity.startCountdown();
                  }
               }
                        break;
          }
          
           case 11:
          {
			  Color_Train activity = (Color_Train)((IdleCountdownTimer)target).owner;
               // The directions sound plays with a MultiCallbackListener of kind 9, and loop runs
               // straight away rather than after the sound ends.
               if (!activity.isFinishing() && status == 2) {
                  SoundManager.getInstance()
                     .play(
                        activity,
                        LocaleUtils.getLocalizedSound(activity, R.raw.directions_put_the_pic_with_color_in_carriage1),
                        new MultiCallbackListener(9, activity)
                     );
                  activity.loop();
               }
                        break;
          }
          
           case 12:
          { 
			  Complete_Blanks_All activity = (Complete_Blanks_All)target;
               if (!activity.isFinishing()) {
                  
                  SoundManager.getInstance().play(activity, R.raw.win_kids);
                  Complete_Blanks_All.showWinAnimation(activity);
               }
                        break;
          }
          
           case 18:
          {
			  SpellWordFragment fragment = (SpellWordFragment)target;
               // Acts only while the fragment is attached to a host that exists and is not
               // finishing, and only for status 2.
               if (fragment.getHostActivity() != null
                  && fragment.isAttached()
                  && !fragment.getHostActivity().isFinishing()
                  && fragment.isAttached()
                  && status == 2
               ) {
                  SpellWordFragment.showNextLetter(fragment);
               }
					break;
                        
          }
          
           case 19:
          {
			  AnimalDragDropFragment fragment = (AnimalDragDropFragment)((IdleCountdownTimer)target).owner;
               if (fragment.getHostActivity() != null && !fragment.getHostActivity().isFinishing() && status == 2) {
                  // The old hint timer is cancelled and cleared before the floating animation;
                  // helpCount then rises and startHintTimer starts a new timer.
                  if (fragment.hintTimer != null) {
                     fragment.hintTimer.cancel();
                     fragment.hintTimer = null;
                  }

                  AnimalDragDropFragment.startFloatingAnimation(fragment);
                  fragment.helpCount++;
                  fragment.startHintTimer();
               }
                        break;
          }
         
           case 20:
          {
			  FruitShootFragment fragment = (FruitShootFragment)target;
               if (fragment.getHostActivity() != null
                  && !fragment.getHostActivity().isFinishing()
                  && fragment.isAttached()
                  && status == 2
               ){
                  // After the fourth shot, shooting stops, the arrow hides and each fruit view
                  // that is not activated is hidden. A praise sound chosen by
                  // RandomUtils.nextInt(3) then plays with a MultiTypeCallback of kind 19. Before
                  // the fourth shot, each status 2 only restarts the arrow animation.
                  if (fragment.shotCount == 4) {
                     fragment.canShoot = false;
                     fragment.arrowView.setVisibility(View.INVISIBLE);

                     for (int i = 0; i < fragment.fruitViews.size(); i++) {
                        if (!((ImageView)fragment.fruitViews.get(i)).isActivated()) {
                           ((ImageView)fragment.fruitViews.get(i)).setVisibility(View.INVISIBLE);
                        }
                     }

                     SoundManager.getInstance()
                        .play(
                           fragment.getHostActivity(),
                           LocaleUtils.getPraiseSounds(fragment.getHostActivity())[RandomUtils.nextInt(3)],
                           new MultiTypeCallback(19, fragment)
                        );
                  } else {
                     fragment.startArrowAnimation();
                  }
               }
                        break;
          }
          
           case 21:
          {
			  AdCallback callback = (AdCallback)target;
               LottieAnimationView animationView = (LottieAnimationView)callback.view;
               Fruits_Chose_Word_By_Image activity = (Fruits_Chose_Word_By_Image)callback.host;
               if (!activity.isFinishing()) {
                  // Status 1 adds the Lottie view to the content layout and plays it, and status 2
                  // resets idleSecs and loads the next round. Each check runs on its own status.
                  if (status == 1) {
                     activity.contentLayout.addView(animationView);
                     animationView.playAnimation();
                  }

                  if (status == 2) {
                     activity.idleSecs = 0;
                     activity.loadNextRound();
                  }
               }
                        break;
          }
          
           case 22:
          {
			  Fruits_Drag_And_Drop activity = (Fruits_Drag_And_Drop)((IdleCountdownTimer)target).owner;
               if (!activity.isFinishing() && status == 2) {
                  // Same steps as kind 19: drop the old hint timer, show the hint, count it in
                  // remainingTime, then restart the timer.
                  if (activity.hintTimer != null) {
                     activity.hintTimer.cancel();
                     activity.hintTimer = null;
                  }

                  Fruits_Drag_And_Drop.showHint(activity);
                  activity.remainingTime++;
                  activity.startHintTimer();
               }
                        break;
          }
         
           case 24:
          {
			  Learning_Alphabet_Letter activity = (Learning_Alphabet_Letter)target;
               if (!activity.isFinishing() && status == 2) {
                  if (activity.isTopResumed) {
                     // Auto-play moves forward one letter while another letter follows. With
                     // letterCount 5, position 3 moves to 4, but at position 4 it sets
                     // autoPlayState to 0, refreshes the play icon and unlocks. Scrolling happens
                     // only when the adapter has items.
                     if (activity.currentPosition < activity.letterCount - 1) {
                        activity.clearActiveLetter(activity.currentPosition);
                        activity.setActiveLetter(++activity.currentPosition);
                        activity.UpdateButtons();
                        if (((List)activity.adapter.items).size() > 0) {
                           activity.recyclerView.smoothScrollToPosition(activity.currentPosition);
                        }
                     } else {
                        activity.autoPlayState = 0;
                        activity.updatePlayIcon();
                        activity.setLocked(false);
                     }
                  }
               }
                        break;
          }
          
	                       // The default expects an Order_Letters_of_words activity. On status 1
	                       // it plays a celebration animation chosen by RandomUtils.nextInt(3) and
	                       // adds a ViewDropListener of kind 13 around this dispatcher as its
	                       // listener.
	                       default:
          {
			  Order_Letters_of_words activity = (Order_Letters_of_words)target;
               if (!activity.isFinishing() && status == 1) {
                  activity.actionBarAnimation.setAnimation(AppConstants.CELEBRATION_ANIMATIONS[RandomUtils.nextInt(3)]);
                  activity.actionBarAnimation.addAnimatorListener(new ViewDropListener(13, this));
                  activity.actionBarAnimation.setVisibility(View.VISIBLE);
                  activity.actionBarAnimation.playAnimation();
               }
					 break;
          }
		}
		
   }
               
               
         /**
          * A GetFutureAdapter is returned unchanged; other params are wrapped with the negated
          * offset of the OffsetSource target, so an offset of 12 gives -12.
          */
         public LayoutParams withNegatedOffset(LayoutParams offset) {
        if (offset instanceof GetFutureAdapter) {
            return offset;
        } else {
            return new OffsetParams((-((OffsetSource)target).getOffset()), offset);
        }
    }
         
                 /**
                  * currentText keeps the last wrong answer as text, and stepCount counts how
                  * many times that same wrong value was chosen again. Example: wrong 3 twice gives
                  * stepCount 1.
                  */
                 public void onAnswerChosen(int answer, int responseTime) {
        Amusment_Park_Number activity = ((NumbersTask)target).activity;
        // Score is raised before the comparison, so the fifth correct answer is the one that
        // starts the render view's timer.
        if (answer == activity.gameScreen.dropTarget) {
            if (++activity.score == 5) {
               activity.renderView.startTimer();
            }

            // stepCount carries into updateProgressScore only when currentText equals this value as
            // text; otherwise both are reset first.
            if (activity.currentText.equals("") || !activity.currentText.equals(String.valueOf(responseTime))) {
               activity.stepCount = 0;
               activity.currentText = "";
            }

            // The progress update receives stepCount before it is cleared; the number sound for
            // responseTime then plays with a CallbackDispatcher4 of kind 4 as its listener.
            AppContainer.get(activity).getLanguageDao()
               .updateProgressScore(activity.gameSession.getId(), responseTime, activity, activity.stepCount);
            activity.stepCount = 0;
            SoundManager.getInstance()
               .play(activity, AppConstants.numberSound(responseTime), new CallbackDispatcher4(4, this));
         } else {
            if (activity.currentText.equals(String.valueOf(responseTime))) {
               activity.stepCount++;
            } else {
               activity.currentText = String.valueOf(responseTime);
               activity.stepCount = 0;
            }

            // A wrong answer hands control to a DelayedRunnable of kind 6 on the UI thread.
            activity.runOnUiThread(new DelayedRunnable(6, this));
         }
       
      
   }
         
                 /**
                  * Asks the ModelProvider target for the model stored under
                  * "androidx.lifecycle.ViewModelProvider.DefaultKey:" followed by a class name.
                  * The name is the Kotlin name from ClassNames where one exists, otherwise the
                  * canonical name. Primitive arrays get their Kotlin component name plus "Array",
                  * and other arrays get kotlin.Array. Anonymous and local classes, or a null
                  * canonical name, leave name null and reach the failure below.
                  */
                 public androidx.lifecycle.ViewModel getViewModelKey(Class modelClass) {
      KotlinClassRef classRef = Reflection.classOf(modelClass);
      ModelProvider provider = (ModelProvider)target;
      Map classNames = KotlinClassRef.NAMES;
      Class javaClass = classRef.javaClass;
      String name;
      if (javaClass.isAnonymousClass() || javaClass.isLocalClass()) {
         name = null;
      } else if (javaClass.isArray()) {
         Class componentType = javaClass.getComponentType();
         String primitiveName;
         if (componentType.isPrimitive() && (primitiveName = ClassNames.kotlinNameOf(componentType.getName())) != null) {
            name = primitiveName.concat("Array");
         } else {
            name = null;
         }

         if (name == null) {
            name = "kotlin.Array";
         }
      } else {
         name = ClassNames.kotlinNameOf(javaClass.getName());
         if (name == null) {
            name = javaClass.getCanonicalName();
         }
      }

      if (name != null) {
         return provider.get(classRef, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name));
      }

      Throwers.fail("Local and anonymous classes can not be ViewModels");
      return null;
   }

		
                 /**
                  * Converts the install result code to its name for logging. Codes 6, 7 and 8 are
                  * logged as errors with data cast to Throwable, so for them data must be a
                  * Throwable or null. An unlisted code such as 9 logs an empty message. The code
                  * is always stored as the receiver's result code afterwards.
                  */
                 @Override public void onInstallResult(int code, Object data) {
        
    
      String message;
      switch (code) {
         case 1:
            message = "RESULT_INSTALL_SUCCESS";
            break;
         case 2:
            message = "RESULT_ALREADY_INSTALLED";
            break;
         case 3:
            message = "RESULT_UNSUPPORTED_ART_VERSION";
            break;
         case 4:
            message = "RESULT_NOT_WRITABLE";
            break;
         case 5:
            message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
            break;
         case 6:
            message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
            break;
         case 7:
            message = "RESULT_IO_EXCEPTION";
            break;
         case 8:
            message = "RESULT_PARSE_EXCEPTION";
            break;
         case 10:
            message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
            break;
         case 11:
            message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
            break;
         default:
            message = "";
      }

      if (code == 6 || code == 7 || code == 8) {
         Log.e("ProfileInstaller", message, (Throwable)data);
      } else {
         Log.d("ProfileInstaller", message);
      }

      ((ProfileInstallReceiver)target).setResultCode(code);
   }
		
                 @Override public void onDiagnosticProfileCompressed() {
      Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
   }
   
           /**
            * Opens the store listing only while an activity target is present and not finishing.
            */
           @Override public void openStoreListing( Exception exception) {
	Activity activity = (Activity)target;
      if (activity != null && !activity.isFinishing()) {
         RateDialog.openStoreListing(activity);
      }
   }
}
