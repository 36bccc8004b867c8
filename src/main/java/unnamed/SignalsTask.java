package unnamed;

import java.util.List;

/** Hands a signals result to its owner: ad formats, network info and state. */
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
