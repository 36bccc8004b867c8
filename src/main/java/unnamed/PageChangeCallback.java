package unnamed;

/** Hears a pager scroll, settle on a page and change its scroll state. */
public interface PageChangeCallback {
    void onScrolled(int position, float offset);

    void onIndexChanged(int position);

    void onStateChanged(int state);
}
