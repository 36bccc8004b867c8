package unnamed;

/** The value one pager entry stands for. */
public class EntryData {
    public int value;
}
