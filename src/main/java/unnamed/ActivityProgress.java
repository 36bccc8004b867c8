package unnamed;

/** A row of the {@code activity_entry} table: one visit of a game by a profile, in one language. */
public class ActivityProgress {
    /** id_activity_entry; 0 until inserted. */
    public int id;
    /** id_activity_activity_entry */
    public int activityId;
    /** code_language_learning_activity_entry */
    public String languageCode;
    /** id_profile_entry */
    public int profileId;
    /** date_time_activity_entry */
    public String date;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public int getProfileId() {
        return profileId;
    }

    public void setProfileId(int profileId) {
        this.profileId = profileId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
