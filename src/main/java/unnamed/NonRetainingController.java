/*
 * ControllerBase variant whose retainsState always answers false; everything else comes from the
 * base.
 */
package unnamed;

public final class NonRetainingController extends ControllerBase {

    public NonRetainingController(ControllerConfig config) {
        super(config);
    }

    @Override
    public final boolean retainsState() {
        return false;
    }
}
