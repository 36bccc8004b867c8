package unnamed;

/**
 * The drawing options panel of the letter drawing screen. The screen takes it down when a page is
 * opened for drawing; nothing in this version of the app opens it, so it has no view of its own.
 */
public class OptionsFragment extends BaseFragment {
}
