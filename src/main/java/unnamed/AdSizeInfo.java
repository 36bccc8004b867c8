package unnamed;

/** What is known of the ad request a ping belongs to: its id. */
public class AdSizeInfo {
    public String requestId;
}
