package unnamed;

/**
 * One row of the "progress" table: how far a profile has come in one game (activity) in one
 * learning language. The games read it when they open (which item to resume at, whether the
 * help was shown, how many stars) and write it back as the child goes on.
 */
public class ProgressRecord {
    /** id_progress */
    private int id;
    /** id_profile_progress */
    private int profileId;
    /** id_activity_progress */
    private int activityId;
    /** code_language_learning_progress */
    private String languageCode;
    /** progress_percent_progress */
    private float progressPercent;
    /** count_level_progress: how many items (levels) the game has. */
    private int levelCount;
    /** number_stages_completed_progress: how many of them are done. */
    private int stagesCompleted;
    /** last_update_progress, "yyyy-MM-dd HH:mm:ss" */
    private String lastUpdate;
    /** entry_count_progress: how often the game was opened. */
    private int entryCount;
    /** is_show_help: 0 until the help has been shown once. */
    private int showHelp;
    /** last_index_use: the item to go on with. */
    private int lastIndexUse;

    public ProgressRecord() {
    }

    // ---- id ----

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    // ---- owner ----

    public int getProfileId() {
        return profileId;
    }

    public void setProfileId(int profileId) {
        this.profileId = profileId;
    }

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    // ---- how far ----

    public float getProgressPercent() {
        return progressPercent;
    }

    public void setProgressPercent(float progressPercent) {
        this.progressPercent = progressPercent;
    }

    public int getLevelCount() {
        return levelCount;
    }

    public void setLevelCount(int levelCount) {
        this.levelCount = levelCount;
    }

    public int getStagesCompleted() {
        return stagesCompleted;
    }

    public void setStagesCompleted(int stagesCompleted) {
        this.stagesCompleted = stagesCompleted;
    }

    public String getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(String lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public int getEntryCount() {
        return entryCount;
    }

    public void setEntryCount(int entryCount) {
        this.entryCount = entryCount;
    }

    // ---- the help ----

    public int getShowHelp() {
        return showHelp;
    }

    public void setShowHelp(int showHelp) {
        this.showHelp = showHelp;
    }

    // ---- where to go on ----

    public int getLastIndexUse() {
        return lastIndexUse;
    }

    public void setLastIndexUse(int lastIndexUse) {
        this.lastIndexUse = lastIndexUse;
    }
}
