package unnamed;

/** Hears whether a component finished setting itself up. */
public interface InitCallback {
    void onSuccess();

    void onFailure();
}
