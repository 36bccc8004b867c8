package unnamed;

import java.util.List;

/**
 * A signals result for its owner: ad formats, network info and state. Stand-in: the ads SDK that
 * would take the result is not part of this build, so running it does nothing.
 */
public class SignalsTask implements Runnable {
    public MultiRoleWrapper owner;
    public boolean flag;
    public List adFormats;
    public NetworkInfo networkInfo;
    public NetworkState networkState;

    @Override
    public void run() {
    }
}
