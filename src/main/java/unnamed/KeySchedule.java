package unnamed;

/** The key schedule of the signal program's reader. */
public final class KeySchedule {
    public final int rounds;

    public KeySchedule(int rounds) {
        this.rounds = rounds;
    }
}
