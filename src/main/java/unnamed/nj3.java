package unnamed;

/** Receives the sample number a FLAC frame starts at. */
public class nj3 {
    public long t;
}
