package unnamed;

/**
 * One saved drawing of a progress row, read from {@code progress_details} joined with its latest
 * {@code progress_details_save} copy.
 */
public class ProgressDetailRow {
    public int idProgressDetails;
    public int idProgressProgressDetails;
    public int indexProgressDetails;
    public int status;
    public String dateTime;
    public String pathPhoto;
    public int isNewSamePhoto;
    /** 1 when a saved copy exists for the drawing, else 0. */
    public int isOldIndex;
}
