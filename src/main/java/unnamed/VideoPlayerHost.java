package unnamed;

/** Hosts a video player and the sink of its events. */
public class VideoPlayerHost {
    public EventSink eventSink;
}
