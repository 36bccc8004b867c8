package unnamed;

/** Work posted to the main thread; kind 9 hands second to the CallbackHolder in first. */
public class PostTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public PostTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 9:
                ((CallbackHolder) first).onResult(second);
                return;
            default:
                return;
        }
    }
}
