package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A touch event: the pointers it carries (PointerData). */
public class PointerEvent {
    public final List<Object> pointers = new ArrayList<>();
}
