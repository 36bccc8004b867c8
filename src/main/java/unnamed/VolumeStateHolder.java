package unnamed;

/** Holds the shared volume state that the ad views are told about. */
public final class VolumeStateHolder {
    public HandlerSingleton volumeState;

    public VolumeStateHolder(HandlerSingleton volumeState) {
        this.volumeState = volumeState;
    }
}
