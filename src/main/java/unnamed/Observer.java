package unnamed;

/** Applies changes to a tree: moves down (push) and up (pop), inserts, moves and removes children. */
public interface Observer {
    Object getCurrent();

    void push(Object node);

    void pop();

    void setAt(int index, Object instance);

    void onDetach(int index, Object instance);

    void moveChild(int from, int to, int count);

    void insertAt(int index, int count);

    void onDetachAll();
}
