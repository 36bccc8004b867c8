package unnamed;

import java.io.Serializable;

/**
 * One drawing of the colouring/drawing lists with its saved state: the {@code progress_details_save}
 * columns plus what the list shows (built-in picture, list position, whether a saved copy exists).
 * Passed to the drawing screen as the "progress_details" extra.
 */
public class DrawingProgress implements Serializable {
    /** id_progress_details */
    public int idProgressDetails;
    /** id_progress_progress_details: the progress row the drawing belongs to. */
    public int idProgressProgressDetails;
    /** index_progress_details: which built-in drawing (0-128). */
    public int indexProgressDetails;
    public int status;
    /** date_time */
    public String dateTime;
    /** path_photo: file of the saved picture, or null. */
    public String path;
    /** is_new_same_photo */
    public int count;
    /** 1 when a saved copy (a picture file) exists for the drawing, else 0. */
    public int kind;
    /** Place in the list (built-in drawings 0-128, extra copies from 129). */
    public int indexDrawing;
    /** Built-in picture of the drawing, or 0. */
    public int imageResId;
    /** Adapter position of the item. */
    public int position;
    /** 1 when the drawing has a saved row (progress_details_save), else 0. */
    public int isOldIndex;
    /** Which list the drawing was opened from (the "id_adapter" argument of the drawing screen). */
    public int adapterId;

    public int getIdProgressDetails() {
        return idProgressDetails;
    }

    public void setIdProgressDetails(int idProgressDetails) {
        this.idProgressDetails = idProgressDetails;
    }

    public int getIdProgressProgressDetails() {
        return idProgressProgressDetails;
    }

    public void setIdProgressProgressDetails(int idProgressProgressDetails) {
        this.idProgressProgressDetails = idProgressProgressDetails;
    }

    public int getIndexProgressDetails() {
        return indexProgressDetails;
    }

    public void setIndexProgressDetails(int indexProgressDetails) {
        this.indexProgressDetails = indexProgressDetails;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getPathPhoto() {
        return path;
    }

    public void setPathPhoto(String path) {
        this.path = path;
    }

    public int getKind() {
        return kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public int getPosition() {
        return position;
    }

    /** Same as {@link #getIdProgressDetails()}. */
    public int getIndex() {
        return idProgressDetails;
    }

    /** Same as {@link #getIdProgressProgressDetails()}. */
    public int getId() {
        return idProgressProgressDetails;
    }

    /** Same as {@link #getIndexProgressDetails()}. */
    public int getPage() {
        return indexProgressDetails;
    }

    /** Same as {@link #getStatus()}. */
    public int getLevel() {
        return status;
    }

    /** Same as {@link #getDateTime()}. */
    public String getLabel() {
        return dateTime;
    }

    /*
     * A row of progress_details (one item of a list screen: its index in idProgressProgressDetails'
     * progress, its status and stars) uses the same object, with what the list shows for it.
     */
    /** Background drawable of the item's tile in a list. */
    public int backgroundRes;
    /** Text shown on the item's tile. */
    public String label;
    /** Set when the item was just unlocked, so the list plays its reveal. */
    public boolean revealed;
    public int stars;
    public float score;

    /** id_progress_details of the row. */
    public void setId(int id) {
        this.idProgressDetails = id;
    }

    /** index_progress_details of the row: the item's index in its list. */
    public void setIndex(int index) {
        this.indexProgressDetails = index;
    }

    public int getProgressId() {
        return idProgressProgressDetails;
    }

    public void setProgressId(int progressId) {
        this.idProgressProgressDetails = progressId;
    }

    public int getItemIndex() {
        return indexProgressDetails;
    }

    public void setItemIndex(int itemIndex) {
        this.indexProgressDetails = itemIndex;
    }

    /** The item's status: 1 once it has been completed (unlocked), 0 before. */
    public int getState() {
        return status;
    }

    public void setState(int state) {
        this.status = state;
    }

    public int getStars() {
        return stars;
    }

    public void setStars(int stars) {
        this.stars = stars;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    /* The alphabet list's tile: the letter, its picture and sound, and whether it is the one picked. */
    public String name;
    public int image;
    public int sound;
    public boolean selected;

    /** The letter a drawing page is for. */
    public int getLetter() {
        return indexDrawing;
    }
}
