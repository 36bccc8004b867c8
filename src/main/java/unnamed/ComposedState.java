package unnamed;

/** A state built from four sizes, two edges and a holder of further values. */
public final class ComposedState {
    public final SizeValue first;
    public final SizeValue second;
    public final SizeValue third;
    public final SizeValue fourth;
    public final EdgeValue startEdge;
    public final EdgeValue endEdge;
    public final TypedHolder extras;

    public ComposedState(SizeValue first, SizeValue second, SizeValue third, SizeValue fourth, EdgeValue startEdge, EdgeValue endEdge, TypedHolder extras) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.startEdge = startEdge;
        this.endEdge = endEdge;
        this.extras = extras;
    }
}
