package unnamed;

/**
 * A row of the main menu's section list (DispatchRunnable2 step 10 reads them from the section
 * table in the display language): id, place in the list, name, visibility status, icon name
 * (without the language suffix) and whether it is the selected section (1) or not (0).
 */
public class SectionItem {
    public int id;
    public int indexShow;
    public String name;
    public int visibilityStatus;
    public String photoPath;
    public int selected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIndexShow() {
        return indexShow;
    }

    public void setIndexShow(int indexShow) {
        this.indexShow = indexShow;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getVisibilityStatus() {
        return visibilityStatus;
    }

    public void setVisibilityStatus(int visibilityStatus) {
        this.visibilityStatus = visibilityStatus;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
