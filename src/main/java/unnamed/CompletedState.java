package unnamed;

/** The state once the job has finished. */
public class CompletedState extends EventSource {
}
