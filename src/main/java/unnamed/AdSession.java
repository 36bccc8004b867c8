package unnamed;

/** An ad measurement session started by a page. */
public class AdSession {
    public final String id;
    public boolean finished;

    public AdSession(String id) {
        this.id = id;
    }

    public void finish() {
        finished = true;
    }
}
