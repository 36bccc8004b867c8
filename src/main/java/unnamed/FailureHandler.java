package unnamed;

/** Handles a failed in-app review by opening the app's store listing. */
public interface FailureHandler {
    void openStoreListing(Exception exception);
}
