/*
 * Gson-mapped record of one drawing's progress, with seven fields under the single-letter JSON
 * keys a to f and o. copyFrom fills every field from a DrawingProgress. Each field has two
 * accessor pairs, a short one such as getLevel and a column-style one such as getStatus, and both
 * pairs read and write the same field.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class ProgressSnapshot {

    @SerializedName("a")
    private int index = 0;
    @SerializedName("b")
    private int id;
    @SerializedName("c")
    private int page;
    @SerializedName("d")
    private int level;
    @SerializedName("e")
    private String label;
    @SerializedName("f")
    private String path;
    @SerializedName("o")
    private int count;


    public final String getLabel() {
        return label;
    }

    public final int getIndex() {
        return index;
    }

    public final int getId() {
        return id;
    }

    public final int getPage() {
        return page;
    }

    public final int getCount() {
        return count;
    }

    public final String getPath() {
       return path;
    }

    public final int getLevel() {
        return level;
    }

    /**
     * Overwrites all seven fields; path and count are read directly as fields, the others through
     * getters.
     */
    public final void copyFrom(DrawingProgress drawingProgress) {
        this.index = drawingProgress.getIndex();
        this.id = drawingProgress.getId();
        this.page = drawingProgress.getPage();
        this.level = drawingProgress.getLevel();
        this.label = drawingProgress.getLabel();
        this.path = drawingProgress.path;
        this.count = drawingProgress.count;
    }


    public final void setLabel(String label) {
        this.label = label;
    }


    public final void setIndex(int index) {
        this.index = index;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setPage(int p) {
        page = p;
    }
    public final void setCount(int count) {
        this.count = count;
    }
    public final void setPath(String path) {
        this.path = path;
    }
    public final void setLevel(int level) {
        this.level = level;
    }

    // The same row under the names of its progress_details_save columns (see DaoProvider).

    public final int getIdProgressDetails() {
        // Same value as getIndex; the setter below also changes what getIndex returns.
        return this.index;
    }

    public final void setIdProgressDetails(int idProgressDetails) {
        this.index = idProgressDetails;
    }

    public final int getIdProgressProgressDetails() {
        return this.id;
    }

    public final void setIdProgressProgressDetails(int idProgressProgressDetails) {
        this.id = idProgressProgressDetails;
    }

    public final int getIndexProgressDetails() {
        return this.page;
    }

    public final void setIndexProgressDetails(int indexProgressDetails) {
        this.page = indexProgressDetails;
    }

    /**
     * Status is the level field, so setStatus and setLevel change the same value.
     */
    public final int getStatus() {
        return this.level;
    }

    public final void setStatus(int status) {
        this.level = status;
    }

    /**
     * The date-time accessors read and write the label field.
     */
    public final String getDateTime() {
        return this.label;
    }

    public final void setDateTime(String dateTime) {
        this.label = dateTime;
    }

    public final String getPathPhoto() {
        return this.path;
    }

    public final void setPathPhoto(String pathPhoto) {
        this.path = pathPhoto;
    }

    /**
     * This pair shares the count field with getCount and setCount.
     */
    public final int getIsNewSamePhoto() {
        return this.count;
    }

    public final void setIsNewSamePhoto(int isNewSamePhoto) {
        this.count = isNewSamePhoto;
    }
}
