package unnamed;

/**
 * A row of the {@code ranking} table: the score of one answered round (item index) of a progress
 * row, with its time.
 */
public class SubscriptionRow {
    /** id_ranking; 0 until inserted. */
    public int id;
    /** id_progress_progress */
    public int progressId;
    /** ranking_percent */
    public float score;
    /** learning_index */
    public int index;
    /** date_time */
    public String dateTime;
    public int status;

    /** Makes the row new: no id yet, status 0. */
    public void initialize() {
        this.id = 0;
        this.status = 0;
    }

    public int getId() {
        return id;
    }

    public int getProgressId() {
        return progressId;
    }

    public void setProgressId(int progressId) {
        this.progressId = progressId;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
