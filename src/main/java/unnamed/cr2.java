package unnamed;

/** Told when an action menu is about to be shown. */
public interface cr2 {
    void k(MenuBuilder menu);
}
