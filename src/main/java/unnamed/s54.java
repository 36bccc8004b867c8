package unnamed;

/** Flags of the ads SDK read in StateHolder2. */
public final class s54 {
    /** Whether adapter regular expressions ignore case. */
    public static final ByteStringConstant pc = ByteStringConstant.forBoolean("rtb_adapter_regex_case_insensitive", false);

    private s54() {
    }
}
