package unnamed;

/** Something showing pages, one at a time. */
public interface PageHolder {
    void setPage(int page);
}
