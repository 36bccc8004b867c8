package unnamed;

/**
 * One layout experiment that the splash config hands out ("experiment"). The splash callback
 * stores it as plain JSON under "experiment_" + name, where the named screen reads it back as its
 * ExperimentConfig (the fields c, d, e keep those names for that reason).
 */
public class ExperimentInternal {
    /** The screen's simple class name, e.g. "MainActivity_plus". */
    @ColumnName("name")
    public String name;
    /** The variant: "show_section", "activity_all" or "activity". */
    @ColumnName("variant")
    public String c;
    /** "true" while the experiment is on. */
    @ColumnName("status")
    public String d;
    /** "1" once the screen has applied it. */
    @ColumnName("applied")
    public String e;
}
