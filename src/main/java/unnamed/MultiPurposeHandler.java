/*
 * Implements many callback interfaces in one class, with the final kind field choosing what each
 * call does and what runtime type owner is cast to. The constructors fix kind: 8 for a protocol
 * writer, 14 for a wrapped TextView, 27 with no owner, or any kind and owner pair. Each method
 * casts owner to the type it expects, so a handler may only receive the callbacks that match its
 * kind and owner. onStatus and the ad callback drive timers, hints and layout on game activities
 * and fragments. The review prompt stores its trigger in owner before the dialog methods read it
 * back. The Lottie cache methods build sanitized file names in a directory under the app cache.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.prisavan.learnarabic.Ads.Ad_Listener_Plus;
import com.prisavan.learnarabic.Alphabet.Learning_Alphabet_Letter;
import com.prisavan.learnarabic.Alphabet.Missing_Letter;
import com.prisavan.learnarabic.Alphabet.Sort_Same_Letters_of_Word;
import com.prisavan.learnarabic.Animals.Animals_Balloon;
import com.prisavan.learnarabic.Billing.Sub_Final_buy;
import com.prisavan.learnarabic.Colors.Choose_The_Color;
import com.prisavan.learnarabic.Colors.Color_Bee_Drag;
import com.prisavan.learnarabic.Fruits.All_Activity.All_Fruits_Activity;
import com.prisavan.learnarabic.Fruits.Fruits;
import com.prisavan.learnarabic.Fruits.Fruits_Drag_And_Drop;
import com.prisavan.learnarabic.Game.Complete_Blanks_All;
import com.prisavan.learnarabic.Game.Find_Picture;
import com.prisavan.learnarabic.Numbers.Amusment_Park_Number;
import com.prisavan.learnarabic.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import org.json.JSONObject;

public final class MultiPurposeHandler implements OwnerProvider, ClickReceiver, ValueSupplier, LoaderFactory, Ad_Listener_Plus, AssetLoader, ThumbnailSource, InstanceFactory, EventListener, LifecycleHook {


    /**
     * Picks the branch each switch takes, and with it the type owner is cast to. It is final, so a
     * constructor sets it once.
     */
    public final int kind;
    /**
     * Untyped context for the current kind: a ProtoWriter, TextViewWrapper, ContentResolver,
     * activity, fragment reference, AssetManager, Class or review trigger, depending on the
     * method. It is not final because checkReviewPrompt replaces it with the review trigger.
     */
    public Object owner;

    /**
     * Kind 8: checks the writer, stores it and points its listener at this handler. writeMessage
     * later passes that same handler to each value writer.
     */
    public MultiPurposeHandler(ProtoWriter owner) {

        this.kind = 8;

        ArgumentChecks.checkNotNull(owner, "output");
        this.owner = owner;

        owner.listener = this;

    }

    /**
     * Kind 14: stores a TextViewWrapper around the view, not the view itself.
     */
    public MultiPurposeHandler(TextView owner) {

        this.kind = 14;

        this.owner = new TextViewWrapper(owner);

    }

    /**
     * Kind 27 leaves owner null, so owner must be assigned before any method that casts it is
     * called.
     */
    public MultiPurposeHandler() {

        this.kind = 27;

    }

    /**
     * General form: the caller must pass an owner of the type that the chosen kind's branches cast
     * to.
     */
    public MultiPurposeHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }


    @Override
    public void onReset() {

    }


    /**
     * Reacts to an ad id. Only kind 9 has its own branch; kind 0 and every unlisted kind fall into
     * the letter-learning layout branch.
     */
    @Override
    public void Ad_Listener_Plus_Callback_Plus(int adId) {

        switch (this.kind) {

            case 9: {
                // Only ad ids 6 and 3 restart the bee game's round. Other ids do nothing for kind
                // 9.
                if (adId == 6 || adId == 3) {
                    Color_Bee_Drag activity = (Color_Bee_Drag) ((AdRequest) owner).game;
                    activity.startRound();
                }
                break;
            }
            case 0:
            default: {

                Learning_Alphabet_Letter activity = (Learning_Alphabet_Letter) owner;

                // Only ad id 4 on an activity that is not finishing goes on to adjust the layout.
                if (adId != 4 || activity.isFinishing()) break;
                // extraState keeps the last ads container height applied. An unchanged height
                // means the layout is already adjusted, so the work is skipped.
                if (activity.extraState == activity.ads_banner.getHeight()) break;
                activity.extraState = activity.ads_banner.getHeight();
                // Anchors the container's top to the banner and gives it the margin_5dp bottom
                // margin and a vertical weight of 1.
                ConstraintParams params =
                        (ConstraintParams) activity.container.getLayoutParams();
                params.bottomMargin =
                        activity.getResources().getDimensionPixelSize(R.dimen.margin_5dp);
                params.topToTop = activity.ads_banner.getId();
                params.verticalWeight = 1.0f;
                activity.container.setLayoutParams(params);
                activity.container.setLayoutParams(params);
                break;
            }
        }
    }

    /**
     * Single-column projection: only the _data value of each thumbnail row is requested.
     */
    public static final String[] thumbnailProjection = {"_data"};


    /**
     * Uses the URI's last path segment as the image id and queries external image thumbnails with
     * kind 1 for that id. The cursor is returned as the resolver gave it, so it may be null, and
     * the caller must close it.
     */
    @Override
    public Cursor queryThumbnail(Uri value) {

        String mediaId = value.getLastPathSegment();

        Cursor cursor = ((ContentResolver) owner).query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
                thumbnailProjection,
                "kind = 1 AND image_id = ?",
                new String[]{mediaId},
                null);

        return cursor;
    }

    @Override
    public FontSource loadFromAssets(AssetManager manager, String fontPath) {
        return new AssetFontSource(manager, fontPath, 0);
    }

    /**
     * Reads the Context held by the ChannelBuffer owner and builds a new EventTransport on every
     * call. It uses EventTransport.version as the priority and a fixed events package name.
     */
    @Override
    public Object get() {
        Context origCtx = (Context) ((ChannelBuffer) this.owner).get();
        int version = Integer.valueOf(EventTransport.version);
        int transportPriority = version;
        String transportPackage = "com.google.android.datatransport.events";
        return new EventTransport(transportPriority, origCtx, transportPackage);
    }


    @Override
    public Object getOwner() {
        return this.owner;
    }


    /**
     * Treats owner as a Class and allocates an instance through the shared InstanceAllocator. Any
     * exception is rethrown as a RuntimeException naming the type, so callers see one unchecked
     * failure type.
     */
    @Override
    public Object createInstance() {

        Class<Object> rawType = (Class<Object>) this.owner;
        try {
            return InstanceAllocator.instance.allocate(rawType);
        } catch (Exception e) {
            throw new RuntimeException("Unable to create instance of " + rawType + "."
                                               + " Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
        }

    }

    /**
     * Handles a billing result for the Sub_Final_buy owner: code 0 with a list acknowledges
     * pending purchases. Each branch may write the string "null" into selectedProductId when it is
     * unset, but only the final fallback branch does so even while the activity is finishing.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<PurchaseRecord> purchase) {
        Sub_Final_buy activity = (Sub_Final_buy) owner;

        int responseCode = billingResult.responseCode;

        // A null list with code 0 skips the loop and falls through to the final else branch.
        if (responseCode == 0 && purchase != null) {

            if (!activity.isFinishing()) {
                if (activity.selectedProductId == null)
                {
                    activity.selectedProductId="null";
                }

            }

            for (PurchaseRecord purchaseRecord : purchase) {

                boolean acknowledged;
                JSONObject originalJson2 = purchaseRecord.purchase;

                // A missing purchaseState reads as 1. State 4 counts as already acknowledged, so
                // such purchases are skipped. Otherwise the acknowledged flag decides, and it
                // defaults to true, so a purchase without the flag is also skipped.
                int purchaseState = originalJson2.optInt("purchaseState", 1);
                if (purchaseState == 4) {
                    acknowledged = true;
                } else {
                    acknowledged = originalJson2.optBoolean("acknowledged", true);
                }
                if (!acknowledged) {

                    // Set for each unacknowledged purchase found, before the acknowledge request
                    // is sent.
                    ActivityUtils.purchaseFlag = 1;

                    JSONObject jsonObject = purchaseRecord.purchase;
                    // Prefers the token field and falls back to purchaseToken.
                    String purchaseToken = jsonObject.optString("token",
                                                                jsonObject.optString("purchaseToken"));
                    // Acknowledge the purchase if it hasn't already been acknowledged.

                    if (purchaseToken != null) {
                        AcknowledgePurchaseParams acknowledgePurchaseParams = new AcknowledgePurchaseParams();
                        acknowledgePurchaseParams.purchaseToken = purchaseToken;

                        // The acknowledge result goes to the activity's queryCallback, not to this
                        // handler.
                        activity.billingClient.acknowledgePurchase(acknowledgePurchaseParams,
                                                                   activity.queryCallback);

                    } else {
                        Checks.logError("Purchase token must be set");
                        return;
                    }


                }
            }
        } else if (responseCode == 1) {

            if (!activity.isFinishing()) {
                if (activity.selectedProductId == null) {
                    activity.selectedProductId = "null";
                    return;
                }

            }
        } else {

            // Any other response code fills in the product id even when the activity is finishing.
            if (activity.selectedProductId == null) {
                activity.selectedProductId = "null";
            }

        }
    }


    /**
     * Decides whether to show a rating dialog. It stops if rete_set is 1, marks rete_set in the
     * special device case, requires rete_show to be true, and waits until the interstitial count
     * reaches the configured maximum. The f_r_type preference then picks the dialog: null or face
     * shows the face dialog, random picks one of three, and unknown types show nothing.
     */
    public void checkReviewPrompt(Activity activity, TaggedWrapper reviewTrigger) {

        // Skip once the rating prompt has been handled
        Analytics.getInstance(activity);
        int reteValue = Analytics.prefs.getInt("rete_set", 0);

        if (reteValue == 1) {
            return;
        }

        // Special device condition
        if (LocaleUtils.getManufacturer().contains("HONOR") &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {

            // Mark as handled
            Analytics.getInstance(activity);
            // Storing 1 makes every later call return at the first check, and the trigger's
            // cleanup runs instead of a dialog.
            Analytics.putInt(1, "rete_set");

            if (reviewTrigger != null) {
                reviewTrigger.onStopCleanup();
            }
            return;
        }


        ImageLoader.checkNotNull(Analytics.getInstance(activity));

        boolean isfirst = Analytics.prefs.getBoolean("rete_show", false);

        if (isfirst) {

            ImageLoader.checkNotNull(Analytics.getInstance(activity));
            int freq = Analytics.prefs.getInt("ads_day_mInterstitialAd_count_max_to_review",
                                             0);
            ImageLoader.checkNotNull(Analytics.getInstance(activity));
            int count = Analytics.prefs.getInt("ads_day_mInterstitialAd_count", 0);

            // A zero maximum turns the wait off; otherwise the prompt is held back until the count
            // reaches the maximum. Example: maximum 3 with count 2 returns, while count 3
            // continues.
            if (freq != 0 && freq > count) {
                return;
            }
        } else {

            return;
        }

        // Stored here because the face and messages dialogs read the trigger back from owner. This
        // also changes owner for every later call on this handler.
        this.owner = reviewTrigger;
        ImageLoader.checkNotNull(Analytics.getInstance(activity));
        String type = Analytics.prefs.getString("f_r_type", null);
        if (type == null) {
            showFaceDialog(activity);
            return;
        }
        if (type.equals("face")) {
            showFaceDialog(activity);
        } else if (type.equals("random")) {
            // Values 0, 1 and 2 each map to one dialog; any other value shows none.
            int randomValue = RandomUtils.nextInt(3);
            if (randomValue == 0) {
                showFaceDialog(activity);
            } else if (randomValue == 1) {
                showMessagesDialog(activity);
            } else if (randomValue == 2) {
                showSizedDialog(activity);
            }
        } else if (type.equals("messages")) {
            showMessagesDialog(activity);
        } else if (type.equals("stars")) {
            showSizedDialog(activity);
        }


    }

    /**
     * Builds a FaceDialog bound to the activity and to the trigger held in owner. It then sizes
     * the window to the display width divided by 1.7 and the display height divided by 1.5.
     * Example: a 1080x1920 display gives a 635x1280 window.
     */
    public void showFaceDialog(Activity activity) {
        TaggedWrapper reference = (TaggedWrapper) this.owner;

        FaceDialog dialog = new FaceDialog(activity, R.style.delog);
        dialog.activity = activity;
        dialog.wrapper = reference;

        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        int width = (int) (size.x / 1.7);
        int height = (int) (size.y / 1.5);

        dialog.show();
        dialog.getWindow().setLayout(width, height);
    }
    /**
     * Same flow as showFaceDialog but with a MessagesDialog, so owner must already hold the
     * trigger.
     */
    public void showMessagesDialog(Activity activity) {
        TaggedWrapper reference = (TaggedWrapper) this.owner;

        MessagesDialog dialog = new MessagesDialog(activity, R.style.delog);
        dialog.activity = activity;
        dialog.wrapper = reference;

        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        int width = (int) (size.x / 1.7);
        int height = (int) (size.y / 1.5);

        dialog.show();
        dialog.getWindow().setLayout(width, height);
    }

    /**
     * Static because it needs no trigger: the RateDialog receives only the activity and is sized
     * with the same ratios.
     */
    public static void showSizedDialog(Activity activity) {


        RateDialog dialog = new RateDialog(activity, R.style.delog);
        dialog.activity = activity;


        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        int width = (int) (size.x / 1.7);
        int height = (int) (size.y / 1.5);

        dialog.show();
        dialog.getWindow().setLayout(width, height);
    }


    /**
     * Treats owner as the writer and delta as the message. It writes tag num with type 3, then the
     * message through the writer's listener (this handler when built by the writer constructor),
     * then tag num with type 4, so the message sits between matching start and end tags.
     */
    public void writeMessage(int num, Object delta, MessageWriter valueWriter) {
        ProtoWriter writer = (ProtoWriter) this.owner;
        bi6 message = (bi6) delta;

        writer.writeTag(num, 3);
        valueWriter.write(message, writer.listener);
        writer.writeTag(num, 4);
    }

    /**
     * Looks for a finished cache file for the key, trying the JSON, then ZIP, then GZIP names. The
     * first existing file wins, and null means none exists. Temp names are never probed, so a file
     * still under its .temp name is not found.
     */
    public File findCachedFile(String cacheKey) {

        File cacheFile =  new File(getNetworkCacheDir(), buildCacheKey(cacheKey, CacheFileType.JSON, false));
        if (cacheFile.exists()) {
            return cacheFile;
        }

        cacheFile =  new File(getNetworkCacheDir(), buildCacheKey(cacheKey, CacheFileType.ZIP, false));
        if (cacheFile.exists()) {
            return cacheFile;
        }

        cacheFile =  new File(getNetworkCacheDir(), buildCacheKey(cacheKey, CacheFileType.GZIP, false));
        if (cacheFile.exists()) {
            return cacheFile;
        }

        return null;
    }

    /**
     * Resolves lottie_network_cache under the owner context's cache directory. A plain file with
     * that name is deleted first so the directory can be created in its place.
     */
    public File getNetworkCacheDir() {


        File networkCacheDir = new File(((Context) ((ContextHolder) this.owner).context).getCacheDir(), "lottie_network_cache");
        if (networkCacheDir.isFile()) {
            networkCacheDir.delete();
        }

        if (!networkCacheDir.exists()) {
            networkCacheDir.mkdirs();
        }
        return networkCacheDir;
    }

    /**
     * Copies the stream into a .temp-named file in 1024-byte chunks and returns that file. Both
     * streams are closed even when copying fails, the output first and then the input, and the
     * exception still propagates.
     */
    public File writeCacheFile(String cacheKey, InputStream inputStream, CacheFileType type) throws IOException {
        String filename = buildCacheKey(cacheKey, type, true); // Written under a temporary name.
        File file = new File(getNetworkCacheDir(), filename);
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[1024];
                int read;
                while((read = inputStream.read(buffer)) != -1) {
                    fileOutputStream.write(buffer, 0, read);
                }
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }
        } finally {
            inputStream.close();
        }
        return file;

    }

    /**
     * Builds the name lottie_cache_ + key + extension. Non-word characters are stripped from the
     * key. Keys longer than 242 minus the extension length are replaced by their MD5 hex digest,
     * or cut to that length if MD5 is unavailable. Example: key "a/b.json" becomes "abjson".
     */
    public static String buildCacheKey(String cacheKey, CacheFileType extension, boolean isTemp) {
        String extension2;
        extension2 = extension.extension;
        if (isTemp) {
            extension2 = ".temp" + extension.extension;
        }
        cacheKey = cacheKey.replaceAll("\\W+", "");
        // With isTemp the extension gains a five-character .temp prefix, so the limit drops by
        // five. The 13-character prefix brings an unhashed name to at most 255 characters.
        int maxLength = 242 - extension2.length();
        if (cacheKey.length() > maxLength) {
            String hash;
            try {
                MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                byte[] hashedBytes = messageDigest.digest(cacheKey.getBytes());
                StringBuilder sb = new StringBuilder();
                for (byte hashedByte : hashedBytes) {
                    // Each of the 16 digest bytes becomes two lowercase hex digits, giving 32
                    // characters.
                    sb.append(String.format("%02x", hashedByte));
                }
                hash = sb.toString();
            } catch (NoSuchAlgorithmException e) {
                hash = cacheKey.substring(0, maxLength);
            }
            return "lottie_cache_" + hash + extension2;
        }
        return "lottie_cache_" + cacheKey + extension2;
    }


    /**
     * Builds a LoaderImpl over the owner AssetManager and passes this handler along; the
     * configuration argument is not read.
     */
    @Override
    public LoaderSource createLoader(CloudEmitter configuration) {

        return new LoaderImpl(0, (AssetManager) this.owner, this);
    }

    /**
     * Dispatches a status value by kind. Many branches act only on state 2, and each branch that
     * acts first checks that its activity or fragment is still alive.
     */
    @Override
    public void onStatus(int state) {
        switch (kind) {

            case 15: {

                Find_Picture activity = (Find_Picture) this.owner;
                if (!activity.isFinishing()) {
                    // State 1 only re-enables input; state 2 also restarts the idle timer.
                    if (state == 1) {
                        activity.inputEnabled = true;
                    }
                    if (state == 2) {
                        activity.inputEnabled = true;
                        activity.startIdleTimer();
                    }
                }
                break;
            }
            case 10: {

                Activity activity = ((TrainAnimationListener) owner).train;
                // On state 2 plays the localized directions sound and passes an ActionCallback of
                // kind 10.
                if (!activity.isFinishing() && state == 2) {
                    SoundManager.getInstance().play(activity,
                            LocaleUtils.getLocalizedSound(activity, R.raw.directions_put_the_pic_with_color_in_carriage1),
                            new ActionCallback(10, activity));
                }
                break;
            }
            case 16: {

                SortSameLettersFragment fragment = (SortSameLettersFragment) ((HowManyDucksRef) this.owner).target;
                if (fragment.getActivity() != null
                        && !fragment.getActivity().isFinishing()
                        && state == 2) {
                    // The running idle timer is cancelled first, so only the one started below
                    // stays active.
                    if (fragment.time != null) {
                        fragment.time.cancel();
                        fragment.time = null;
                    }

                    float currentX = fragment.text_letter_2.getX();
                    float currentY = fragment.text_letter_2.getY();
                    // The target is the image's left and top plus its pivot. Example: left 100
                    // with pivot 50 gives x 150.
                    float targetX = fragment.text_image_2.getLeft() + fragment.text_image_2.getPivotX();
                    float targetY = fragment.text_image_2.getTop() + fragment.text_image_2.getPivotY();

                    PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("x", currentX, targetX);
                    PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("y", currentY, targetY);

                    ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(fragment.parent_layout, pvhX, pvhY);
                    animator.setDuration(1000);
                    animator.setRepeatMode(ValueAnimator.RESTART);
                    // A repeat count of 1 plays the move twice, each time restarting from the
                    // start position.
                    animator.setRepeatCount(1);

                    // The emitter is sized at 1.2 times the badge width; a 100 px badge gives 120.
                    fragment.getAppInstance = new CloudEmitter(
                            fragment.parent_layout,
                            fragment.parent_layout.getChildCount(),
                            0f,
                            0f,
                            45,
                            (int) (fragment.badge.getWidth() * 1.2),
                            animator,
                            fragment.getActivity()
                    );

                    // Counts this idle prompt and re-arms the timer for the next one.
                    fragment.idle_times++;
                    fragment.startIdleTimer();
                }
                break;
            }
            case 7: {

                Choose_The_Color activity = (Choose_The_Color) ((HowManyDucksRef) this.owner).target;
                if (activity.isFinishing() || state != 2) break;
                if (activity.countdownTimer != null) {
                    activity.countdownTimer.cancel();
                    activity.countdownTimer = null;
                }
                // Checked before the increment, so the hint runs only on prompts where idleTime is
                // 1 or 3.
                if (activity.idleTime == 1 || activity.idleTime == 3) {
                    Choose_The_Color.startHintAnimation(activity);
                }
                ++activity.idleTime;
                activity.startIdleCountdown();
                break;
            }
            case 4: {

                Animals_Balloon activity = (Animals_Balloon) ((HowManyDucksRef) this.owner).target;
                if (activity.isFinishing() || state != 2) break;
                if (activity.countdownTimer != null) {
                    activity.countdownTimer.cancel();
                    activity.countdownTimer = null;
                }
                // Unlike case 7, the pulse runs on every state-2 prompt.
                Animals_Balloon.startPulseAnimation(activity);
                ++activity.remainingCount;
                activity.startCountdown();
                break;
            }
            case 23: {

                Missing_Letter activity = (Missing_Letter) this.owner;
                // This branch ignores state. It needs the activity to be top-resumed and launches
                // bubbles only while getShowHelp() is 0.
                if (activity.isFinishing() || !activity.isTopResumed) break;
                if (activity.progressStore.getShowHelp() == 0) {
                    Missing_Letter.launchBubbles(activity);
                }
                activity.startCountdown();
                break;
            }
            case 3: {

                Amusment_Park_Number activity = ((NumbersTask) this.owner).activity;
                // Same pattern for the number game, gated on initialized instead.
                if (activity.isFinishing() || !activity.initialized) break;
                if (activity.gameSession.getShowHelp() == 0) {
                    Amusment_Park_Number.setupCloudAnimation(activity);
                }
                Amusment_Park_Number.startCountdown(activity);
                break;
            }
            case 20: {

                Fruits_Drag_And_Drop activity = (Fruits_Drag_And_Drop) this.owner;
                if (activity.isFinishing()) break;
                // Celebrates only when correctCount has reached itemCount, the screen is not
                // paused and state is 2.
                if (!activity.isPaused && state == 2 && activity.correctCount >= activity.itemCount) {
                    activity.touchEnabled = false;
                    ViewGroup parent = activity.parentContent;
                    String tag = activity.lottieIdName;
                    // Drops the earlier view carrying this tag before a new one is built.
                    View existingView = parent.findViewWithTag(tag);
                    if (existingView != null) {
                        activity.parentContent.removeView(existingView);
                    }
                    activity.lottieView = new LottieAnimationView(activity);
                    activity.lottieView.setTag(tag);
                    ImageLoader.setLayoutSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, activity.lottieView);
                    activity.lottieView.setScaleType(ImageView.ScaleType.FIT_XY);
                    // One celebration animation is picked with RandomUtils.nextInt(3), and the
                    // praise sound below is picked the same way.
                    activity.lottieView.setAnimation(LetterData.CELEBRATION_ANIMATIONS[RandomUtils.nextInt(3)]);
                    activity.lottieView.addAnimatorListener(
                            new AnimationEndListener(11, activity));
                    SoundManager.getInstance().play(activity, LocaleUtils.getPraiseSounds(activity)[RandomUtils.nextInt(3)], R.raw.win_kids, new SoundCallback(19, activity));
                }
                break;
            }
            case 18: {

                FruitShootFragment fragment = (FruitShootFragment) this.owner;
                // Needs a live activity and an attached fragment; only state 2 re-enables shooting
                // and restarts the arrow.
                if (fragment.getActivity() == null
                        || fragment.getActivity().isFinishing()
                        || !fragment.isAttached()) break;
                if (state == 2) {
                    fragment.canShoot = true;
                    fragment.startArrowAnimation();
                }
                break;
            }
            case 19: {

                Fruits activity = (Fruits) this.owner;
                if (activity.isFinishing()) break;
                String language = LocaleUtils.getLanguage(activity);
                // The language es skips the reveal. Otherwise any running word timer is replaced
                // by a new LetterRevealTimer, whatever the state.
                if (!language.equals("es")) {
                    activity.wordRevealed = true;
                    if (activity.wordTimer != null) {
                        activity.wordTimer.cancel();
                        activity.wordTimer = null;
                    }
                    if (activity.wordTimer == null) {
                        activity.wordTimer = new LetterRevealTimer(
                                activity,
                                1);
                        activity.wordTimer.start();
                    }
                }
                break;
            }
            case 11: {
                // Plays the win sound and animation for any state value.
                Complete_Blanks_All activity = (Complete_Blanks_All) this.owner;
                if (!activity.isFinishing()) {
                    SoundManager.getInstance().play(activity, R.raw.win_kids);
                    Complete_Blanks_All.showWinAnimation(activity);
                }
                break;
            }
            case 2: {

                All_Fruits_Activity activity = (All_Fruits_Activity) this.owner;
                activity.isFinishing();
                break;
            }


            case 17: {

                AnimalsChoseWordByImageFragment fragment = (AnimalsChoseWordByImageFragment) ((HowManyDucksRef) this.owner).target;
                if (fragment.getActivity() == null
                        || fragment.getActivity().isFinishing()
                        || state != 2) break;
                // On state 2 restarts the countdown, zooms the hint and counts it.
                fragment.cancelCountdown();
                AnimalsChoseWordByImageFragment.startZoomAnimation(fragment);
                ++fragment.hintCount;
                fragment.startCountdown();
                break;
            }

            default: {
                // Default covers every unlisted kind and expects a SortRef owner.
                Sort_Same_Letters_of_Word activity = (Sort_Same_Letters_of_Word) ((SortRef) owner).target;
                if (activity.isFinishing()) break;
                if (state != 2) break;
                if (activity.idleTimer != null) {
                    activity.idleTimer.cancel();
                    activity.idleTimer = null;
                }
                // As in case 7, hints run only when idleSeconds is 1 or 3 before the increment.
                // The hint is posted to the content layout's queue rather than run inline.
                if (activity.idleSeconds == 1 || activity.idleSeconds == 3) {
                    activity.contentLayout.post(new TaskRunnable(27, activity));
                }
                ++activity.idleSeconds;
                activity.startIdleTimer();
                break;
            }

        }
    }

}
