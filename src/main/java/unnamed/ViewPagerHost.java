package unnamed;

/** A pager: its entries and the logger its page events go to. */
public class ViewPagerHost {
    public Entry[] entries;
    public Logger logger;

    /** One page of the pager and the data it shows. */
    public static class Entry {
        public Object data;
    }

    /** Logs numbered events. */
    public static class Logger {
        private int lastId;

        public synchronized int nextId() {
            return ++lastId;
        }

        public void log(int id, int code, LogEvent event) {
            android.util.Log.d("ViewPagerHost", id + " " + code + " " + event.kind);
        }
    }
}
