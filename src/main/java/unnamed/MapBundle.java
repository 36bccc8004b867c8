package unnamed;

/** The parts of an offline signals upload: the context, the event logger (Cache) and the OfflineConfig. */
public class MapBundle {
    public Object context;
    public Object logger;
    public Object config;
}
