package unnamed;

/** The state while the job runs. */
public class ProgressState extends EventSource {
    public ProgressState(float progress) {
        this.progress = progress;
    }
}
