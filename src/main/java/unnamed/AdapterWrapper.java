package unnamed;

/** Wraps a mediation adapter and its immersive-mode setting. */
public class AdapterWrapper {
    public MediationAdapter adapter;
    public boolean immersiveMode;

    public void setImmersiveMode(boolean immersiveMode) {
        this.immersiveMode = immersiveMode;
    }
}
