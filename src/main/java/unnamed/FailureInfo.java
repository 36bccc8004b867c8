package unnamed;

/** Why an ad load failed. */
public class FailureInfo {
    public int code;
    public String message;
}
