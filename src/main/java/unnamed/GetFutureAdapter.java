package unnamed;

/** Placement rules that offsets leave as they are. */
public class GetFutureAdapter extends LayoutParams {
}
