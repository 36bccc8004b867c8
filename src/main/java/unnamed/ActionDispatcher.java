package unnamed;

/** Hands events, posted by DispatchRunnable3 steps 8 and 12, on to their handler. */
public interface ActionDispatcher {
    void dispatch(ActionEvent event);

    void dispatch(TouchEvent event);
}
