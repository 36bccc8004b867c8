package unnamed;

/**
 * A row of the {@code profile_settings} table: a profile's learning language (data) and age
 * (value). One row per profile.
 */
public class ProfileEntry {
    /** id_profile_profile_settings */
    public int profileId;
    /** name_age_profile_settings, e.g. "0" */
    public String value;
    /** code_language_learning_profile_settings: "ar", "en" or "es" */
    public String data;

    public int getProfileId() {
        return profileId;
    }

    public void setProfileId(int profileId) {
        this.profileId = profileId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
