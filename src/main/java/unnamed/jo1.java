package unnamed;

/** Told the window insets a view receives; returns the insets to pass on. */
public interface jo1 {
    ka3 onApplyWindowInsets(android.view.View view, ka3 insets);
}
