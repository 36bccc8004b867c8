/*
 * One object type that plays many callback, stream and factory roles. Each constructor fixes kind
 * and value, and each interface method casts value to the type that role needs, so a wrapper must
 * be used only through the role it was built for, or a ClassCastException follows. The stream
 * constructor wraps an InputStream in a marked RecyclingBufferedStream, which the reading methods,
 * reset and release then share. The status and ad callbacks switch on kind to reach a game screen
 * or fragment. Most branches first check that the screen is not finishing or destroyed. Two static
 * helpers start ad loading and register a network watcher.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.prisavan.learnarabic.Ads.Ad_Listener_Plus;
import com.prisavan.learnarabic.Ads.Ads_InterstitialAd_plus;
import com.prisavan.learnarabic.Alphabet.Alphabet_Balloon;
import com.prisavan.learnarabic.Alphabet.Complete_blanks;
import com.prisavan.learnarabic.Animals.Animals;
import com.prisavan.learnarabic.Animals.Chose_Word_By_Image;
import com.prisavan.learnarabic.Colors.Color_Amusment_Park;
import com.prisavan.learnarabic.Colors.Color_Train;
import com.prisavan.learnarabic.Colors.Learning_Games_Coloring_Cars;
import com.prisavan.learnarabic.Fruits.Fruits_Chose_Word_By_Image;
import com.prisavan.learnarabic.Fruits.Fruits_Shopping;
import com.prisavan.learnarabic.Fruits.Shoot_the_fruit;
import com.prisavan.learnarabic.Game.Drag_Drop;
import com.prisavan.learnarabic.Numbers.Missing_Numbers;
import com.prisavan.learnarabic.R;
import com.prisavan.learnarabic.Start_Screen.Start_Screen;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class TaggedWrapper implements ClickReceiver, AnimatableTextValue, Ad_Listener_Plus, StreamRewinder, ByteReader, ValueProvider, ResultCallback, ObjectFactory, LoaderFactory {

    /**
     * Chooses the branch in the switch-based methods; the list constructor sets 28 and the stream
     * constructor 20.
     */
    public final int kind;
    /**
     * Holds the wrapped object, whose type depends on kind; it stays null after the one-argument
     * constructor.
     */
    public Object value;

    /**
     * Builds a LongList holding a copy of the given values; null gives an empty list made with
     * LongList(16).
     */
    public TaggedWrapper(long[] elements) {
        kind = 28;
        LongList list;
        if (elements == null) {
            list = new LongList(16);
        } else {
            // copy the elements into a new list, growing its storage when needed
            long[] copy = Arrays.copyOf(elements, elements.length);
            list = new LongList(copy.length);
            int size = list.size;
            if (size < 0) {
                throw new IndexOutOfBoundsException("");
            }
            if (copy.length != 0) {
                // Inserts at the list's current size, which appends. Storage grows to the larger
                // of the needed length and 1.5 times the old length: length 8, size 4 and 6 new
                // values need 10, so it grows to max(10, 12) = 12.
                int required = copy.length + size;
                long[] content = list.content;
                if (content.length < required) {
                    list.content = Arrays.copyOf(content, Math.max(required, content.length * 3 / 2));
                }
                long[] grown = list.content;
                int currentSize = list.size;
                if (size != currentSize) {
                    System.arraycopy(grown, size, grown, copy.length + size, currentSize - size);
                }
                System.arraycopy(copy, 0, grown, size, copy.length);
                list.size += copy.length;
            }
        }
        value = list;
    }

    @Override
    public boolean isSingle() {
        ArrayList values = (ArrayList) value;
        // True only for exactly one keyframe that is static; an empty list gives false.
        return values.size() == 1 && ((ConstantValue) values.get(0)).isStatic();
    }

    @Override
    public Object reset() {
        // Rewinds to the mark set in the stream constructor, so bytes already read can be read
        // again while the mark's read limit has not been passed.
        RecyclingBufferedStream inputStream = (RecyclingBufferedStream) value;
        inputStream.reset();
        return inputStream;
    }

    @Override
    public int readUInt16() throws IOException {
        // Big-endian. Java evaluates the left operand first, so the first byte read becomes the
        // high byte: 0x12 then 0x34 give 0x1234.
        return (readUInt8() << 8) | readUInt8();
    }

    @Override
    public void release() {
        ((RecyclingBufferedStream) value).release();
    }

    public TaggedWrapper(InputStream inputStream, ByteArrayPool byteArrayPool) {
        kind = 20;
        RecyclingBufferedStream stream = new RecyclingBufferedStream(inputStream, byteArrayPool);
        value = stream;
        // Marks the start of the stream with a read limit of 5242880 bytes, so reset() can return
        // to the beginning.
        stream.mark(5242880);
    }

    @Override
    public int read(int bytesToRead, byte[] result) throws IOException {
        int bytesRead = 0;
        int totalBytesRead = 0;
        // Keeps reading until bytesToRead bytes are in result or the stream ends, since one read
        // call may return fewer bytes than asked.
        while (totalBytesRead < bytesToRead && (bytesRead = ((InputStream) value).read(result, totalBytesRead, bytesToRead - totalBytesRead)) != -1) {
            totalBytesRead += bytesRead;
        }
        // End of stream is an error only when nothing at all was read; a short read at the end
        // returns the partial count, and a request for 0 bytes returns 0.
        if (totalBytesRead == 0 && bytesRead == -1) {
            throw new EndOfStreamException();
        }
        return totalBytesRead;
    }

    public void onStopCleanup() {
        // Kind 1 reaches the balloon screen through a TypedCallbackAdapter; any other kind expects
        // value to be the start screen.
        switch (kind) {
            case 1:
                Alphabet_Balloon alphabetBalloon = (Alphabet_Balloon) ((TypedCallbackAdapter) value).target;
                if (!alphabetBalloon.isFinishing()) {
                    alphabetBalloon.resetRound();
                }
                return;
            default:
                Start_Screen startScreen = (Start_Screen) value;
                if (!startScreen.isFinishing()) {
                    AdInterstitialHelper.resume();
                    startScreen.hasPendingAction = false;
                }
        }
    }

    public TaggedWrapper(int type, Object value) {
        this.kind = type;
        this.value = value;
    }

    @Override
    public DataLoader createLoader(CloudEmitter multiModelLoaderFactory) {
        // Kind 22 expects value to be a Context; any other kind expects Resources and passes the
        // factory on to the loader.
        switch (kind) {
            case 22:
                return new ContextModelLoader((Context) value, 0);
            default:
                return new ResourceUriLoader((Resources) value, multiModelLoaderFactory);
        }
    }

    public TaggedWrapper(int type) {
        this.kind = type;
    }

    @Override
    public Object newInstance() {
        // Calls the stored no-arg constructor. An instantiation failure is rethrown as
        // RuntimeException. An exception thrown by the constructor is reported with its cause, and
        // an access failure is reported; both of these return null.
        Constructor<?> constructor = (Constructor<?>) value;
        try {
            return constructor.newInstance();
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to invoke constructor '" + constructor + "' with no args", e);
        } catch (InvocationTargetException e) {
            ErrorLogger.reportError("Failed to invoke constructor '" + constructor + "' with no args", e.getCause());
            return null;
        } catch (IllegalAccessException e) {
            ErrorLogger.reportError("Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                    e);
            return null;
        }
    }

    @Override
    public long skip(long ammount) throws IOException {
        long remaining = ammount;
        InputStream inputStream = (InputStream) value;
        // A negative count skips nothing. When skip() makes no progress, one byte is read instead,
        // so the stream still advances. The result is the count actually skipped, for example 4
        // when asking for 10 with 4 bytes left.
        if (remaining < 0L) {
            return 0L;
        } else {
            long skipped;
            while (remaining > 0L) {
                skipped = inputStream.skip(remaining);
                if (skipped <= 0L) {
                    // Fallback to reading one byte
                    if (inputStream.read() == -1) {
                        break;
                    }
                    --remaining;
                } else {
                    remaining -= skipped;
                }
            }

            return ammount - remaining;
        }
    }

    @Override
    public short readUInt8() throws IOException {
        // Returns the byte as 0 to 255, and throws at end of stream rather than returning -1.
        InputStream inputStream = (InputStream) value;

        int tmp = inputStream.read();
        if (tmp == -1) {
            throw new EndOfStreamException();
        }

        return (short) tmp;
    }

    @Override
    public Object get() {
        // Gets the Context from the ChannelBuffer on each call; a null package name is reported
        // and null is returned.
        String packageName = ((Context) ((ChannelBuffer) value).get()).getPackageName();
        if (packageName != null) {
            return packageName;
        }
        ErrorLogger.reportNull("Cannot return null from a non-@Nullable @Provides method");
        return null;
    }

    @Override
    public KeyframeAnimation createStrategy() {
        ArrayList values = (ArrayList) value;
        // The list must not be empty. A static first keyframe selects KeyframeValueEvaluator over
        // the whole list; otherwise the values animate as a path.
        if (((ConstantValue) values.get(0)).isStatic()) {
            return new KeyframeValueEvaluator(1, values);
        }
        return new PathAnimation(values);
    }

    @Override
    public void onStatus(int what) {
        // what is the caller's status code. Branches act on 1 or 2, or on any status where they
        // don't test it.
        switch (kind) {
            case 18:
                Fruits_Chose_Word_By_Image fruitsWordByImage = (Fruits_Chose_Word_By_Image) ((IdleCountdownTimer) value).activity;
                // Only status 2, while the screen is neither finishing nor showing ads, stops the
                // idle timer and loads the next round.
                if (!fruitsWordByImage.isFinishing() && !fruitsWordByImage.showingAds && what == 2) {
                    fruitsWordByImage.cancelIdleTimer();
                    fruitsWordByImage.loadNextRound();
                }
                return;
            case 2:
                Animals context = (Animals) value;
                if (!context.isFinishing() && what == 2) {
                    // Status 2 steps to the next word. On the last word, playback stops and the
                    // navigation buttons appear: with wordCount 5, index 3 moves to 4, and index 4
                    // ends the run.
                    if (context.wordIndex < context.wordCount - 1) {
                        context.wordIndex++;
                        context.loadWord();
                    } else {
                        context.isPlaying = false;
                        context.updatePlayButton();
                        context.nextButton.setVisibility(View.VISIBLE);
                        context.backButton.setVisibility(View.VISIBLE);
                    }
                }
                return;
            case 9:
                Complete_blanks blanks = (Complete_blanks) value;
                if (!blanks.isFinishing()) {
                    // Restarts the idle timer on any status.
                    blanks.startIdleTimer();
                }
                return;
            case 15:
                AnimalsSoundFragment customerCarFragment = (AnimalsSoundFragment) value;
                // Acts only with a live host activity and an attached fragment; status 1
                // re-enables touch and status 2 starts the idle timer.
                if (customerCarFragment.getHostActivity() != null
                        && !customerCarFragment.getHostActivity().isFinishing()
                        && customerCarFragment.isAttached()) {
                    if (what == 1) {
                        customerCarFragment.touch_allowed = true;
                    }

                    if (what == 2) {
                        customerCarFragment.startIdleTimer();
                    }
                }

                return;
            case 16:
                BaseFragment quizFragment = (QuizFragment) value;
                if (quizFragment.getHostActivity() != null) {
                    quizFragment.getHostActivity().isFinishing();
                }
                return;
            case 17:
                FruitsShoppingFragment fruitsShoppingFragment = (FruitsShoppingFragment) value;
                if (fruitsShoppingFragment.getHostActivity() != null
                        && !fruitsShoppingFragment.getHostActivity().isDestroyed()
                        && fruitsShoppingFragment.isAttached()) {
                    if (what == 2) {
                        // Resets the basket to x offset 0, then slides it left by its right-edge
                        // position over 1500 ms at constant speed while a praise sound plays.
                        // setAutoCancel(true) makes this start cancel a running animator on the
                        // same property of the basket.
                        fruitsShoppingFragment.basketGroup.setTranslationX(0f);
                        ObjectAnimator animator = ObjectAnimator.ofFloat(fruitsShoppingFragment.basketGroup, "translationX", -fruitsShoppingFragment.basketGroup.getRight());
                        animator.setAutoCancel(true);
                        animator.setInterpolator(new LinearInterpolator());
                        animator.setDuration(1500);
                        SoundManager.getInstance().play(fruitsShoppingFragment.getHostActivity(), LocaleUtils.getPraiseSounds(fruitsShoppingFragment.getHostActivity())[RandomUtils.nextInt(3)]);
                        animator.addListener(new AnimatorStepListener(fruitsShoppingFragment, 2));
                        // The basket is made visible just before the animation starts.
                        fruitsShoppingFragment.basketGroup.setVisibility(View.VISIBLE);
                        animator.start();
                    }
                }
                return;
            case 19:
                Fruits_Shopping fruitsShopping = (Fruits_Shopping) value;
                if (!fruitsShopping.isFinishing()) {
                    // Records the horizontal centre and the full height of fruitImage7 on any
                    // status.
                    fruitsShopping.lastX = (float) fruitsShopping.fruitImage7.getWidth() / 2;
                    fruitsShopping.lastY = fruitsShopping.fruitImage7.getHeight();
                }
                return;
            case 21:
                Learning_Games_Coloring_Cars coloringCars = (Learning_Games_Coloring_Cars) value;
                if (!coloringCars.isDestroyed() && what == 2) {
                    // Removes any earlier view with the same tag, so repeated wins do not stack
                    // views, then builds a new full-size view with one randomly chosen animation.
                    View existing = coloringCars.parentLayout.findViewWithTag(coloringCars.lottieIdKey);
                    if (existing != null) {
                        coloringCars.parentLayout.removeView(existing);
                    }
                    coloringCars.lottieView = new LottieAnimationView(coloringCars);
                    coloringCars.lottieView.setTag(coloringCars.lottieIdKey);

                    ImageLoader.setLayoutSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, coloringCars.lottieView);

                    coloringCars.lottieView.setScaleType(ImageView.ScaleType.FIT_XY);
                    coloringCars.lottieView.setAnimation(AppConstants.CELEBRATION_ANIMATIONS[RandomUtils.nextInt(3)]);
                    // Plays a praise sound and the win sound, passing a TypedCallbackAdapter of
                    // kind 22 for this screen as the callback.
                    SoundManager.getInstance().play(
                            coloringCars,
                            LocaleUtils.getPraiseSounds(coloringCars)[RandomUtils.nextInt(3)],
                            R.raw.win_kids,
                            new TypedCallbackAdapter(22, coloringCars)
                    );
                }
                return;
            case 23:
                Missing_Numbers missingNumbers = (Missing_Numbers) value;
                if (!missingNumbers.isFinishing()) {
                    // Only the top resumed screen reacts. It runs animateFlyToTarget when
                    // focusPending is set and getShowHelp() is 0, then restarts the countdown and
                    // stops any sound.
                    if (missingNumbers.isTopResumed) {
                        if (missingNumbers.focusPending
                                && missingNumbers.contentItem.getShowHelp() == 0) {
                            Missing_Numbers.animateFlyToTarget(missingNumbers);
                        }

                        missingNumbers.startCountdown();
                        SoundManager.getInstance().stop();
                    }
                }
                return;
            case 5:
                AdCallback adCallback = (AdCallback) value;
                // AdCallback carries the animation view in first and the screen in second. Status
                // 1 adds and plays the view, and status 2 runs the celebration.
                LottieAnimationView animationView = (LottieAnimationView) adCallback.first;
                Chose_Word_By_Image chose_word_by_image = (Chose_Word_By_Image) adCallback.second;
                if (!chose_word_by_image.isFinishing()) {
                    if (what == 1) {
                        chose_word_by_image.contentLayout.addView(animationView);
                        animationView.playAnimation();
                    }

                    if (what == 2) {
                        Chose_Word_By_Image.celebrate(chose_word_by_image);
                    }
                }
                return;
            default:
                Shoot_the_fruit shootTheFruit = (Shoot_the_fruit) value;
                if (!shootTheFruit.isFinishing()) {
                    // Status 1 replaces any view with the same tag by the screen's own animation
                    // view and plays it.
                    if (what == 1) {
                        View existing = shootTheFruit.contentParent.findViewWithTag(shootTheFruit.lottieViewIdName);
                        if (existing != null) {
                            shootTheFruit.contentParent.removeView(existing);
                        }
                        shootTheFruit.contentParent.addView(shootTheFruit.lottieView);
                        shootTheFruit.lottieView.playAnimation();
                    }

                    if (what == 2) {
                        // Status 2 removes the animation and shows an interstitial, with this
                        // wrapper passed along in a TaggedDispatcher. If an ad is already showing,
                        // an ActivityTask is posted to the parent view instead.
                        shootTheFruit.contentParent.removeView(shootTheFruit.lottieView);
                        Ads_InterstitialAd_plus adsInterstitialAdPlus = shootTheFruit.interstitialAd;
                        if (!adsInterstitialAdPlus.is_showing_ads) {
                            adsInterstitialAdPlus.show_ads(
                                    shootTheFruit,
                                    new TaggedDispatcher(29, this)
                            );
                        } else {
                            shootTheFruit.contentParent.post(new ActivityTask(shootTheFruit, 1));
                        }
                    }
                }
        }
    }

    @Override
    public List getList() {
        return (ArrayList) value;
    }

    @Override
    public void onResult(Object obj) {
        ResultData result = (ResultData) obj;
        FragmentRegistry fragmentManager = (FragmentRegistry) value;
        // pollLast takes the newest pending launch, so results are matched in last-in, first-out
        // order. An empty queue only logs a warning.
        LaunchedRequest requestInfo = (LaunchedRequest) fragmentManager.launchedFragments.pollLast();
        if (requestInfo == null) {
            Log.w("FragmentManager", "No Activities were started for result for " + this);
            return;
        }
        String who = requestInfo.who;
        int requestCode = requestInfo.requestCode;
        // The fragment is found again by its stored who string; an unknown who only logs a
        // warning.
        BaseFragment fragment = fragmentManager.fragmentStore.findFragmentByWho(who);
        if (fragment == null) {
            Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + who);
        } else {
            fragment.onActivityResult(requestCode, result.resultCode, result.data);
        }
    }

    @Override
    public void Ad_Listener_Plus_Callback_Plus(int type) {
        // type is the ad listener event. Kinds 8 and 6 restart their game on events 6 and 3; the
        // default kind closes the drag and drop screen on 6, 2 or 3.
        switch (kind) {
            case 8:
                if (type == 6 || type == 3) {
                    TrainAnimationListener trainHandler = (TrainAnimationListener) value;
                    Color_Train colorTrain = trainHandler.train;
                    colorTrain.startRound();
                }
                break;
            case 6:
                if (type == 6 || type == 3) {
                    ActionListener actionListener = (ActionListener) value;
                    Color_Amusment_Park colorAmusmentPark = (Color_Amusment_Park) actionListener.target;
                    colorAmusmentPark.resetGame();
                }
                break;
            default:
                Drag_Drop dragDrop = (Drag_Drop) value;
                if (type == 6 || type == 2 || type == 3) {
                    // The pending back callback, when set, is disabled before finish().
                    BackPressedCallback backPressedCallback = dragDrop.pendingTask;
                    if (backPressedCallback != null) {
                        backPressedCallback.setEnabled(false);
                    }
                    dragDrop.finish();
                }
        }
    }

    public static void loadAd(Context context, AdRequestHolder adRequest, EventCallback eventCallback) {
        FlagRegistry.INSTANCE.getClass();
        // Calls AdCallback.load directly unless both BACKGROUND_LOAD and BACKGROUND_LOAD_ON_WORKER
        // are true. In that case a DispatchTask runs the load on BackgroundExecutors.DEFAULT.
        if ((Boolean) ConfigHolder.instance.flags.get(ConfigKeys.BACKGROUND_LOAD)) {
            ByteStringConstant key = ConfigKeys.BACKGROUND_LOAD_ON_WORKER;
            ConfigHolder instance = ConfigHolder.instance;
            if (!((Boolean) instance.flags.get(key))) {
                new AdCallback(
                        0,
                        context,
                        adRequest
                ).load(eventCallback);
                return;
            }
            BackgroundExecutors.DEFAULT.execute(new DispatchTask(
                    10,
                    context,
                    adRequest,
                    eventCallback
            ));
            return;
        }

        new AdCallback(
                0,
                context,
                adRequest
        ).load(eventCallback);
    }

    /**
     * Returns a kind 0 wrapper with no value, registered inside a NetworkCallback for default
     * network changes. With no ConnectivityManager nothing is registered. If registration throws,
     * the wrapper is still returned, with value cleared under the class lock.
     */
    public static TaggedWrapper monitorNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE);

        TaggedWrapper callback = new TaggedWrapper(0);
        if (cm != null) {
            try {
                cm.registerDefaultNetworkCallback(new NetworkCallback(2, callback));
            } catch (RuntimeException e) {
                synchronized (TaggedWrapper.class) {
                    callback.value = null;
                }
            }
        }

        return callback;
    }
}
