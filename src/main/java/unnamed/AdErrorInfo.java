package unnamed;

/** Why an ad failed to load: code, message and the domain the code belongs to. */
public class AdErrorInfo {
    public final int code;
    public final String message;
    public final String domain;

    public AdErrorInfo(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public ErrorParcel toParcel() {
        return new ErrorParcel(code, message);
    }
}
