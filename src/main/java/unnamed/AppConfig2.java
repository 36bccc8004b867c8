package unnamed;

/**
 * App config flags (check_offline / show_rating fields).
 */
public class AppConfig2 {
    @JsonKey("check_offline")
    public boolean checkOffline;

    @JsonKey("show_rating")
    public boolean showRating;
}
