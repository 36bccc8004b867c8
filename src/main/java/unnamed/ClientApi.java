package unnamed;

/**
 * A Play services API client as RefreshRunnable step 11 sees it: its result listener is told the
 * connection state (code 4 = sign-in required).
 */
public class ClientApi {
    public ResultListener resultListener;

    public ClientApi(ResultListener resultListener) {
        this.resultListener = resultListener;
    }

    /** Receives a connection result. */
    public interface ResultListener {
        void onResult(ConnectionStatus status);
    }
}
