/*
 * Declares three no-argument callbacks, onStart, onClose and onStop, for implementers.
 */
package unnamed;

public interface LifecycleCallbacks {

    void onStart();

    void onClose();

    void onStop();


}
