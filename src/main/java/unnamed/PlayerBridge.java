package unnamed;

/** Connects a media player to its metadata sink and listener. */
public class PlayerBridge {
    public MetadataSink metadataSink;
    public Integer lastBitrate;
    public PlayerListener listener;
}
