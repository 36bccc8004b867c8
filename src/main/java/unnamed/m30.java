package unnamed;

/** Builds model loaders, and the ad request builder the adapter holds. */
public interface m30 {
    io1 l(v42 factory);

    AdRequestBuilder build();
}
