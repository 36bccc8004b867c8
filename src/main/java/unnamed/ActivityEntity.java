/*
 * Plain mutable row holder: ActivityDao.readTable writes the public fields directly, and each
 * getter and setter reads or writes the same field with no checks or conversion.
 */
package unnamed;

/** A row of the {@code activity} table: one game or lesson of the main menu. */
public class ActivityEntity {
    /**
     * Key that ActivityLaunchData.idActivity also carries for the same game.
     */
    public int idActivity;
    /**
     * getSectionItems filters on this column and getMainItems sorts by it first.
     */
    public int idSectionActivity;
    /** Icon name without the language suffix, e.g. "main_icon_alphabet_balloons". */
    public String photoPathActivity;
    public String nameActivity;
    /** Full class name of the game's activity, opened with Class.forName. */
    public String dirActivity;
    /**
     * Position inside its section; getMainItems and getSectionItems sort ascending on this column.
     */
    public int indexShowActivity;
    /**
     * Position in the all-games list; getAllItems sorts ascending on it.
     */
    public int indexAll;
    /**
     * Only readTable fills this; the progress-view rows carry no visibility field.
     */
    public int visibilityStatus;
    public int activityType;

    public int getIdActivity() {
        return idActivity;
    }

    public void setIdActivity(int idActivity) {
        this.idActivity = idActivity;
    }

    public int getIdSectionActivity() {
        return idSectionActivity;
    }

    public void setIdSectionActivity(int idSectionActivity) {
        this.idSectionActivity = idSectionActivity;
    }

    public String getPhotoPathActivity() {
        return photoPathActivity;
    }

    public void setPhotoPathActivity(String photoPathActivity) {
        this.photoPathActivity = photoPathActivity;
    }

    public String getNameActivity() {
        return nameActivity;
    }

    public void setNameActivity(String nameActivity) {
        this.nameActivity = nameActivity;
    }

    public String getDirActivity() {
        return dirActivity;
    }

    public void setDirActivity(String dirActivity) {
        this.dirActivity = dirActivity;
    }

    /** Same as {@link #getDirActivity()}. */
    public String getClassName() {
        return dirActivity;
    }

    public int getIndexShowActivity() {
        return indexShowActivity;
    }

    public void setIndexShowActivity(int indexShowActivity) {
        this.indexShowActivity = indexShowActivity;
    }

    public int getIndexAll() {
        return indexAll;
    }

    public void setIndexAll(int indexAll) {
        this.indexAll = indexAll;
    }

    public int getVisibilityStatus() {
        return visibilityStatus;
    }

    public void setVisibilityStatus(int visibilityStatus) {
        this.visibilityStatus = visibilityStatus;
    }

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }
}
