package unnamed;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.AppCompatActivity;

/**
 * The activity base of every screen: an AppCompatActivity that hands out the app's view of its
 * fragment manager and back-press dispatcher under the names the screens use.
 */
public class HostActivity extends AppCompatActivity {
    private FragmentRegistry registry;

    /** The app's wrapper over this activity's support fragment manager. */
    public FragmentRegistry getFragmentRegistry() {
        if (registry == null) {
            registry = new FragmentRegistry(getSupportFragmentManager());
        }
        return registry;
    }

    /** Same as {@link #getFragmentRegistry()}. */
    public FragmentRegistry getRegistry() {
        return getFragmentRegistry();
    }

    /** Same as {@link #getFragmentRegistry()}. */
    public FragmentManager fragmentManager() {
        return getFragmentRegistry();
    }

    /** Inflated layouts get the params type that the screens cast to (see ConstraintParams.adopt). */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        ConstraintParams.adopt(getWindow().getDecorView());
    }

    public OnBackPressedDispatcher getBackDispatcher() {
        return getOnBackPressedDispatcher();
    }

    public OnBackPressedDispatcher getBackPressedDispatcher() {
        return getOnBackPressedDispatcher();
    }

    public OnBackPressedDispatcher getComponentRegistry() {
        return getOnBackPressedDispatcher();
    }
}
