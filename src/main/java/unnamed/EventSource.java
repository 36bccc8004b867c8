package unnamed;

/** A state of a download or similar job; progress says how far it got. */
public class EventSource {
    public float progress;
}
