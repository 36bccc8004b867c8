/*
 * Multi-purpose callback whose behavior is picked by the integer kind, with target holding
 * whatever object that kind acts on: a screen, a fragment, a menu controller, a
 * ContentInfo.Builder, an AutofillManager, a Context, Resources or a pool deque. Each interface
 * method casts target to the type it expects, so the constructor used and the kind passed must
 * match the methods later called; a mismatch surfaces as ClassCastException. Most game callbacks
 * act only on status 2 and skip hosts that are finishing, then restart timers, animations or
 * sounds on the owning screen. Other methods forward to the platform content builder, autofill,
 * fragment results or a menu listener.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.prisavan.learnarabic.Ads.Ad_Listener_Plus;
import com.prisavan.learnarabic.Alphabet.Alphabet_Balloon;
import com.prisavan.learnarabic.Alphabet.Complete_blanks;
import com.prisavan.learnarabic.Animals.Animals;
import com.prisavan.learnarabic.Animals.Chose_Word_By_Image;
import com.prisavan.learnarabic.BabyGamesSplashActivity;
import com.prisavan.learnarabic.Colors.Color_Amusment_Park;
import com.prisavan.learnarabic.Colors.Color_Bee_Drag;
import com.prisavan.learnarabic.Colors.Color_Train;
import com.prisavan.learnarabic.Colors.Learning_Games_Coloring_Cars;
import com.prisavan.learnarabic.Fruits.Fruits_Chose_Word_By_Image;
import com.prisavan.learnarabic.Fruits.Fruits_Shopping;
import com.prisavan.learnarabic.Fruits.Shoot_the_fruit;
import com.prisavan.learnarabic.Game.Drag_Drop;
import com.prisavan.learnarabic.Game.Puzzle.Puzzle_Game_Shape;
import com.prisavan.learnarabic.R;

import java.io.InputStream;
import java.util.ArrayDeque;

public final class DelegatingCallback
        implements unnamed.SelectionListener, Ad_Listener_Plus, ClickReceiver,
        unnamed.ContentBuilder, unnamed.ResultCallback, unnamed.ValueSupplier, unnamed.LoaderFactory {
    /**
     * Selects the branch in methods that switch on it; methods without a switch ignore it.
     */
    public final int kind;

    /**
     * Shared state that every method reads through a cast; the expected type depends on kind and
     * on the method called.
     */
    public Object target;

    public DelegatingCallback(int i) {
        this.kind = i;
        // Kind 25 gets a BoundedCache; every other kind starts with an empty ArrayDeque, which
        // recycle uses as a pool.
        switch (i) {
            case 25:
                this.target = new unnamed.BoundedCache(0, 500L);
                return;
            default:
                this.target = new ArrayDeque<>(0);
                return;
        }
    }

    @Override
    public void Ad_Listener_Plus_Callback_Plus(int state) {
        // The default kind and kind 2 reset the game on states 6 and 3; kind 11 reacts to 6 and 7,
        // and kind 20 to 6, 2 and 3. Other states do nothing.
        switch (kind) {
            default: {
                if (state == 6 || state == 3) {
                    // Target here is an adapter whose own target is the screen.
                    Learning_Games_Coloring_Cars owner = (Learning_Games_Coloring_Cars) ((unnamed.TypedCallbackAdapter) target).target;
                    owner.resetGame();
                }
                break;
            }
            case 2: {
                if (state == 6 || state == 3) {
                    Alphabet_Balloon owner = (Alphabet_Balloon) ((unnamed.TypedCallbackAdapter) target).target;
                    owner.resetRound();
                }
                break;
            }
            case 11: {
                Complete_blanks owner = (Complete_blanks) ((unnamed.OwnerHolder) target).owner;
                if (state == 6 || state == 7) {
                    // The animation view is removed before the next question is set up, so
                    // finished overlays don't stay in the layout.
                    LottieAnimationView view = (LottieAnimationView) ((unnamed.OwnerHolder) target).view;
                    owner.contentLayout.removeView(view);
                    owner.setupQuestion();
                }
                break;
            }
            case 20: {
                Fruits_Chose_Word_By_Image owner = (Fruits_Chose_Word_By_Image) target;
                if (state == 6
                        || state == 2
                        || state == 3) {
                    // pendingTask may be null when nothing was scheduled; it is disabled before
                    // the activity finishes.
                    if (owner.pendingTask != null) {
                        owner.pendingTask.setEnabled(false);
                    }
                    owner.finish();
                }
                break;
            }
        }
    }

    @Override
    public void onSelected(unnamed.MenuBuilder menuBuilder, boolean z) {
        MenuController owner = (MenuController) target;
        Object menuItem = menuBuilder;
        // Only submenu models carry a menu helper; their presenter is collapsed before the
        // listener hears of the selection.
        if (menuItem instanceof SubMenuModel) {
            ((SubMenuModel) menuItem).menuHelper.getPresenter().setExpanded(false);
        }
        unnamed.SelectionListener cb = owner.listener;
        if (cb != null) {
            cb.onSelected(menuBuilder, z);
        }
    }

    /**
     * Kind 12 only: these ContentInfo.Builder calls assume target was set by the ClipData
     * constructor.
     */
    @Override
    public void setUri(android.net.Uri uri) {
        ((ContentInfo.Builder) target).setLinkUri(uri);
    }

    @Override
    public unnamed.ContentResult build() {
        // The built ContentInfo is wrapped twice, first in TypedCallbackAdapter, then in
        // ContentResult.
        unnamed.TypedCallbackAdapter result = new unnamed.TypedCallbackAdapter(((ContentInfo.Builder) target).build());
        return new unnamed.ContentResult(result);
    }

    @Override
    public void setSource(int i) {
        ((ContentInfo.Builder) target).setSource(i);
    }

    public unnamed.ResultFuture ensureReady() {
        unnamed.TaskRunner runner = unnamed.TaskRunner.getInstance();
        // A pending count of exactly 1 yields an already completed true result; otherwise a false
        // result is handed to the runner to execute and returned.
        if (runner.pendingCount() == 1) {
            return new unnamed.CompletedResult(true);
        }
        unnamed.CompletedResult future = new unnamed.CompletedResult(false);
        runner.execute(future);
        return future;
    }

    public void notifyVisibility(android.view.View view, int i, boolean z) {
        // AutofillManager.notifyViewVisibilityChanged for virtual ids exists from API 27, so older
        // devices skip it; target must be an AutofillManager.
        if (Build.VERSION.SDK_INT >= 27) {
            ((android.view.autofill.AutofillManager) target).notifyViewVisibilityChanged(view, i, z);
        }
    }

    @Override
    public void onResult(Object o) {
        unnamed.ResultData result = (unnamed.ResultData) o;
        FragmentRegistry owner = (FragmentRegistry) target;
        // Results are matched in launch order: the oldest pending request is taken and removed,
        // and a null means none was recorded.
        unnamed.LaunchedRequest intentSender = (unnamed.LaunchedRequest) owner.pendingIntentSenders.pollFirst();
        if (intentSender == null) {
            Log.w("FragmentManager", "No IntentSenders were started for " + this);
        } else {
            String who = intentSender.who;
            int requestCode = intentSender.requestCode;
            // Fragments are looked up by their who key, so a result for a fragment that is no
            // longer registered is logged and dropped.
            BaseFragment f = owner.fragmentStore.findFragmentByWho(who);
            if (f == null) {
                Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + who);
            } else {
                f.dispatchActivityResult(requestCode, result.resultCode, result.data);
            }
        }
    }

    public void handleReferrerCallback(int i) {
        BabyGamesSplashActivity owner2 = (BabyGamesSplashActivity) target;
        // Nothing happens once the activity is finishing. Codes 0, 1 and 2 are handled; any other
        // code does nothing.
        if (!owner2.isFinishing()) {
            if (i != 0) {
                if (i != 1) {
                    if (i == 2) {
                        // Code 2 logs an analytics event, then disconnects if there is a manager.
                        Analytics.getInstance(owner2).getClass();
                        Analytics.logEvent(0, "check_download_referrer");
                        if (owner2.adManager != null) {
                            owner2.adManager.disconnect();
                        }
                    }
                } else if (owner2.adManager != null) {
                    owner2.adManager.disconnect();
                }
            } else {
                // Code 0 reads the install_referrer string from the fetched bundle, passes it to
                // fetchSplashData when present, and disconnects a ready manager in both cases.
                // fetchReferrer is called once on its own and again for the bundle.
                try {
                    owner2.adManager.fetchReferrer();
                    Bundle bundle = (Bundle) owner2.adManager.fetchReferrer().bundle;
                    if (bundle.getString("install_referrer") == null) {
                        if (owner2.adManager != null && owner2.adManager.isReady()) {
                            owner2.adManager.disconnect();
                        }
                    } else {
                        BabyGamesSplashActivity.fetchSplashData(owner2, bundle.getString("install_referrer"));
                        if (owner2.adManager != null && owner2.adManager.isReady()) {
                            owner2.adManager.disconnect();
                        }
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public Object get() {
        return target;
    }

    public synchronized void recycle(unnamed.PooledItem pooledItem) {
        // References are cleared before pooling so a recycled item keeps no owner or tag alive;
        // synchronized because the ArrayDeque in target is not thread-safe.
        pooledItem.owner = null;
        pooledItem.tag = null;
        ((java.util.ArrayDeque) target).offer(pooledItem);
    }

    @Override // unnamed.LoaderFactory
    public LoaderSource createLoader(CloudEmitter multiModelLoaderFactory) {
        // Kind 24 builds a context loader from a Context target; every other kind expects
        // Resources and passes the factory through.
        switch (kind) {
            case 24:
                return new ContextModelLoader((Context) target, 1);
            default:
                return new ResourceUriLoader((Resources) target, multiModelLoaderFactory);
        }
    }

    @Override // ClickReceiver
    public void onStatus(int i) {
        switch (kind) {
            default: {
                Shoot_the_fruit owner = (Shoot_the_fruit) ((unnamed.OwnerHolder) target).owner;
                if (!owner.isFinishing()) {
                    // canShoot gates the spoken direction; its completion goes to a
                    // ComponentDispatcher of kind 25.
                    if (owner.canShoot && i == 2) {
                        SoundManager.getInstance().play(owner, LocaleUtils.getLocalizedSound(owner, R.raw.directions_target_fruits_with_arrow1), new ComponentDispatcher(25, owner));
                    }
                }
                break;
            }
            case 3: {
                Animals owner = (Animals) target;
                if (!owner.isFinishing() && i == 2) {
                    // An empty language means no word is spoken. Any running timer is cancelled
                    // and cleared first, so the null check below always starts a fresh WordTimer.
                    if (!LocaleUtils.getLanguage(owner).equals("")) {
                        owner.canSpeakWord = true;
                        android.os.CountDownTimer delayTimer = owner.delayTimer;
                        if (delayTimer != null) {
                            delayTimer.cancel();
                            owner.delayTimer = null;
                        }
                        if (owner.delayTimer == null) {
                            owner.delayTimer = (WordTimer) new WordTimer(owner, 0).start();
                        }
                    }
                }
                break;
            }
            case 7: {
                Chose_Word_By_Image owner = (Chose_Word_By_Image) target;
                if (!owner.isFinishing() && i == 2) {
                    owner.startRound();
                }
                break;
            }
            case 8: {
                Color_Amusment_Park owner = (Color_Amusment_Park) ((unnamed.IdleCountdownTimer) target).owner;
                if (!owner.isFinishing()) {
                    // Needs the screen to be top resumed too. The old countdown is cancelled
                    // before the clouds animate, and timeLeft rises by one, e.g. 4 becomes 5,
                    // before the countdown restarts.
                    if (owner.isTopResumed && i == 2) {
                        android.os.CountDownTimer countDownTimer = owner.countdownTimer;
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                            owner.countdownTimer = null;
                        }
                        Color_Amusment_Park.animateClouds(owner);
                        owner.timeLeft++;
                        Color_Amusment_Park.startCountdown(owner);
                    }
                }
                break;
            }
            case 9: {
                Color_Bee_Drag owner = (Color_Bee_Drag) target;
                if (!owner.isFinishing() && owner.isActive && i == 2) {
                    SoundManager.getInstance().play(owner, LocaleUtils.getLocalizedSound(owner, R.raw.directions_drag_the_bee_to_the_behive_with_color1), new CallbackDispatcher2(9, owner));
                }
                break;
            }
            case 10: {
                Color_Train owner = ((unnamed.TrainAnimationListener) target).train;
                if (!owner.isFinishing() && i == 2) {
                    owner.startCountdown();
                }
                break;
            }
            case 14: {
                Drag_Drop owner = (Drag_Drop) target;
                if (!owner.isFinishing()) {
                    // Status 1 shows the celebration: any view already tagged lottieViewId is
                    // removed so only one copy stays attached, then the shared animation view is
                    // added and played. Status 2 sets flag and starts a round unless one is
                    // active.
                    if (i == 1) {
                        View view = owner.contentLayout.findViewWithTag(owner.lottieViewId);
                        if (view != null) {
                            owner.contentLayout.removeView(view);
                        }
                        owner.contentLayout.addView(owner.lottieAnimationView);
                        owner.lottieAnimationView.playAnimation();
                    }
                    if (i == 2) {
                        owner.flag = true;
                        if (!owner.isActive) {
                            owner.setupRound();
                        }
                    }
                }
                break;
            }
            case 17: {
                AnimalsSoundFragment owner = (AnimalsSoundFragment) ((unnamed.IdleCountdownTimer) target).owner;
                // Fragment guard: needs a live host activity and the fragment attached.
                if (owner.getHostActivity() != null && !owner.getHostActivity().isFinishing() && owner.isAdded() && i == 2) {
                    android.os.CountDownTimer countDownTimer2 = owner.idle_timer;
                    if (countDownTimer2 != null) {
                        countDownTimer2.cancel();
                        owner.idle_timer = null;
                    }
                    // Scales the parent layout to 1.2 on both axes; applyAnimation receives a
                    // duration of 500 ms, with 2 and 5 passed as given.
                    android.animation.ObjectAnimator ofPropertyValuesHolder = android.animation.ObjectAnimator.ofPropertyValuesHolder(owner.layout_parent,
                            android.animation.PropertyValuesHolder.ofFloat("scaleX", 1.2f),
                            android.animation.PropertyValuesHolder.ofFloat("scaleY", 1.2f));
                    ImageLoader.applyAnimation(ofPropertyValuesHolder, 500L, 2, 5);
                    // The emitter origin is image_2's window position plus its pivot; e.g. a view
                    // at window x 100 with pivot x 40 gives 140.
                    int[] iArr = new int[2];
                    owner.image_2.getLocationInWindow(iArr);
                    owner.pendingTask = new CloudEmitter(owner.layout_parent, owner.layout_parent.getChildCount(), iArr[0] + owner.image_2.getPivotX(), iArr[1] + owner.image_2.getPivotY(), 45, owner.image_speaker.getWidth(), ofPropertyValuesHolder, owner.getHostActivity());
                    // Counts idle prompts before the idle timer restarts.
                    owner.int_last_idle_t++;
                    owner.startIdleTimer();
                }
                break;
            }
            case 18: {
                FruitsDragDropFragment owner = (FruitsDragDropFragment) target;
                if (owner.getHostActivity() != null && !owner.getHostActivity().isFinishing() && i == 2) {
                    // The touch offset is half the image size, e.g. 200 by 120 gives 100 and 60,
                    // so dragging holds the image by its centre.
                    owner.touchOffsetX = owner.topImage.getWidth() / 2.0f;
                    owner.touchOffsetY = owner.topImage.getHeight() / 2.0f;
                    owner.touchEnabled = true;
                }
                break;
            }
            case 19: {
                // Runs for any status and needs only a host activity of type Puzzle_Game_Shape; a
                // fragment without a host does nothing.
                Puzzle_Game_Shape owner = (Puzzle_Game_Shape) ((BaseFragment) target).getHostActivity();
                if (owner != null) {
                    // Any old overlay with the same tag is removed before a new one is added, so
                    // repeated wins don't stack views.
                    View view2 = owner.parentContent.findViewWithTag(owner.lottieViewTag);
                    if (view2 != null) {
                        owner.parentContent.removeView(view2);
                    }
                    owner.lottieAnimationView = new LottieAnimationView(owner);
                    owner.lottieAnimationView.setTag(owner.lottieViewTag);
                    ImageLoader.applyMatchParent(-1, -1, owner.lottieAnimationView);
                    owner.lottieAnimationView.setScaleType(ImageView.ScaleType.FIT_XY);
                    // The animation comes from CELEBRATION_ANIMATIONS at the index
                    // RandomUtils.nextIndex(3) returns.
                    owner.lottieAnimationView.setAnimation(AppConstants.CELEBRATION_ANIMATIONS[RandomUtils.nextIndex(3)]);
                    owner.parentContent.addView(owner.lottieAnimationView);
                    owner.lottieAnimationView.playAnimation();
                    // Completion of the win sound goes to a TaggedDispatcher of kind 27.
                    SoundManager.getInstance().play(owner, R.raw.win_kids, new TaggedDispatcher(27, owner));
                }
                break;
            }
            case 21: {
                Fruits_Shopping owner = (Fruits_Shopping) target;
                // The guard here is isDestroyed, not isFinishing.
                if (!owner.isDestroyed() && i == 2) {
                    View view3 = owner.parentContent.findViewWithTag(owner.lottieViewIdName);
                    if (view3 != null) {
                        owner.parentContent.removeView(view3);
                    }
                    owner.lottieView = new LottieAnimationView(owner);
                    owner.lottieView.setTag(owner.lottieViewIdName);
                    owner.audioPlayer = SoundManager.getInstance();
                    ImageLoader.applyMatchParent(-1, -1, owner.lottieView);
                    owner.lottieView.setScaleType(ImageView.ScaleType.FIT_XY);
                    owner.lottieView.setAnimation(AppConstants.CELEBRATION_ANIMATIONS[RandomUtils.nextIndex(3)]);
                    // A praise sound picked by RandomUtils.nextIndex(3) plays with the win sound;
                    // completion goes to a MultiTypeCallback of kind 21.
                    owner.audioPlayer.play(owner, LocaleUtils.getPraiseSounds(owner)[RandomUtils.nextIndex(3)], R.raw.win_kids, new MultiTypeCallback(21, owner));
                    // Translation is reset so the slide always starts from the basket's resting
                    // place. Moving by minus getRight puts its right edge at the parent's left
                    // edge; e.g. a right of 600 slides it 600 pixels left.
                    owner.basketGroup.setTranslationX(0.0f);
                    android.view.View view4 = owner.basketGroup;
                    android.animation.ObjectAnimator ofFloat = android.animation.ObjectAnimator.ofFloat(view4, "translationX", -view4.getRight());
                    // Auto-cancel stops any running animator on the same property of the basket
                    // when this one starts; the slide is linear over 1500 ms, then
                    // BasketAnimationListener takes over.
                    ofFloat.setAutoCancel(true);
                    ofFloat.setInterpolator(new LinearInterpolator());
                    ofFloat.setDuration(1500L);
                    ofFloat.addListener(new BasketAnimationListener(owner, 0));
                    owner.basketGroup.setVisibility(View.VISIBLE);
                    ofFloat.start();
                }
                break;
            }
        }
    }

    @Override // unnamed.SelectionListener
    public boolean isSelected(unnamed.MenuBuilder menuBuilder) {
        MenuController owner = (MenuController) target;
        // The root menu is never reported as selected; for submenus the answer comes from the
        // listener, and is false when there is none.
        if (menuBuilder == owner.rootMenu) {
            return false;
        }
        ((SubMenuModel) menuBuilder).popupHelper.getClass();
        // The line above dereferences popupHelper, so a submenu without one throws
        // NullPointerException before the listener is asked.
        unnamed.SelectionListener cb = owner.listener;
        return cb != null && cb.isSelected(menuBuilder);
    }

    @Override // unnamed.ContentBuilder
    public void setExtras(Bundle bundle) {
        ((ContentInfo.Builder) target).setExtras(bundle);
    }

    /**
     * Leaves target null, so it must be assigned before any method that reads it.
     */
    public DelegatingCallback(int i, boolean z) {
        this.kind = i;
    }

    /**
     * General form: target is whatever object the kind acts on.
     */
    public DelegatingCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Always kind 12, with a fresh ContentInfo.Builder from the clip and source; ContentInfo is
     * available from API 31.
     */
    public DelegatingCallback(android.content.ClipData clipData, int i) {
        this.kind = 12;
        this.target = new ContentInfo.Builder(clipData, i);
    }

    /** Tells the platform autofill manager that a virtual node of the view appeared or went away. */
    public void onIdChanged(OwnerView view, int semanticsId, boolean visible) {
        // Unlike notifyVisibility, this gets the manager from the view's context rather than
        // target, and a null manager is skipped.
        if (android.os.Build.VERSION.SDK_INT >= 27) {
            android.view.autofill.AutofillManager manager = view.getContext().getSystemService(android.view.autofill.AutofillManager.class);
            if (manager != null) {
                manager.notifyViewVisibilityChanged(view, semanticsId, visible);
            }
        }
    }
}
