package unnamed;

/** The three asset files of one letter to trace: the letter picture, its trace guide and its strokes. */
public final class TracingAssets {
    /** Path under assets/ of the letter picture drawn under the child's lines. */
    public String letterImagePath;
    /** Path under assets/ of the dotted guide that shows where to draw. */
    public String traceImagePath;
    /** Path under assets/ of the JSON file that lists the letter's strokes (see {@link StrokeLoader}). */
    public String strokeInfoPath;
}
