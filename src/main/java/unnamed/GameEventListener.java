package unnamed;

import com.prisavan.learnarabic.Numbers.Missing_Numbers;

/**
 * The missing-numbers screen's (host, Missing_Numbers) kind-25 dispatcher as listener of its
 * bubbles view: where a bubble was let go is decided by {@link TaggedDispatcher#findViewAt}.
 */
public final class GameEventListener extends TaggedDispatcher implements MissingNumbersListener {
    public final Missing_Numbers host;

    public GameEventListener(Missing_Numbers host) {
        super(25, host);
        this.host = host;
    }
}
