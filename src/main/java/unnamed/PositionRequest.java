package unnamed;

/** A request to move to a position. */
public final class PositionRequest {
    public final int position;

    public PositionRequest(int position) {
        this.position = position;
    }
}
