package unnamed;

import java.util.List;

/** One pointer of a touch event: its id, time, position (packed x/y floats), pressure and kind. */
public class PointerData {
    public long id;
    public long uptime;
    public long position;
    public long positionOnScreen;
    public boolean down;
    public float pressure;
    public int type;
    public List<Object> historical;
    public long scrollDelta;
    public long originalPosition;
}
