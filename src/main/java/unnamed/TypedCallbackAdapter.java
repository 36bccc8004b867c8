/*
 * Bundles many unrelated callback roles into one class, where the integer kind chosen at
 * construction decides which behaviour a shared method performs, and target holds the object that
 * behaviour acts on, such as an activity, fragment, view, buffer, wrapped ContentInfo or
 * preference store. Each constructor fixes kind and target together, and every method casts target
 * to the type its kind expects, so an instance must only receive the calls that match how it was
 * built. The network callbacks copy server data into Analytics preferences, and onStatus turns
 * round events into per-game steps. onApplyWindowInsets moves a content view below the system bars
 * and keeps a status guard view sized to match. getInstance lazily creates one shared instance
 * that wraps a context-backed store.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Looper;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import com.airbnb.lottie.LottieAnimationView;
import com.prisavan.learnarabic.Ads.AdBanner_Info_Internal;
import com.prisavan.learnarabic.Ads.AdBanner_Info_Internal_Parent;
import com.prisavan.learnarabic.Ads.Ad_Listener_Plus;
import com.prisavan.learnarabic.Ads.Ads_InterstitialAd_plus;
import com.prisavan.learnarabic.Alphabet.Alphabet_Balloon;
import com.prisavan.learnarabic.Alphabet.Complete_blanks;
import com.prisavan.learnarabic.Animals.All_Activity.All_Animals_Activity;
import com.prisavan.learnarabic.Animals.Animals;
import com.prisavan.learnarabic.Animals.Chose_Word_By_Image;
import com.prisavan.learnarabic.BabyGamesSplashActivity;
import com.prisavan.learnarabic.Castum_View.Image_View_Width_Same_Height_By_Width_Default;
import com.prisavan.learnarabic.Colors.Color_Balloon;
import com.prisavan.learnarabic.Colors.Color_Bee_Drag;
import com.prisavan.learnarabic.Colors.Color_Train;
import com.prisavan.learnarabic.Colors.Learning_Games_Coloring_Cars;
import com.prisavan.learnarabic.Fruits.All_Activity.All_Fruits_Activity;
import com.prisavan.learnarabic.Fruits.Fruits_Chose_Word_By_Image;
import com.prisavan.learnarabic.Fruits.Shoot_the_fruit;
import com.prisavan.learnarabic.Game.Drag_Drop;
import com.prisavan.learnarabic.Notification.Models.Splash_response_Start;
import com.prisavan.learnarabic.R;
import com.prisavan.learnarabic.Start_Screen.Start_Screen;

import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Both fields are final, so an instance never changes role after construction; a different
 * behaviour needs a new instance.
 */
