package unnamed;

/**
 * A row of the {@code profile_using_app} table: which profile is using the app. The splash
 * inserts row 1 for profile 1 (level = row id, stage = profile id).
 */
public class Progress {
    /** id_profile_using_app_pk */
    public int level;
    /** id_profile_profile_using_app */
    public int stage;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }
}
