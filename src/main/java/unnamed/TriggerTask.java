package unnamed;

/** Registers a measurement trigger; state 1 means registered. */
public class TriggerTask {
    public Object manager;
    public boolean registered;
    public int state;
    public boolean ready;

    public void reset() {
        ready = false;
    }

    public void notifyReady() {
        ready = true;
    }
}
