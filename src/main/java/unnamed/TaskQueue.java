package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Records waiting to be sent later, oldest first. */
public class TaskQueue {
    public final List<Object> records = new ArrayList<>();

    public synchronized void add(Object record) {
        records.add(record);
    }
}