public final class TypedCallbackAdapter
        implements ev1, hw0, jo1,
        Ad_Listener_Plus, y60, m30, GameEvent, MenuActionListener, retrofit2.Callback, ClickReceiver {

    // Selects which of the combined behaviours this instance performs.
    public final int kind;
    /**
     * Its runtime type depends entirely on the constructor used, and nothing here checks that it
     * matches kind; a mismatch only shows up as a ClassCastException when a method casts it.
     */
    public final Object target;

    /**
     * General form used by callers that already hold the object for the given kind; no validation
     * is done on either argument.
     */
    public TypedCallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Builds its own target instead of receiving one.
     */
    public TypedCallbackAdapter(int kind) {
        this.kind = kind;
        // Kind 23 gets a new map and kind 24 picks its object by API level. Every other kind gets
        // an asynchronous Handler bound to the main looper.
        switch (kind) {
            case 23:
                target = new HashMap<>();
                return;
            case 24:
                // The choice is made once at construction from the running API level, so the same
                // kind can hold objects of two different types across devices.
                target = Build.VERSION.SDK_INT >= 28 ? new Api28Impl(10) : new Analytics(11);
                return;
            default:
                target = androidx.core.os.HandlerCompat.createAsync(Looper.getMainLooper());
                return;
        }
    }

    /**
     * Always produces kind 25 and takes over the delegating callback's target, cast to
     * CallbackTarget at construction time, so a callback holding any other type fails here rather
     * than later.
     */
    public TypedCallbackAdapter(DelegatingCallback callback) {
        this.kind = 25;
        target = (CallbackTarget) callback.target;
    }

    /**
     * Shared instance created on first use by getInstance; it is public and mutable, so code
     * outside that method could also replace it.
     */
    public static TypedCallbackAdapter instance;

    /**
     * Creation and the null check run under the class lock, so concurrent callers get one
     * instance; the context from the first call is the one used, and later contexts are ignored,
     * e.g. getInstance(a) then getInstance(b) both return the instance built from a.
     */
    public static final TypedCallbackAdapter getInstance(android.content.Context context) {
        synchronized (TypedCallbackAdapter.class) {
            if (instance == null) instance = new TypedCallbackAdapter(context);
            return instance;
        }
    }

    /**
     * Valid only for kind 12; it returns the wrapped ContentInfo object itself.
     */
    @Override
    public ContentInfo getContentInfo() {

        return (ContentInfo) target;
    }

    @Override
    public ClipData getClip2() {
        // Reads straight through to the platform ContentInfo on each call, so results follow
        // whatever that object holds.
        return ((ContentInfo) target).getClip();
    }

    @Override
    public int getSource2() {
        return ((ContentInfo) target).getSource();
    }

    @Override
    public int getFlags2() {
        return ((ContentInfo) target).getFlags();
    }

    @Override
    public String toString() {
        // Only kind 12 gets the custom text; every other kind keeps Object's default form of class
        // name and hash.
        if (kind != 12) {
            return super.toString();
        }
        // The wrapped object's own toString is embedded, producing text shaped like
        // ContentInfoCompat{...}.
        return "ContentInfoCompat{" + ((ContentInfo) target) + "}";
    }

    public TypedCallbackAdapter(ContentInfo info) {
        kind = 12;

        // Calling getClass on the argument throws NullPointerException for a null info, so a null
        // never becomes the stored target.
        info.getClass();
        target = (ContentInfo) info;
    }

    /**
     * Always kind 0 and backed by the static wi5.v, so every instance built this way shares one
     * store.
     */
    public TypedCallbackAdapter(Context context) {
        kind = 0;

        // The shared store is created from the first context seen; this check has no lock of its
        // own, and getInstance is the path that calls it under the class lock.
        if (wi5.v == null) {
            wi5.v = new wi5(context, 1);
        }
        target = wi5.v;
    }

    /**
     * Holds the same class-wide lock as getInstance, so the flag update and the key removals run
     * as one step with respect to other code locking the class.
     */
    public void setPaidConsent(boolean paidConsent) {
        synchronized (TypedCallbackAdapter.class) {
            wi5 store = (wi5) target;
            // The flag is passed together with the key paidv2_publisher_option to the store's e
            // method.
            store.e(paidConsent, "paidv2_publisher_option");
            // Only a false flag passes the four related keys, two creation-time keys and two id
            // keys, to the store's i method; a true flag leaves them as they were.
            if (!paidConsent) {
                store.i("paidv2_creation_time");
                store.i("paidv2_id");
                store.i("vendor_scoped_gpid_v2_id");
                store.i("vendor_scoped_gpid_v2_creation_time");
            }
        }
    }

    /**
     * Returns true as soon as the first provider's check succeeds, and later providers are not
     * consulted; it returns false when no listener is set or no provider's check succeeds.
     */
    @Override
    public boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        MenuView actionMenuView = (MenuView) target;
        g3 clickListener = actionMenuView.S;
        if (clickListener != null) {
            // The provider list is reached through the listener's CallbackDispatcher2 target and
            // its ToolbarHost, so the listener must be that type or the cast fails.
            CopyOnWriteArrayList<vq0> providers = (CopyOnWriteArrayList<vq0>) ((ToolbarHost) ((CallbackDispatcher2) clickListener).target).c0.v;
            // A CopyOnWriteArrayList iterator walks a snapshot, so providers added or removed
            // during the loop do not affect this pass.
            Iterator<vq0> it = providers.iterator();
            while (it.hasNext()) {
                if (it.next().a.o()) return true;
            }
        }
        return false;
    }

    @Override
    public void onMenuPrepared(MenuBuilder menuBuilder) {
        // Passes the prepared menu on to the holder's callback only when one is set; with no
        // callback the call does nothing.
        cr2 callback = ((MenuView) target).N;
        if (callback != null) {
            callback.k(menuBuilder);
        }
    }

    /**
     * Always kind 28; API 30 and above get a jo2 that also has the view stored on its v field, and
     * older levels get an ho2 built from the view.
     */
    public TypedCallbackAdapter(View view) {
        kind = 28;

        if (Build.VERSION.SDK_INT >= 30) {
            jo2 controller = new jo2(0, view);
            controller.v = view;
            target = controller;
        } else target = new ho2(0, view);
    }

    @Override
    public ka3 onApplyWindowInsets(View view, ka3 windowInsetsCompat) {
        ka3 result;
        // Kept to compare against newTop at the end; the insets are rebuilt only when the two
        // differ.
        int originalTop = windowInsetsCompat.d();
        boolean guardVisible = false;
        pe menuPanelHolder = (pe) target;
        Context context = menuPanelHolder.D;
        // Starts equal to the incoming top inset and is lowered to 0 only when a visible guard
        // view absorbs the top inset.
        int newTop = windowInsetsCompat.d();
        View contentView = menuPanelHolder.N;
        // Margins can only be adjusted through MarginLayoutParams; with any other params, or no
        // content view, the method goes straight to guard visibility with guardVisible still
        // false.
        if (contentView != null && (contentView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) menuPanelHolder.N.getLayoutParams();
            boolean layoutChanged = false;
            // While the content view is shown its margins follow the insets; when it is hidden the
            // only change is resetting a non-zero top margin to 0.
            if (menuPanelHolder.N.isShown()) {
                // Both rects are allocated once and reused on later calls to avoid new objects on
                // every inset pass.
                if (menuPanelHolder.u0 == null) {
                    menuPanelHolder.u0 = new Rect();
                    menuPanelHolder.v0 = new Rect();
                }
                Rect rect = menuPanelHolder.u0;
                Rect rect2 = menuPanelHolder.v0;
                int left = windowInsetsCompat.b();
                int top = windowInsetsCompat.d();
                int right = windowInsetsCompat.c();
                int bottom = windowInsetsCompat.a();
                // rect starts as the raw system insets; after the platform step below it is read
                // as the insets to apply as margins.
                rect.set(left, top, right, bottom);
                ViewGroup viewGroup = menuPanelHolder.S;
                if (Build.VERSION.SDK_INT >= 29) {
                    boolean computed = r73.a;
                    p73.a(viewGroup, rect, rect2);
                } else {
                    // Older platforms only expose this through reflection.
                    if (!r73.a) {
                        // The flag is set before the lookup so the reflective search runs at most
                        // once per process even if it fails; on failure the method stays null and
                        // rect keeps the raw insets.
                        r73.a = true;
                        try {
                            Method declaredMethod = View.class.getDeclaredMethod("computeFitSystemWindows", android.graphics.Rect.class, android.graphics.Rect.class);
                            r73.b = declaredMethod;
                            if (!declaredMethod.isAccessible()) {
                                r73.b.setAccessible(true);
                            }
                        } catch (NoSuchMethodException unused) {
                            Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.");
                        }
                    }
                    Method method = r73.b;
                    if (method != null) {
                        try {
                            // A failed invoke is only logged, leaving rect unchanged, so layout
                            // continues with the raw insets.
                            method.invoke(viewGroup, rect, rect2);
                        } catch (Exception e) {
                            Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e);
                        }
                    }
                }
                // Only top, left and right are applied as margins; the bottom inset is never used
                // for the content view.
                int insetTop = rect.top;
                int insetLeft = rect.left;
                int insetRight = rect.right;
                ViewGroup viewGroup2 = menuPanelHolder.S;
                WeakHashMap weakHashMap = z53.a;
                ka3 rootInsets = s53.a(viewGroup2);
                // Without root insets both side offsets fall back to 0, so the guard then spans
                // the full width.
                int rootLeft = rootInsets == null ? 0 : rootInsets.b();
                int rootRight = rootInsets == null ? 0 : rootInsets.c();
                // Comparing before assigning lets layoutChanged stay false when nothing moved,
                // which avoids a needless setLayoutParams and relayout.
                if (marginLayoutParams.topMargin != insetTop || marginLayoutParams.leftMargin != insetLeft || marginLayoutParams.rightMargin != insetRight) {
                    marginLayoutParams.topMargin = insetTop;
                    marginLayoutParams.leftMargin = insetLeft;
                    marginLayoutParams.rightMargin = insetRight;
                    layoutChanged = true;
                }
                // The guard is created lazily the first time the top inset is positive, starts
                // hidden, and is sized to the new top margin with the root side insets as its
                // margins.
                if (insetTop > 0 && menuPanelHolder.U == null) {
                    View guardView = new View(context);
                    menuPanelHolder.U = guardView;
                    guardView.setVisibility(View.GONE);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, marginLayoutParams.topMargin, 51);
                    layoutParams.leftMargin = rootLeft;
                    layoutParams.rightMargin = rootRight;
                    menuPanelHolder.S.addView(menuPanelHolder.U, -1, layoutParams);
                } else {
                    // An existing guard is resized only when its height or side margins differ
                    // from the current values.
                    View guardView = menuPanelHolder.U;
                    if (guardView != null) {
                        ViewGroup.MarginLayoutParams guardParams = (ViewGroup.MarginLayoutParams) guardView.getLayoutParams();
                        if (guardParams.height != marginLayoutParams.topMargin || guardParams.leftMargin != rootLeft || guardParams.rightMargin != rootRight) {
                            guardParams.height = marginLayoutParams.topMargin;
                            guardParams.leftMargin = rootLeft;
                            guardParams.rightMargin = rootRight;
                            menuPanelHolder.U.setLayoutParams(guardParams);
                        }
                    }
                }
                // guardVisible becomes true whenever a guard exists, even if the current top inset
                // is 0, because the guard is never removed once created.
                View statusGuard = menuPanelHolder.U;
                if (statusGuard != null) {
                    guardVisible = true;
                }
                // The colour is only set when the guard is not yet visible; when bit 8192 of the
                // window's system UI visibility is set the light guard colour is used, otherwise
                // the default guard colour.
                if (guardVisible && statusGuard.getVisibility() != View.VISIBLE) {
                    View guard = menuPanelHolder.U;
                    guard.setBackgroundColor((guard.getWindowSystemUiVisibility() & 8192) != 0 ? context.getColor(R.color.abc_decor_view_status_guard_light) : context.getColor(R.color.abc_decor_view_status_guard));
                }
                // Unless the holder's Z flag is set, a visible guard takes the top inset itself,
                // so the insets passed on report a top of 0.
                if (!menuPanelHolder.Z && guardVisible) {
                    newTop = 0;
                }
            } else if (marginLayoutParams.topMargin != 0) {
                marginLayoutParams.topMargin = 0;
                layoutChanged = true;
            }
            if (layoutChanged) {
                menuPanelHolder.N.setLayoutParams(marginLayoutParams);
            }
        }
        // This runs even when no margin work happened, so a guard with no content view to follow
        // is hidden (8 is View.GONE and 0 is View.VISIBLE).
        View guardView = menuPanelHolder.U;
        if (guardView != null) {
            guardView.setVisibility(guardVisible ? 0 : 8);
        }
        // Example: incoming top 63 with a visible guard and Z false gives newTop 0, so new insets
        // are built with the original left, right and bottom and a top of 0.
        if (originalTop != newTop) {
            int left = windowInsetsCompat.b();
            int right = windowInsetsCompat.c();
            int bottom = windowInsetsCompat.a();
            int sdk = Build.VERSION.SDK_INT;
            // The builder class is chosen from the newest API level down, so each device uses the
            // variant for the highest level it meets.
            y93 builder = sdk >= 36 ? new x93(windowInsetsCompat) : sdk >= 35 ? new w93(windowInsetsCompat) : sdk >= 34 ? new v93(windowInsetsCompat) : sdk >= 31 ? new u93(windowInsetsCompat) : sdk >= 30 ? new t93(windowInsetsCompat) : sdk >= 29 ? new s93(windowInsetsCompat) : new r93(windowInsetsCompat);
            builder.h(o51.b(left, newTop, right, bottom));
            result = builder.b();
        } else {
            result = windowInsetsCompat;
        }
        // Whether rebuilt or unchanged, the final insets are passed together with the view to
        // z53.i and its result is returned.
        return z53.i(view, result);
    }

    @Override
    public void onTrimMemory(int level) {

        // Expects an ActivityBinding target; the bound activity owns the resources that are
        // released.
        ActivityBinding binding = (ActivityBinding) target;
        LocalizedActivity localizedActivity = binding.activity;
        // Only levels above 7 trigger the release, e.g. level 5 does nothing while level 15 does
        // everything below.
        if (level > 7) {
            localizedActivity.adLoader.recycleBitmaps();
            localizedActivity.drawerHelper.clear();
            // The remaining work is posted to the binding's handler as a TaskRunnable of kind 2
            // that refers back to this adapter, so it runs later on that handler's thread rather
            // than inside this callback.
            binding.handler.post(new TaskRunnable(2, this));
        }
    }

    /**
     * Has no behaviour for any kind.
     */
    @Override
    public void onCleared() {
    }

    // Rewinds the wrapped buffer before handing it out.
    @Override
    public Object e() {
        ByteBuffer buffer = (ByteBuffer) target;
        ((Buffer) buffer).position(0);
        return buffer;
    }

    @Override
    public io1 l(v42 factory) {
        // The factory argument is ignored; each call returns a new lh built from the Resources
        // target and b23.b.
        return new lh((Resources) target, b23.b);
    }

    @Override
    public void Ad_Listener_Plus_Callback_Plus(int id) {

        // Kind 8 reaches its activity through a DelayedRunnable target; every other kind expects a
        // PuzzleFragment target.
        switch (kind) {
            case 8:
                Color_Balloon color_balloon = (Color_Balloon) ((DelayedRunnable) target).target;
                // Runs only for id 4 while the activity is alive, and clearing firsttime
                // afterwards means the balloon area is moved above the ad container with a 5dp gap
                // just once.
                if (id == 4 && !color_balloon.isFinishing() && color_balloon.firsttime) {
                    ConstraintParams layoutParams = (ConstraintParams) color_balloon.balloonRender.getLayoutParams();
                    layoutParams.bottomMargin = color_balloon.getResources().getDimensionPixelSize(R.dimen.margin_5dp);
                    layoutParams.bottomToTop = color_balloon.adsContainer.getId();
                    color_balloon.balloonRender.setLayoutParams(layoutParams);
                    color_balloon.firsttime = false;
                    return;
                }
                return;
            default:
                PuzzleFragment puzzleFragment = (PuzzleFragment) target;
                // Id 9 dims the photo to 40% opacity, but only while the fragment's host activity
                // exists and is neither finishing nor destroyed.
                if (id == 9 && puzzleFragment.n() != null && !puzzleFragment.n().isFinishing() && !puzzleFragment.n().isDestroyed()) {
                    puzzleFragment.photoView.setAlpha(0.4f);
                    return;
                }
        }
    }

    @Override
    public AdRequestBuilder build() {
        // A null target gives a new AdRequestBuilder on every call, while a set target returns the
        // same shared builder each time.
        AdRequestBuilder obj = (AdRequestBuilder) target;
        if (obj == null) {
            return new AdRequestBuilder();
        }
        return obj;
    }

    private void ignoreFailure(retrofit2.Call call, Throwable th) {
    }

    @Override
    public void onFailure(retrofit2.Call call, Throwable th) {
        // Only kind 5 acts on a failure; every other kind ignores it.
        switch (kind) {
            case 5:
                Log.e("here", "onFailure" + th.toString());
                BabyGamesSplashActivity b_Games_Splash_Activity = (BabyGamesSplashActivity) target;
                if (!b_Games_Splash_Activity.isFinishing()) {
                    // The ad manager is disconnected on failure the same way the success path
                    // does, and only when it reports ready.
                    b37 adManager = b_Games_Splash_Activity.adManager;
                    if (adManager != null && adManager.isReady()) {
                        b_Games_Splash_Activity.adManager.disconnect();
                    }
                    th.fillInStackTrace();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onResponse(retrofit2.Call call, retrofit2.Response response) {

        // Kind 5 expects a splash response body; every other kind treats the body as a list of
        // banner entries for the start screen.
        switch (kind) {
            case 5:

                BabyGamesSplashActivity b_Games_Splash_Activity = (BabyGamesSplashActivity) target;
                // Nothing is stored or released once the splash activity is finishing.
                if (!b_Games_Splash_Activity.isFinishing()) {
                    response.body();
                    if (response.body() != null) {
                        Splash_response_Start part1 = (Splash_response_Start) response.body();
                        ExperimentInternal experimentInternal = part1.getExperimentInternal();
                        if (experimentInternal != null) {
                            try {
                                // Serialising the experiment is guarded so a failure here is only
                                // logged and the rest of the response is still processed.
                                String experimentJson = new com.google.gson.Gson().toJson(experimentInternal);
                                Analytics.getInstance(b_Games_Splash_Activity.getApplicationContext()).getClass();
                                // The key includes the experiment name, so different experiments
                                // are stored side by side.
                                Analytics.putString("experiment_" + experimentInternal.name, experimentJson);
                            } catch (Exception e) {
                                Log.e("here", e.toString());
                            }
                        }
                        List<AdBanner_Info_Internal> list_ads = part1.getList_ads();
                        if (list_ads != null && !list_ads.isEmpty()) {
                            String adsJson = new com.google.gson.Gson().toJson(list_ads);
                            Analytics.getInstance(b_Games_Splash_Activity.getApplicationContext()).getClass();
                            // An empty or null ad list leaves any previously stored array
                            // untouched.
                            Analytics.putString("AdBanner_Info_Internal_array", adsJson);
                        }
                        if (response.body() != null) {
                            CommentRecord checkResponse = ((Splash_response_Start) response.body()).getCheckResponse();
                            if (checkResponse != null) {
                                // Only a true status stores 1 under check_download_referrer; a
                                // false status writes nothing.
                                if (checkResponse.status) {
                                    Analytics.getInstance(b_Games_Splash_Activity).getClass();
                                    Analytics.putInt(1, "check_download_referrer");
                                }
                            }
                            Splash_response_Start splash_response_Start = (Splash_response_Start) response.body();
                            // Banner info is stored only when it carries an activity name, because
                            // that name forms the key, e.g. a name of Start gives the key
                            // AdBanner_Info_Start.
                            if (splash_response_Start.getAdBannerInfo() != null && splash_response_Start.getAdBannerInfo().getActivity_name() != null) {
                                com.google.gson.Gson gson = new com.google.gson.Gson();
                                String bannerJson = gson.toJson(splash_response_Start.getAdBannerInfo());
                                try {
                                    // Round-tripping through JSONObject checks that the serialised
                                    // banner is valid JSON; a JSONException skips storing the
                                    // banner but the list step below still runs.
                                    String jSONObject = new JSONObject(bannerJson).toString();
                                    String activity_name = splash_response_Start.getAdBannerInfo().getActivity_name();
                                    Analytics.getInstance(b_Games_Splash_Activity.getApplicationContext()).getClass();
                                    Analytics.putString("AdBanner_Info_" + activity_name, jSONObject);
                                } catch (JSONException e) {
                                    Log.e("here", "" + e.toString());
                                }
                                try {
                                    if (((Splash_response_Start) response.body()).getList_ads() != null && !((Splash_response_Start) response.body()).getList_ads().isEmpty()) {
                                        String listJson = gson.toJson(((Splash_response_Start) response.body()).getList_ads());
                                        Analytics.getInstance(b_Games_Splash_Activity.getApplicationContext()).getClass();
                                        Analytics.putString("AdBanner_Info_Internal_array", listJson);
                                    }
                                } catch (Exception e) {
                                    ErrorLogger2.log(e, new StringBuilder("response"), "here");
                                }
                            }
                        } else {
                            Log.e("here", "body_null");
                        }
                    } else {
                        Log.e("here", "null");
                    }
                    // Reached whether or not the body was null, so the ad manager is released on
                    // every completed response while the activity is alive.
                    b37 adManager = b_Games_Splash_Activity.adManager;
                    if (adManager != null && adManager.isReady()) {
                        b_Games_Splash_Activity.adManager.disconnect();
                    }
                }
                return;
            default:

                Start_Screen start_Screen = (Start_Screen) target;
                // A null body, an empty list or a finishing screen stores nothing and leaves the
                // displayed items unchanged.
                if (!start_Screen.isFinishing() && response.body() != null && ((List) response.body()).size() > 0) {
                    com.google.gson.Gson gson = new com.google.gson.Gson();
                    List bodyList = (List) response.body();
                    String bodyJson = gson.toJson(bodyList);
                    List group = new ArrayList();
                    Analytics.getInstance(start_Screen.getApplicationContext()).getClass();
                    // The whole list is stored before grouping, so the stored array always holds
                    // every entry in server order.
                    Analytics.putString("AdBanner_Info_Internal_array", bodyJson);
                    // Splits the banners into groups of four; the last group takes the remainder.
                    int index = 0;
                    // Example with 10 entries: indices 3 and 7 close groups of four, and index 9,
                    // the last, closes a group of two, giving three parents; with 8 entries index
                    // 7 is last and closes the second group through the first branch.
                    while (index < ((List) response.body()).size()) {
                        group.add((AdBanner_Info_Internal) ((List) response.body()).get(index));
                        if (((List) response.body()).size() - 1 == index) {
                            AdBanner_Info_Internal_Parent adBanner_Info_Internal_Parent = new AdBanner_Info_Internal_Parent();
                            adBanner_Info_Internal_Parent.setList_group(group);
                            // Groups are appended to adItems without clearing it, so entries from
                            // an earlier response stay in front of the new ones.
                            start_Screen.adItems.add(adBanner_Info_Internal_Parent);
                        } else if ((index + 1) % 4 == 0) {
                            AdBanner_Info_Internal_Parent adBanner_Info_Internal_Parent2 = new AdBanner_Info_Internal_Parent();
                            adBanner_Info_Internal_Parent2.setList_group(group);
                            start_Screen.adItems.add(adBanner_Info_Internal_Parent2);
                            group = new ArrayList();
                        }
                        index++;
                    }
                    // The adapter is refreshed only if it already exists; otherwise the new groups
                    // appear when it is created.
                    MultiTypeAdapter start_Screen_Adapter = start_Screen.adapter;
                    if (start_Screen_Adapter != null) {
                        start_Screen_Adapter.notifyDataSetChanged();
                        return;
                    }
                    return;
                }

        }
    }

    @Override
    public void onStatus(int type) {
        // Each kind reacts to type 1 and type 2 events; most ignore every other type, and each
        // first checks that its screen is still alive.
        switch (kind) {
            case 2:
                Alphabet_Balloon b_Colors_Activity = (Alphabet_Balloon) target;
                if (b_Colors_Activity.isFinishing()) return;
                if (type == 1) {
                    // Any earlier view with the same tag is removed first, so at most one copy of
                    // the animation sits in the container before it plays.
                    View viewWithTag = b_Colors_Activity.contentParent.findViewWithTag(b_Colors_Activity.lottieIdKey);
                    if (viewWithTag != null) b_Colors_Activity.contentParent.removeView(viewWithTag);
                    b_Colors_Activity.contentParent.addView(b_Colors_Activity.lottieAnimationView);
                    b_Colors_Activity.lottieAnimationView.playAnimation();
                } else if (type == 2 && !b_Colors_Activity.isFinishing()) {
                    ImageLoader.checkNotNull(Analytics.getInstance(b_Colors_Activity));
                    String f_r_a = Analytics.prefs.getString("f_r_a", "false");
                    Analytics.getInstance(b_Colors_Activity).getClass();
                    int rete_set = Analytics.prefs.getInt("rete_set", 0);
                    // The review prompt is shown only when f_r_a is "true" (case-insensitive) and
                    // rete_set is still 0; otherwise the round ends through the interstitial path.
                    if (f_r_a.equalsIgnoreCase("true") && rete_set == 0) {
                        new MultiPurposeHandler().checkReviewPrompt(b_Colors_Activity, new TaggedWrapper(1, this));
                    } else {
                        Ads_InterstitialAd_plus interstitialAd = b_Colors_Activity.interstitialAd;
                        // If an interstitial is already showing, no second one is requested and
                        // the round resets straight away.
                        if (!interstitialAd.is_showing_ads) {
                            interstitialAd.show_ads(b_Colors_Activity, new DelegatingCallback(2, this));
                        } else {
                            int initialState = Alphabet_Balloon.defaultValue;
                            b_Colors_Activity.resetRound();
                        }
                    }
                }
                return;
            case 3:
                Animals animalsActivity = (Animals) target;
                if (animalsActivity.isFinishing()) return;
                // Kind 3 advances the highlight for any event type, not just type 2.
                Animals.highlightNextLetter((Animals) animalsActivity);
                return;
            case 7:
                Chose_Word_By_Image chose_Word_By_Image = (Chose_Word_By_Image) ((IdleCountdownTimer) target).activity;
                if (chose_Word_By_Image.isFinishing() || type != 2) return;
                int initialState = Chose_Word_By_Image.INITIAL_STATE;
                // The running timer is cancelled before the celebration and mistake count update
                // so a fresh countdown replaces it rather than running alongside it.
                chose_Word_By_Image.cancelTimer();
                Chose_Word_By_Image.celebrate(chose_Word_By_Image);
                chose_Word_By_Image.mistakeCount++;
                chose_Word_By_Image.startCountdown();
                return;
            case 9:
                Color_Bee_Drag color_Bee_Drag = (Color_Bee_Drag) target;
                if (color_Bee_Drag.isFinishing()) return;
                int zero = Color_Bee_Drag.ZERO;
                // Only an active game responds, and only to type 2.
                if (!color_Bee_Drag.isActive || type != 2)
                    return;
                color_Bee_Drag.startCountdown();
                SoundManager soundManager = SoundManager.getInstance();
                SoundManager.getInstance().getClass();
                // The bee sound is played with its flag set to true and a volume taken from
                // toVolume(50).
                soundManager.play(color_Bee_Drag, R.raw.bees_group, true, SoundManager.toVolume(50));
                return;
            case 10:
                Activity activity = ((TrainAnimationListener) target).train;
                if (activity.isFinishing()) return;
                if (type == 2) {
                    // Completion of the localised direction sound is passed to a
                    // CallbackDispatcher2 of kind 10 bound to the activity.
                    SoundManager.getInstance().play(activity, LocaleUtils.getLocalizedSound(activity, R.raw.directions_put_the_pic_with_color_in_carriage1), new CallbackDispatcher2(10, activity));
                    return;
                }
                return;
            case 11:
                Complete_blanks complete_blanks = (Complete_blanks) target;
                // This kind checks isDestroyed rather than isFinishing.
                if (complete_blanks.isDestroyed()) return;
                if (type == 2) {
                    int initialValue = Complete_blanks.INITIAL_VALUE;
                    // The answer is recorded before the celebration starts, using the current
                    // progress, word index and mistake count.
                    AppContainer.get(complete_blanks).getProgressDao().recordAnswer(complete_blanks.progress, complete_blanks.wordIndex, complete_blanks, complete_blanks.mistakeCount);
                    LottieAnimationView lottieAnimationView = new LottieAnimationView(complete_blanks);
                    ImageLoader.setLayoutSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, lottieAnimationView);
                    lottieAnimationView.setScaleType(ImageView.ScaleType.FIT_XY);
                    // The animation and the praise sound are each picked by an independent
                    // RandomUtils.nextInt(3) call, so they need not match.
                    lottieAnimationView.setAnimation(AppConstants.CELEBRATION_ANIMATIONS[RandomUtils.nextInt(3)]);
                    // The win sound's completion goes to a RoundWinCallback of kind 5 that holds
                    // the screen and the animation view.
                    SoundManager.getInstance().play(complete_blanks, LocaleUtils.getPraiseSounds(complete_blanks)[RandomUtils.nextInt(3)], R.raw.win_kids, new RoundWinCallback(5, complete_blanks, lottieAnimationView, false));
                    return;
                }
                return;
            case 14:
                Drag_Drop drag_Drop = (Drag_Drop) ((IdleCountdownTimer) target).activity;
                if (drag_Drop.isFinishing()) return;
                if (type == 2) {
                    // The idle timer is cancelled and cleared before a new one is scheduled, so at
                    // most one idle timer is held.
                    CountDownTimer countDownTimer = drag_Drop.idleTimer;
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        drag_Drop.idleTimer = null;
                    }
                    Drag_Drop.animateToMatch(drag_Drop);
                    drag_Drop.idleTicks++;
                    drag_Drop.scheduleIdleTimer();
                    return;
                }
                return;
            case 16:
                FindAlphabetFragment findAlphabetFragment = (FindAlphabetFragment) target;
                // The host activity must exist, not be finishing, and the fragment must be past
                // initialisation before touch is re-enabled.
                if (findAlphabetFragment.n() == null || findAlphabetFragment.n().isFinishing() || findAlphabetFragment.isInitializing || type != 2)
                    return;
                findAlphabetFragment.touchEnabled = true;
                SoundManager beeSoundManager = SoundManager.getInstance();
                HostActivity host = findAlphabetFragment.n();
                SoundManager.getInstance().getClass();
                beeSoundManager.play(host, R.raw.animals_effect_bee_s, true, SoundManager.toVolume(50));
                return;
            case 17:
                AnimalsSoundFragment animalsFragment = (AnimalsSoundFragment) target;
                // The fragment must still be added and have a host, since the star animation runs
                // on the host activity.
                if (animalsFragment.n() == null || type != 2 || !animalsFragment.isAdded())
                    return;
                All_Animals_Activity activity2 = (All_Animals_Activity) animalsFragment.n();
                if (activity2 != null) {
                    activity2.animateStarToSecond();
                    return;
                }
                return;
            case 18:
                FruitsDragDropFragment fruitsDragDropFragment = (FruitsDragDropFragment) target;
                if (fruitsDragDropFragment.n() == null || fruitsDragDropFragment.n().isFinishing() || type != 2)
                    return;
                fruitsDragDropFragment.touchEnabled = true;
                All_Fruits_Activity all_Fruits_Activity2 = (All_Fruits_Activity) fruitsDragDropFragment.n();
                if (all_Fruits_Activity2 != null) {
                    Image_View_Width_Same_Height_By_Width_Default image_View_Width_Same_Height_By_Width_Default = new Image_View_Width_Same_Height_By_Width_Default(all_Fruits_Activity2);
                    image_View_Width_Same_Height_By_Width_Default.setIs_height(true);
                    // The new star copies star2's percent height and is centred in the parent,
                    // with its bottom tied to the top of the ad container.
                    ConstraintParams constraintParams = new ConstraintParams(-2, 0);
                    ConstraintParams constraintParams2 = (ConstraintParams) all_Fruits_Activity2.star2.getLayoutParams();
                    constraintParams.matchConstraintPercentHeight = constraintParams2.matchConstraintPercentHeight;
                    constraintParams.verticalBias = 0.5f;
                    constraintParams.horizontalBias = 0.5f;
                    constraintParams.startToStart = all_Fruits_Activity2.parentLayout.getId();
                    constraintParams.endToEnd = all_Fruits_Activity2.parentLayout.getId();
                    constraintParams.topToTop = all_Fruits_Activity2.parentLayout.getId();
                    constraintParams.bottomToTop = all_Fruits_Activity2.adsContainer.getId();
                    image_View_Width_Same_Height_By_Width_Default.setLayoutDirection(1);
                    ImageRequests.with(image_View_Width_Same_Height_By_Width_Default).load(R.drawable.ic_star_active).prepare().into(image_View_Width_Same_Height_By_Width_Default);
                    image_View_Width_Same_Height_By_Width_Default.setLayoutParams(constraintParams);
                    all_Fruits_Activity2.parentLayout.addView(image_View_Width_Same_Height_By_Width_Default);
                    // The star travels from the parent's pivot point to star2's current position
                    // over 1000 ms; the pause and end listeners both get mode 3.
                    all_Fruits_Activity2.starAnimator = ObjectAnimator.ofPropertyValuesHolder(image_View_Width_Same_Height_By_Width_Default, PropertyValuesHolder.ofFloat("x", all_Fruits_Activity2.parentLayout.getPivotX(), all_Fruits_Activity2.star2.getX()), PropertyValuesHolder.ofFloat("y", all_Fruits_Activity2.parentLayout.getPivotY(), all_Fruits_Activity2.star2.getY()));
                    all_Fruits_Activity2.starAnimator.setDuration(1000L);
                    all_Fruits_Activity2.starAnimator.addPauseListener(new StarPauseListener(all_Fruits_Activity2, image_View_Width_Same_Height_By_Width_Default, 3));
                    all_Fruits_Activity2.starAnimator.addListener(new StarAnimationListener(all_Fruits_Activity2, image_View_Width_Same_Height_By_Width_Default, 3));
                    all_Fruits_Activity2.starAnimator.start();
                    return;
                }
                return;
            case 20:
                Fruits_Chose_Word_By_Image fruits_Chose_Word_By_Image = (Fruits_Chose_Word_By_Image) target;
                if (fruits_Chose_Word_By_Image.isFinishing() || type != 2) return;
                int fruitsInitialState = Fruits_Chose_Word_By_Image.INITIAL_VALUE;
                // Type 2 only restarts the idle timer; no score or counter changes for this kind.
                fruits_Chose_Word_By_Image.startIdleTimer();
                return;
            case 22:
                Learning_Games_Coloring_Cars learning_Games_Coloring_Cars = (Learning_Games_Coloring_Cars) target;
                if (learning_Games_Coloring_Cars.isFinishing()) return;
                int defaultState = Learning_Games_Coloring_Cars.DEFAULT_STATE;
                // Nothing happens while dragging is disabled, even for type 1 or type 2.
                if (learning_Games_Coloring_Cars.dragEnabled) {
                    if (type == 1) {
                        View viewWithTag2 = learning_Games_Coloring_Cars.parentLayout.findViewWithTag(learning_Games_Coloring_Cars.lottieIdKey);
                        if (viewWithTag2 != null) {
                            learning_Games_Coloring_Cars.parentLayout.removeView(viewWithTag2);
                        }
                        learning_Games_Coloring_Cars.parentLayout.addView(learning_Games_Coloring_Cars.lottieView);
                        learning_Games_Coloring_Cars.lottieView.playAnimation();
                    }
                    if (type == 2) {
                        // The animation view is removed before the interstitial or reset, so it is
                        // not left over the next round.
                        learning_Games_Coloring_Cars.parentLayout.removeView(learning_Games_Coloring_Cars.lottieView);
                        Ads_InterstitialAd_plus interstitialAd = learning_Games_Coloring_Cars.interstitialAd;
                        if (interstitialAd.is_showing_ads) {
                            learning_Games_Coloring_Cars.resetGame();
                            return;
                        } else {
                            // The interstitial's result goes to a DelegatingCallback of kind 23
                            // that refers back to this adapter.
                            interstitialAd.show_ads(learning_Games_Coloring_Cars, new DelegatingCallback(23, this));
                            return;
                        }
                    }
                    return;
                }
                return;
            default:
                // Any kind not listed above is treated as an IdleCountdownTimer target whose
                // activity is a Shoot_the_fruit screen.
                Shoot_the_fruit shoot_the_fruit = (Shoot_the_fruit) ((IdleCountdownTimer) target).activity;
                if (shoot_the_fruit.isFinishing() || type != 2) return;
                int shootZero = Shoot_the_fruit.ZERO;
                // The old idle timer is cancelled before the celebration and restarted after the
                // tick count increases, mirroring the kind 7 order.
                shoot_the_fruit.cancelIdleTimer();
                Shoot_the_fruit.startCelebration(shoot_the_fruit);
                shoot_the_fruit.idleTicks++;
                Shoot_the_fruit.startIdleTimer(shoot_the_fruit);
                return;
        }
    }
}
