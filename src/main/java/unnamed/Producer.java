package unnamed;

/** Makes one value; getSnapshot answers the last one, if kept. */
public interface Producer {
    Object get();

    Object getSnapshot();
}
