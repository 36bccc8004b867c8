package unnamed;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.RequestBuilder;

import java.util.List;
import java.util.Random;

/**
 * The app's small static helpers, used across the screens: Glide shortcuts (load a drawable
 * resource through a request manager), view sizes, fragment removal, random picks from lists,
 * repeated animators, string building and null checks.
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    // ---- Glide shortcuts -------------------------------------------------------------------

    /** The app's request manager for a view's screen or fragment. */
    public static ImageRequestBuilder2 with(@NonNull View view) {
        return ImageLoader2.with(view);
    }

    /** The app's request manager for a fragment. */
    public static ImageRequestBuilder2 with(@NonNull Fragment fragment) {
        return ImageLoader2.with(fragment);
    }

    /** Starts loading a drawable resource with the given request manager. */
    public static ImageRequest<Drawable> load(int resourceId, @NonNull ImageRequestManager requests) {
        return requests.load(Integer.valueOf(resourceId));
    }

    /** Starts loading any model (path, uri, drawable ...) with the given request manager. */
    public static ImageRequest<Drawable> load(Object model, @NonNull ImageRequestManager requests) {
        return requests.load(model);
    }

    public static ImageRequest<Drawable> loadDrawable(int resourceId, @NonNull ImageRequestManager requests) {
        return load(resourceId, requests);
    }

    public static ImageRequest<Drawable> loadIcon(int resourceId, @NonNull ImageRequestManager requests) {
        return load(resourceId, requests);
    }

    public static ImageRequest<Drawable> loadResource(int resourceId, @NonNull ImageRequestManager requests) {
        return load(resourceId, requests);
    }

    public static ImageRequest<Drawable> loadTinted(int resourceId, @NonNull ImageRequestManager requests) {
        return load(resourceId, requests);
    }

    public static ImageRequest<Drawable> forResource(int resourceId, @NonNull ImageRequestManager requests) {
        return load(resourceId, requests);
    }

    public static ImageRequest<Drawable> e(int resourceId, @NonNull ImageRequestManager requests) {
        return load(resourceId, requests);
    }

    /**
     * Shows the request in the view and gives back the request manager of the screen, for the
     * next image.
     */
    public static ImageRequestBuilder2 bindInto(@NonNull RequestBuilder<?> request, @NonNull ImageView view,
            @NonNull androidx.fragment.app.FragmentActivity activity, Object owner) {
        request.into(view);
        return ImageLoader2.with(activity);
    }

    // ---- view sizes ------------------------------------------------------------------------

    /** Sets the view's layout width and height (for example -1, -1 to fill its parent). */
    public static void setLayoutSize(int width, int height, @NonNull View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        } else {
            params.width = width;
            params.height = height;
        }
        view.setLayoutParams(params);
    }

    public static void setSize(int width, int height, @NonNull View view) {
        setLayoutSize(width, height, view);
    }

    public static void setViewSize(int width, int height, @NonNull View view) {
        setLayoutSize(width, height, view);
    }

    public static void applyLayoutSize(int width, int height, @NonNull View view) {
        setLayoutSize(width, height, view);
    }

    public static void applyLayoutParams(int width, int height, @NonNull View view) {
        setLayoutSize(width, height, view);
    }

    public static void applyMatchParent(int width, int height, @NonNull View view) {
        setLayoutSize(width, height, view);
    }

    public static void fillParent(int width, int height, @NonNull View view) {
        setLayoutSize(width, height, view);
    }

    // ---- fragments -------------------------------------------------------------------------

    /** Removes the fragment from the manager (the removal is committed, as one transaction). */
    public static void removeFragment(@NonNull FragmentManager manager, @NonNull Fragment fragment) {
        manager.beginTransaction().remove(fragment).commit();
    }

    /** Same, through the app's fragment manager wrapper. */
    public static void removeFragment(@NonNull unnamed.FragmentManager manager, @NonNull Fragment fragment) {
        removeFragment(manager.manager, fragment);
    }

    public static void u(@NonNull FragmentManager manager, @NonNull Fragment fragment) {
        removeFragment(manager, fragment);
    }

    public static void u(@NonNull unnamed.FragmentManager manager, @NonNull Fragment fragment) {
        removeFragment(manager.manager, fragment);
    }

    // ---- random picks and list access -------------------------------------------------------

    /** Removes a random element from the list and returns it. */
    public static <T> T removeRandom(@NonNull List<T> list, @NonNull Random random) {
        return list.remove(random.nextInt(list.size()));
    }

    public static <T> T i(@NonNull List<T> list, @NonNull Random random) {
        return removeRandom(list, random);
    }

    /** Takes a random element out of the list: the callers draw distinct items one by one. */
    public static <T> T pickRandom(@NonNull List<T> list, @NonNull Random random) {
        return removeRandom(list, random);
    }

    /** A random element of the list; the list is left as it is. */
    public static <T> T randomItem(@NonNull List<T> list, @NonNull Random random) {
        return list.get(random.nextInt(list.size()));
    }

    public static <T> T randomElement(@NonNull List<T> list, @NonNull Random random) {
        return randomItem(list, random);
    }

    /** The element {@code n} places from the end: 1 is the last one. */
    public static <T> T getFromEnd(int n, @NonNull List<T> list) {
        return list.get(list.size() - n);
    }

    public static <T> T h(int n, @NonNull List<T> list) {
        return getFromEnd(n, list);
    }

    /** The values 1 to n, one per entry of an n-entry enum (an ordinal switch map). */
    public static int[] ordinals(int n) {
        int[] values = new int[n];
        for (int k = 0; k < n; k++) {
            values[k] = k + 1;
        }
        return values;
    }

    // ---- animators -------------------------------------------------------------------------

    /** Sets the duration, repeat mode and repeat count, then starts the animator. */
    public static void startAnimator(@NonNull ValueAnimator animator, long duration, int repeatMode, int repeatCount) {
        animator.setDuration(duration);
        animator.setRepeatMode(repeatMode);
        animator.setRepeatCount(repeatCount);
        animator.start();
    }

    public static void animateRepeat(@NonNull ValueAnimator animator, long duration, int repeatMode, int repeatCount) {
        startAnimator(animator, duration, repeatMode, repeatCount);
    }

    public static void applyAnimation(@NonNull ValueAnimator animator, long duration, int repeatMode, int repeatCount) {
        startAnimator(animator, duration, repeatMode, repeatCount);
    }

    public static void setupAnimator(@NonNull ValueAnimator animator, long duration, int repeatMode, int repeatCount) {
        startAnimator(animator, duration, repeatMode, repeatCount);
    }

    public static void setupRepeat(@NonNull ValueAnimator animator, long duration, int repeatMode, int repeatCount) {
        startAnimator(animator, duration, repeatMode, repeatCount);
    }

    // ---- strings ---------------------------------------------------------------------------

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String join(String first, String second) {
        return first + second;
    }

    /** A builder holding the three parts in order, for the caller to go on appending. */
    public static StringBuilder concatToBuilder(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    /** Appends the middle and the end to the builder and returns the whole text. */
    public static String appendAll(@NonNull StringBuilder builder, String middle, String end) {
        return builder.append(middle).append(end).toString();
    }

    public static String buildPath(@NonNull StringBuilder builder, String middle, String end) {
        return appendAll(builder, middle, end);
    }

    /** Appends the number and the end to the builder and returns the whole text. */
    public static String appendIndex(int index, String end, @NonNull StringBuilder builder) {
        return builder.append(index).append(end).toString();
    }

    public static String buildPathWithIndex(int index, String end, @NonNull StringBuilder builder) {
        return appendIndex(index, end, builder);
    }

    public static String appendAndBuild(int number, String end, @NonNull StringBuilder builder) {
        return appendIndex(number, end, builder);
    }

    public static String appendIntAndText(int number, String text, @NonNull StringBuilder builder) {
        return appendIndex(number, text, builder);
    }

    /** The 0-based position of a 1-based generated method number (see {@link bi6}). */
    public static int ordinalOf(int method) {
        return method - 1;
    }

    /** Appends the text, then the number: "AdWorker #" and 7 give "AdWorker #7". */
    public static String appendTextAndInt(int number, String text, @NonNull StringBuilder builder) {
        return builder.append(text).append(number).toString();
    }

    /** The sum of the lengths: the capacity of a builder for the joined parts. */
    public static int sumLengths(int... lengths) {
        int sum = 0;
        for (int length : lengths) {
            sum += length;
        }
        return sum;
    }

    // ---- checks ----------------------------------------------------------------------------

    /** Throws a NullPointerException when the value is null, else returns it. */
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("Required value was null.");
        }
        return value;
    }

    public static <T> T ensureInitialized(T value) {
        return checkNotNull(value);
    }

    public static <T> T ensure(T value) {
        return checkNotNull(value);
    }

    public static <T> T init(T value) {
        return checkNotNull(value);
    }

    public static <T> T register(T value) {
        return checkNotNull(value);
    }

    public static <T> T setup(T value) {
        return checkNotNull(value);
    }

    public static <T> T prepare(T value) {
        return checkNotNull(value);
    }

    public static <T> T apply(T value) {
        return checkNotNull(value);
    }

    public static <T> T load(T value) {
        return checkNotNull(value);
    }

    /** An IllegalStateException with the message, for the caller to throw. */
    public static IllegalStateException illegalState(String message) {
        return new IllegalStateException(message);
    }

    /** A random letter of the alphabet for the screen's blanks. */
    public static String randomLetter(Object owner, @NonNull Random random, @NonNull String alphabet) {
        return String.valueOf(alphabet.charAt(random.nextInt(alphabet.length())));
    }
}
