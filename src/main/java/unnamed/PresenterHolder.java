/*
 * Mutable holder for a single Presenter reference, null until assigned.
 */
package unnamed;

public final class PresenterHolder {
    public Presenter presenter;

    public PresenterHolder() {
    }
}
