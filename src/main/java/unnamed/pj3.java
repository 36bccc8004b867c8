package unnamed;

/** What a FLAC stream says about itself: block sizes, sample rate, channels, samples. */
public class pj3 {
    /** Minimum block size in samples. */
    public int a;
    /** Maximum block size in samples. */
    public int b;
    /** Sample rate in Hz. */
    public int e;
    /** The frame header code of the sample rate. */
    public int f;
    /** Bits per sample. */
    public int g;
    /** Number of channels. */
    public int i;
    /** Total samples, or 0 when unknown. */
    public long j;
}
