/*
 * Holds a named array of path segments that can be updated either in place or by replacing it with
 * copies. The copy constructor builds new PathSegment objects from the source's segments.
 * setPathData reuses the existing segment objects when the new data has the same shape, so
 * references to them stay current.
 */
package unnamed;

public abstract class VectorPathState extends PathBase {
    public String pathName;
    public int flags;
    public PathSegment[] pathSegments;

    public VectorPathState() {
        this.pathSegments = null;
        this.flags = 0;
    }

    /**
     * The source must have a non-null segment array; each entry is copied with the PathSegment
     * copy constructor.
     */
    public VectorPathState(VectorPathState vectorPathState) {
        this.pathSegments = null;
        this.flags = 0;
        this.pathName = vectorPathState.pathName;
        this.pathSegments = new PathSegment[vectorPathState.pathSegments.length];
        for (int i = 0; i < vectorPathState.pathSegments.length; i++) {
            this.pathSegments[i] = new PathSegment(vectorPathState.pathSegments[i]);
        }
    }

    public PathSegment[] getPathData() {
        return this.pathSegments;
    }

    public String getPathName() {
        return this.pathName;
    }

    public void setPathData(PathSegment[] nodes) {
        boolean compatible = false;
        PathSegment[] current = this.pathSegments;
        // Existing segments can be updated in place only when every type and parameter count matches
        if (current != null && nodes != null && current.length == nodes.length) {
            compatible = true;
            for (int i = 0; i < current.length; i++) {
                if (current[i].type != nodes[i].type || current[i].params.length != nodes[i].params.length) {
                    compatible = false;
                    break;
                }
            }
        }
        // An in-place update writes each type and parameter value into the existing objects; e.g.
        // two segments of 2 parameters each take new values without any allocation.
        if (compatible) {
            for (int i2 = 0; i2 < nodes.length; i2++) {
                this.pathSegments[i2].type = nodes[i2].type;
                int i3 = 0;
                while (true) {
                    float[] params = nodes[i2].params;
                    if (i3 >= params.length) {
                        break;
                    }
                    this.pathSegments[i2].params[i3] = params[i3];
                    i3++;
                }
            }
            return;
        }
        // A shape mismatch, or no current segments, replaces the array with new copies of nodes;
        // nodes must not be null here.
        this.pathSegments = new PathSegment[nodes.length];
        for (int i4 = 0; i4 < nodes.length; i4++) {
            this.pathSegments[i4] = new PathSegment(nodes[i4]);
        }
    }
}
