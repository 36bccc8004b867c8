package unnamed;

/**
 * A row of {@code activity_progress_view}: a visible game with the current profile's progress on
 * it. The main menu lists these and opens {@link #dirActivity} with extras id_activity and
 * id_progress; the reminder notification opens the latest one.
 */
public class ActivityLaunchData {
    /** id_activity */
    public int idActivity;
    /** id_section_activity */
    public int idSectionActivity;
    public int indexShow;
    public int indexAll;
    public String name;
    /** photo_path_activity: icon name without the language suffix. */
    public String photoPath;
    /** dir_activity: the game's full class name. */
    public String dirActivity;
    public int activityType;
    public int lastIndexUse;
    /** id_progress; 0 when the profile has no progress row for the game yet. */
    public int idProgress;
    public String languageCode;
    public int profileId;
    public int countLevel;
    public int stagesCompleted;
    /** progress_percent_progress; the view gives 2 when there is no progress. */
    public float progressPercent;
    public String lastUpdate;
}
