package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * One layout experiment that the splash config hands out ("experiment"). The splash callback
 * stores it as JSON under "experiment_" + name, where the named screen reads it back.
 */
public class ExperimentInternal {
    /** The screen's simple class name, e.g. "MainActivity_plus". */
    @SerializedName("name")
    public String name;
    /** The variant: "show_section", "activity_all" or "activity". */
    @SerializedName("variant")
    public String c;
    /** "true" while the experiment is on. */
    @SerializedName("status")
    public String d;
    /** "1" once the screen has applied it. */
    @SerializedName("applied")
    public String e;
}
