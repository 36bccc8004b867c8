/*
 * One class that implements many callback and helper interfaces, where kind picks the behaviour
 * and target holds the object that behaviour works on. Each method casts target to the type it
 * needs: a LayoutManager for the layout methods, a ContentResolver for the thumbnail query, a
 * MultiPurposeHandler for loading Lottie compositions, an AssetManager for fonts, and game
 * activities or wrappers for the ad and status callbacks. Because of this, a caller must pair each
 * kind with a target of the matching type, or the cast throws ClassCastException. The ad and
 * status callbacks switch on kind and mostly do nothing once the activity is finishing.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.prisavan.learnarabic.Ads.Ad_Listener_Plus;
import com.prisavan.learnarabic.Alphabet.Alphabet_Balloon;
import com.prisavan.learnarabic.Alphabet.Learning_Alphabet_Letter;
import com.prisavan.learnarabic.Alphabet.Spell_The_Word;
import com.prisavan.learnarabic.Animals.Animals_Drag_And_Drop;
import com.prisavan.learnarabic.Animals.Chose_Animals_By_Sound;
import com.prisavan.learnarabic.Colors.Color_Bee_Drag;
import com.prisavan.learnarabic.Colors.Color_Train;
import com.prisavan.learnarabic.Fruits.Fruits;
import com.prisavan.learnarabic.Fruits.Fruits_Drag_And_Drop;
import com.prisavan.learnarabic.Game.Complete_Blanks_All;
import com.prisavan.learnarabic.Game.Find_Picture;
import com.prisavan.learnarabic.Game.Order_Letters_of_words;
import com.prisavan.learnarabic.Game.Simon_Game;
import com.prisavan.learnarabic.Numbers.Amusment_Park_Number;
import com.prisavan.learnarabic.Numbers.Bee_Houses_Numbers;
import com.prisavan.learnarabic.Numbers.Missing_Numbers;
import com.prisavan.learnarabic.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipInputStream;

public final class CallbackDispatcher4 implements LayoutAccessor, Ad_Listener_Plus, ClickReceiver, ResourceLoader, CompositionCallback, ThumbnailQuery, FontLoaderFactory, ViewLayoutHelper {
    /**
     * Projection for queryVideoThumbnail: only the thumbnail file path column is returned.
     */
    public static final String[] dataColumns = {MediaStore.Video.Thumbnails.DATA};
    /**
     * Put next to ConfigKey.DEFAULT in the bundle that the single-argument constructor builds.
     */
    public static final ConfigKey defaultConfig = new ConfigKey(13, (byte) 0);
    // Selects which of the callback behaviours below this instance performs.
    public final int kind;
    /**
     * Object the selected behaviour acts on; its runtime type depends on kind and on which
     * interface method is called.
     */
    public final Object target;

    /**
     * Kind 27 gets a MutableStateFlow that starts at false; every other kind gets a ConfigBundle
     * of id 18 holding the two config items.
     */
    public CallbackDispatcher4(int i) {
        this.kind = i;
        if (i == 27) {
            this.target = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Boolean.FALSE);
            return;
        }
        int defaultId = ConfigKey.DEFAULT_ID;
        ConfigItem[] configItems = {ConfigKey.DEFAULT, defaultConfig};
        this.target = new ConfigBundle(18, configItems);
    }

    @Override
    public void Ad_Listener_Plus_Callback_Plus(int i) {
        int currentKind = this.kind;
        Object obj = this.target;
        switch (currentKind) {
            case 3:
                Alphabet_Balloon alphabet_Balloon = ((GameActivityRef) obj).activity;
                if (i == 4) {
                    if (!alphabet_Balloon.isFinishing() && alphabet_Balloon.isInitialized) {
                        ConstraintParams layoutParams = (ConstraintParams) alphabet_Balloon.balloonRender.getLayoutParams();
                        layoutParams.bottomMargin = alphabet_Balloon.getResources().getDimensionPixelSize(R.dimen.margin_5dp);
                        layoutParams.bottomToTop = alphabet_Balloon.adsContainer.getId();
                        alphabet_Balloon.balloonRender.setLayoutParams(layoutParams);
                        alphabet_Balloon.isInitialized = false;
                    }
                    return;
                }
                return;
            default:
                if (i == 6 || i == 3) {
                    // The game is reached through two wrappers: the target is a ViewDropListener,
                    // its source is a CallbackDispatcher3, and that object's target is the
                    // activity.
                    Order_Letters_of_words order_Letters_of_words = (Order_Letters_of_words) ((CallbackDispatcher3) ((ViewDropListener) obj).source).target;
                    int initialState = Order_Letters_of_words.INITIAL_STATE;
                    order_Letters_of_words.setupRound();
                    return;
                }
                return;
        }
    }

    @Override
    public int getPosition(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
        return view.getLeft() - ((ItemLayoutParams) view.getLayoutParams()).decorInsets.left
                - layoutParams.leftMargin;
    }

    @Override
    public int getChildCount() {
        // Every layout method here expects target to be a RecyclerView.LayoutManager.
        return ((androidx.recyclerview.widget.RecyclerView.LayoutManager) this.target).getChildCount();
    }

    @Override
    public Object collect(ValueCollector collector, SuspendContinuation continuation) {
        Object result = ((SourceFlow) this.target).collect(new MappingCollector(0, collector), continuation);
        if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public int getTotalSpace() {
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = (androidx.recyclerview.widget.RecyclerView.LayoutManager) this.target;
        return layoutManager.getWidth() - layoutManager.getPaddingRight();
    }

    /**
     * Chooses the format from the content type or the URL path before any '?': zip types or
     * ".lottie" mean ZIP, gzip types or ".tgs" mean GZIP, and anything else means JSON. A null
     * content type counts as JSON, so ".lottie" and ".tgs" URLs still decide. For example,
     * "anim.tgs?v=2" splits to "anim.tgs" and is read as GZIP. With a cacheKey, the stream is
     * first written to a cache file through writeCacheFile and parsed from that file under the URL
     * key; without one, it is parsed straight from the stream with no key.
     */
    public com.airbnb.lottie.LottieResult loadComposition(Context context, String url, InputStream inputStream, String contentType, String cacheKey) throws IOException {
        MultiPurposeHandler multiPurposeHandler = (MultiPurposeHandler) this.target;
        if (contentType == null) {
            contentType = "application/json";
        }
        CacheFileType cacheFileType;
        com.airbnb.lottie.LottieResult result;
        if (!contentType.contains("application/zip") && !contentType.contains("application/x-zip") && !contentType.contains("application/x-zip-compressed") && !url.split("\\?")[0].endsWith(".lottie")) {
            if (!contentType.contains("application/gzip") && !contentType.contains("application/x-gzip") && !url.split("\\?")[0].endsWith(".tgs")) {
                ErrorLogger.trace();
                cacheFileType = CacheFileType.JSON;
                if (cacheKey != null) {
                    result = com.airbnb.lottie.LottieCompositionFactory.fromJsonInputStreamSync(new FileInputStream(multiPurposeHandler.writeCacheFile(url, inputStream, cacheFileType).getAbsolutePath()), url);
                } else {
                    result = com.airbnb.lottie.LottieCompositionFactory.fromJsonInputStreamSync(inputStream, null);
                }
            } else {
                ErrorLogger.trace();
                cacheFileType = CacheFileType.GZIP;
                if (cacheKey != null) {
                    result = com.airbnb.lottie.LottieCompositionFactory.fromJsonInputStreamSync(new GZIPInputStream(new FileInputStream(multiPurposeHandler.writeCacheFile(url, inputStream, cacheFileType))), url);
                } else {
                    result = com.airbnb.lottie.LottieCompositionFactory.fromJsonInputStreamSync(new GZIPInputStream(inputStream), null);
                }
            }
        } else {
            ErrorLogger.trace();
            cacheFileType = CacheFileType.ZIP;
            if (cacheKey != null) {
                result = com.airbnb.lottie.LottieCompositionFactory.fromZipStreamSync(context, new ZipInputStream(new FileInputStream(multiPurposeHandler.writeCacheFile(url, inputStream, cacheFileType))), url);
            } else {
                result = com.airbnb.lottie.LottieCompositionFactory.fromZipStreamSync(context, new ZipInputStream(inputStream), null);
            }
        }
        // Move the temporary cache file to its final name once parsing succeeded.
        if (cacheKey != null && result.getValue() != null) {
            // The name built with the true flag is looked up in the network cache directory;
            // removing ".temp" from its full path gives the final file name.
            String buildCacheKey = MultiPurposeHandler.buildCacheKey(url, cacheFileType, true);
            File file = new File(multiPurposeHandler.getNetworkCacheDir(), buildCacheKey);
            String replace = file.getAbsolutePath().replace(".temp", "");
            File file2 = new File(replace);
            boolean renameTo = file.renameTo(file2);
            file2.toString();
            ErrorLogger.trace();
            // A failed rename is only logged; the parsed result is returned either way.
            if (!renameTo) {
                ErrorLogger.warning("Unable to rename cache file " + file.getAbsolutePath() + " to " + file2.getAbsolutePath() + ".");
            }
        }
        return result;
    }

    @Override
    public TypefaceLoader createTypefaceLoader(AssetManager assetManager, String str) {
        return new TypefaceLoaderImpl(assetManager, str, 1);
    }

    @Override
    public Cursor queryVideoThumbnail(Uri uri) {
        String[] selectionArgs = {uri.getLastPathSegment()};
        return ((ContentResolver) this.target).query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, dataColumns, "kind = 1 AND video_id = ?", selectionArgs, null);
    }

    @Override
    public View getChildAt(int i) {
        return ((androidx.recyclerview.widget.RecyclerView.LayoutManager) (this.target)).getChildAt(i);
    }

    @Override
    public int getDecoratedEnd(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
        return view.getRight() + ((ItemLayoutParams) view.getLayoutParams()).decorInsets.right
                + layoutParams.rightMargin;
    }

    @Override
    public FontLoader createFontLoader(CloudEmitter cloudEmitter) {
        // Reads font files through the AssetManager held in target and passes this instance on as
        // the loader's callback.
        return new FontFileLoader(0, (AssetManager) this.target, this);
    }

    @Override
    public void onStatus(int i) {
        int currentKind = this.kind;
        Object obj = this.target;
        switch (currentKind) {
            case 4:
                // Kind 4 reaches the game through a CallbackDispatcher3 whose target is a
                // NumbersTask holding the activity.
                NumbersTask numbersTask = (NumbersTask) ((CallbackDispatcher3) obj).target;
                if (!numbersTask.activity.isFinishing()) {
                    Amusment_Park_Number amusment_Park_Number = numbersTask.activity;
                    int defaultValue = Amusment_Park_Number.defaultValue;
                    if (amusment_Park_Number.isTopResumed) {
                        // A score of 5 ends the round. It stops the game screen, raises maxLevel
                        // by 3 when it is below 20 (17 becomes 20) or sets it to 20 otherwise,
                        // then plays the win sound and a full-screen celebration animation.
                        if (amusment_Park_Number.score == 5) {
                            amusment_Park_Number.gameScreen.onStop();
                            Amusment_Park_Number amusment_Park_Number2 = numbersTask.activity;
                            int maxLevel = amusment_Park_Number2.maxLevel;
                            if (maxLevel < 20) {
                                amusment_Park_Number2.maxLevel = maxLevel + 3;
                            } else {
                                amusment_Park_Number2.maxLevel = 20;
                            }
                            amusment_Park_Number2.lottieView = new LottieAnimationView(amusment_Park_Number2);
                            SoundManager.getInstance().play(amusment_Park_Number2, R.raw.win_kids);
                            ImageLoader.applyLayoutSize(-1, -1, amusment_Park_Number2.lottieView);
                            amusment_Park_Number2.lottieView.setScaleType(ImageView.ScaleType.FIT_XY);
                            // The animation is chosen from CELEBRATION_ANIMATIONS using the index
                            // that RandomUtils.nextInt(3) returns.
                            amusment_Park_Number2.lottieView.setAnimation(AppConstants.CELEBRATION_ANIMATIONS[RandomUtils.nextInt(3)]);
                            amusment_Park_Number2.parentLayout.addView(amusment_Park_Number2.lottieView);
                            amusment_Park_Number2.lottieView.addAnimatorListener(new ActionListener(1, amusment_Park_Number2));
                            amusment_Park_Number2.lottieView.playAnimation();
                            return;
                        }
                        // Any other score posts DelayedRunnable(5, this) to the UI thread; while
                        // the activity is not top-resumed, nothing happens.
                        amusment_Park_Number.runOnUiThread(new DelayedRunnable(5, this));
                        return;
                    }
                    return;
                }
                return;
            case 5:
                Animals_Drag_And_Drop animals_Drag_And_Drop = (Animals_Drag_And_Drop) obj;
                if (animals_Drag_And_Drop.isFinishing() || i != 2) {
                    return;
                }
                // The grab offset is the centre of the target image; a 200×120 image gives 100 and
                // 60. The idle countdown then starts.
                animals_Drag_And_Drop.touchStartX = animals_Drag_And_Drop.targetImage1.getWidth() / 2.0f;
                animals_Drag_And_Drop.touchStartY = animals_Drag_And_Drop.targetImage1.getHeight() / 2.0f;
                animals_Drag_And_Drop.startIdleCountdown();
                return;
            case 7:
                Activity activity = ((Bee_Houses_Numbers) obj);
                if (!activity.isFinishing() && i == 2) {
                    // Kind 7 plays the localized directions clip on status 2 and hands completion
                    // to MultiCallbackListener(5, activity).
                    int directionsSound = LocaleUtils.getLocalizedSound(activity, R.raw.directions_help_bees_reach_number1);
                    int initialValue = Bee_Houses_Numbers.defaultValue;
                    SoundManager.getInstance().play(activity, directionsSound,
                            new MultiCallbackListener(5, activity));
                    return;
                }
                return;
            case 8:
                Chose_Animals_By_Sound chose_Animals_By_Sound = (Chose_Animals_By_Sound) obj;
                if (!chose_Animals_By_Sound.isFinishing()) {
                    // Status 1 and status 2 both allow a choice, but only status 2 also starts the
                    // timers.
                    if (i == 1) {
                        chose_Animals_By_Sound.canchoice = true;
                    }
                    if (i == 2) {
                        chose_Animals_By_Sound.canchoice = true;
                        chose_Animals_By_Sound.startTimers();
                        return;
                    }
                    return;
                }
                return;
            case 10:
                // Kinds 10, 11 and 14 receive an IdleCountdownTimer, and the activity is read from
                // its owner.
                Color_Bee_Drag color_Bee_Drag = (Color_Bee_Drag) ((IdleCountdownTimer) obj).owner;
                if (!color_Bee_Drag.isFinishing()) {
                    int zero = Color_Bee_Drag.ZERO;
                    if (color_Bee_Drag.isActive) {
                        if (i == 2) {
                            SoundManager.getInstance().play(color_Bee_Drag,
                                    LocaleUtils.getLocalizedSound(color_Bee_Drag, R.raw.directions_drag_the_bee_to_the_behive_with_color1),
                                    new MultiTypeCallback(9, color_Bee_Drag));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 11:
                Color_Train color_Train = (Color_Train) ((IdleCountdownTimer) obj).owner;
                // On status 2 the train moves again, autoRestarting is counted, the wheels run and
                // a fresh countdown begins.
                if (!color_Train.isFinishing() && i == 2) {
                    Color_Train.startTrainMove(color_Train);
                    color_Train.autoRestarting++;
                    Color_Train.trainWheelsD(color_Train);
                    color_Train.startCountdown();
                    return;
                }
                return;
            case 12:
                Complete_Blanks_All complete_Blanks_All = (Complete_Blanks_All) obj;
                if (complete_Blanks_All.isFinishing()) {
                    return;
                }
                // Kind 12 plays the win sound and animation for any status.
                SoundManager.getInstance().play(complete_Blanks_All, R.raw.win_kids);
                Complete_Blanks_All.showWinAnimation(complete_Blanks_All);
                return;
            case 14:
                Find_Picture find_Picture = (Find_Picture) ((IdleCountdownTimer) obj).owner;
                if (!find_Picture.isFinishing() && i == 2) {
                    int defaultState = Find_Picture.DEFAULT_STATE;
                    CountDownTimer countDownTimer = find_Picture.idleTimer;
                    // Cancels and clears any running idle timer before startIdleTimer, so an old
                    // timer cannot keep firing next to the new one.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        find_Picture.idleTimer = null;
                    }
                    Find_Picture.startCelebration(find_Picture);
                    find_Picture.wrongTapCount++;
                    find_Picture.startIdleTimer();
                    return;
                }
                return;
            case 15:
                SpellWordFragment spellWordFragment = (SpellWordFragment) obj;
                // A letter timer is created only when the fragment is attached, its host is still
                // running, the status is 2 and no timer exists yet, so repeated status 2 calls
                // start it at most once.
                if (spellWordFragment.getHostActivity() != null && !spellWordFragment.getHostActivity().isFinishing() && spellWordFragment.isAttached() && i == 2 && spellWordFragment.letterTimer == null) {
                    spellWordFragment.letterTimer = new FragmentCountDown(spellWordFragment, 0);
                    spellWordFragment.letterTimer.start();
                    return;
                }
                return;
            case 16:
                AnimalDragDropFragment animalDragDropFragment = (AnimalDragDropFragment) obj;
                if (animalDragDropFragment.getHostActivity() != null && !animalDragDropFragment.getHostActivity().isFinishing() && i == 2) {
                    // Same centring as kind 5, applied to the fragment's target image before the
                    // hint timer starts.
                    animalDragDropFragment.grabOffsetX = animalDragDropFragment.targetImage.getWidth() / 2.0f;
                    animalDragDropFragment.grabOffsetY = animalDragDropFragment.targetImage.getHeight() / 2.0f;
                    animalDragDropFragment.startHintTimer();
                    return;
                }
                return;
            case 17:
                FruitShootFragment fruitShootFragment = (FruitShootFragment) obj;
                // Kind 17 enables shooting and starts the arrow for any status, provided the
                // fragment is attached and its host is still running.
                if (fruitShootFragment.getHostActivity() != null && !fruitShootFragment.getHostActivity().isFinishing() && fruitShootFragment.isAttached()) {
                    fruitShootFragment.canShoot = true;
                    fruitShootFragment.startArrowAnimation();
                    return;
                }
                return;
            case 18:
                Fruits fruits = (Fruits) obj;
                if (fruits.isFinishing()) {
                    return;
                }
                // Kind 18 reveals the next letter for any status.
                Fruits.revealNextLetter(fruits);
                return;
            case 19:
                Fruits_Drag_And_Drop fruits_Drag_And_Drop = (Fruits_Drag_And_Drop) obj;
                if (fruits_Drag_And_Drop.isFinishing()) {
                    return;
                }
                if (i == 1) {
                    // Status 1 first removes any view tagged with lottieIdName, then adds
                    // lottieView and plays it.
                    View existingView = fruits_Drag_And_Drop.parentContent.findViewWithTag(
                            fruits_Drag_And_Drop.lottieIdName);
                    if (existingView != null) {
                        fruits_Drag_And_Drop.parentContent.removeView(existingView);
                    }
                    fruits_Drag_And_Drop.parentContent.addView(fruits_Drag_And_Drop.lottieView);
                    fruits_Drag_And_Drop.lottieView.playAnimation();
                }
                if (i == 2) {
                    // Status 2 re-enables touch; the game logic only moves on when the game is not
                    // paused.
                    fruits_Drag_And_Drop.touchEnabled = true;
                    if (!fruits_Drag_And_Drop.isPaused) {
                        fruits_Drag_And_Drop.gameLogic();
                        return;
                    }
                    return;
                }
                return;
            case 21:
                Learning_Alphabet_Letter learning_Alphabet_Letter = (Learning_Alphabet_Letter) obj;
                if (!learning_Alphabet_Letter.isFinishing() && i == 2) {
                    int defaultIndex = Learning_Alphabet_Letter.DEFAULT_INDEX;
                    if (learning_Alphabet_Letter.soundEnabled) {
                        learning_Alphabet_Letter.setLocked(false);
                        learning_Alphabet_Letter.autoPlayState = 0;
                        learning_Alphabet_Letter.updatePlayIcon();
                        return;
                    }
                    return;
                }
                return;
            case 23:
                Missing_Numbers missing_Numbers = (Missing_Numbers) obj;
                if (missing_Numbers.isFinishing()) {
                    return;
                }
                // When popIndex reaches 10, touch is locked and the celebration plays; below that,
                // the next number pop runs.
                if (missing_Numbers.popIndex == 10) {
                    missing_Numbers.setTouchAllowed(false);
                    missing_Numbers.lottieView = new LottieAnimationView(missing_Numbers);
                    SoundManager.getInstance().play(missing_Numbers, R.raw.win_kids);
                    ImageLoader.applyLayoutSize(-1, -1, missing_Numbers.lottieView);
                    missing_Numbers.lottieView.setScaleType(ImageView.ScaleType.FIT_XY);
                    missing_Numbers.lottieView.setAnimation(AppConstants.CELEBRATION_ANIMATIONS[RandomUtils.nextInt(3)]);
                    missing_Numbers.contentLayout.addView(missing_Numbers.lottieView);
                    missing_Numbers.lottieView.addAnimatorListener(new ActionListener(10, missing_Numbers));
                    missing_Numbers.lottieView.playAnimation();
                    return;
                }
                Missing_Numbers.playNumberPop(missing_Numbers);
                return;
            case 28:
                Simon_Game simon_Game = (Simon_Game) obj;
                if (simon_Game.isFinishing()) {
                    return;
                }
                if (i == 1) {
                    // Same tag cleanup as kind 19, using lottieViewKey.
                    View existingView2 = simon_Game.contentParent.findViewWithTag(simon_Game.lottieViewKey);
                    if (existingView2 != null) {
                        simon_Game.contentParent.removeView(existingView2);
                    }
                    simon_Game.contentParent.addView(simon_Game.lottieView);
                    simon_Game.lottieView.playAnimation();
                }
                if (i == 2) {
                    simon_Game.contentParent.removeView(simon_Game.lottieView);
                    int clickCount = simon_Game.clickCount;
                    // After the animation is removed, clickCount advances only while it is below
                    // the row count of sequenceConfig.first minus 1; with 5 rows it stops at 4 and
                    // no further round starts.
                    if (clickCount < ((int[][]) simon_Game.sequenceConfig.first).length - 1) {
                        simon_Game.clickCount = clickCount + 1;
                        simon_Game.startRound();
                        return;
                    }
                    return;
                }
                return;
            default:
                // Every kind not listed above, including 0, lands here and treats target as
                // Spell_The_Word; on status 2 it starts a LetterTimer only if none exists.
                Spell_The_Word spell_The_Word = (Spell_The_Word) obj;
                if (spell_The_Word.isFinishing() || i != 2) {
                    return;
                }
                if (spell_The_Word.timer2 == null) {
                    spell_The_Word.timer2 = new LetterTimer(spell_The_Word, null);
                    spell_The_Word.timer2.start();
                    return;
                }
                return;
        }
    }

    @Override
    public void setCompositionResult(ConfigTask configTask) {
        // Only a successful task replaces the stored composition; a failed one leaves the previous
        // value in place.
        if (configTask.isSuccessful()) {
            ((CompositionHolder) this.target).result = (CompositionData) configTask.getResult();
        }
    }

    /**
     * General form: the caller supplies both kind and a target of the type that kind's code casts
     * to.
     */
    public CallbackDispatcher4(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Fixes kind 0 and uses the handler as target, which is the type loadComposition casts to.
     */
    public CallbackDispatcher4(MultiPurposeHandler multiPurposeHandler, ConfigSetupTask configSetupTask) {
        this.kind = 0;
        this.target = multiPurposeHandler;
    }
}
