package unnamed;

/**
 * One game of the main menu as the menu's list shows it: the activity row (its id, section,
 * picture and directory, the class name of its screen) and the child's progress in it.
 */
public class ListItem {
    /** id of the activity row. */
    public int activityId;
    /** id of the section the game belongs to. */
    public int sectionId;
    /** Picture of the game. */
    public String photoPath;
    /** The activity's directory (dir_activity): the class name of the game's screen. */
    public String directory;
    /** id of the progress row. */
    public int progressId;
    /** Share of the game done, 0 to 100. */
    public float progressPercent;
    /** What a tap on the row opens, or null while there is nothing to open. */
    public Object payload;
}
