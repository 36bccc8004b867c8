package unnamed;

import java.util.ArrayList;

/**
 * Base class for {@link TransferSource TransferSources} that provides implementation for the management of listeners.
 */
public abstract class AbstractTransferSource implements  TransferSource {
    public final boolean isNetwork;
    public final ArrayList listeners;
    public TransferSpec dataSpec;
    public int listenerCount;

    /**
     * @param isNetwork passed to the listeners with every notification.
     */
    public AbstractTransferSource(boolean isNetwork) {
        this.isNetwork = isNetwork;
        this.listeners = new ArrayList(1);
    }

    @Override
    public final void addListener(TransferObserver listener) {
        listener.getClass();
        if (!listeners.contains(listener)) {
            listeners.add(listener);
            listenerCount++;
        }
    }

    /**
     * Walks the listeners without notifying them.
     */

    public final void checkPrepared(TransferSpec newDataSpec) {
        for (int i = 0; i < this.listenerCount; i++) {
            ((TransferObserver)this.listeners.get(i)).getClass();
        }
    }

    /**
     * Notifies listeners that the source has been initialized for transfer initiated with the given {@link TransferSpec}.
     */

    public final void transferInitializing(TransferSpec newDataSpec) {
        dataSpec = newDataSpec;

        for (int i = 0; i < this.listenerCount; i++) {
            ((TransferObserver) listeners.get(i)).onTransferInitializing(this, newDataSpec, isNetwork);
        }
    }

    /**
     * Notifies listeners of the number of bytes transferred for a transfer in progress.
     */

    public final void transferProgress(int bytesTransferred) {
        TransferSpec dataSpec = this.dataSpec;
        String deviceInfo = PlatformUtil.DEVICE_INFO;

        for (int i = 0; i < this.listenerCount; i++) {
            ((TransferObserver) listeners.get(i)).onBytesTransferred(dataSpec, isNetwork, bytesTransferred);
        }
    }

    /**
     * Notifies listeners of the end of a transfer.
     */

    public final void transferEnd() {
        TransferSpec dataSpec = this.dataSpec;
        String deviceInfo = PlatformUtil.DEVICE_INFO;

        for (int i = 0; i < this.listenerCount; i++) {
            ((TransferObserver) listeners.get(i)).onTransferEnd(dataSpec, isNetwork);
        }

        this.dataSpec = null;
    }
}
